package app.profile;

/**
 * The accessors of Badge (its Realm proxy interface).
 */
public interface BadgeRealmProxyInterface {
    String l();
    void h(String name);
    int N();
    void g(int level);
    String X0();
    void m0(String label);
    String R();
    void w(String src);
    int u4();
    void b0(int width);
    int i0();
    void h0(int height);
    int x();
    void n(int value);
}
