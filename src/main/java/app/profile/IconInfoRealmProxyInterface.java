package app.profile;

/**
 * The accessors of IconInfo (its Realm proxy interface).
 */
public interface IconInfoRealmProxyInterface {
    void A(String status);
    String B();
    void B2(String isSelf);
    int V();
    int c0();
    void d(int height);
    void e(int width);
    String p5();
    void r(String url);
    String y();
}
