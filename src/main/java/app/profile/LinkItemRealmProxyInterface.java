package app.profile;

/**
 * The accessors of LinkItem (its Realm proxy interface).
 */
public interface LinkItemRealmProxyInterface {
    String r4();
    void Q1(String href);
    String R();
    void w(String src);
}
