package app.profile;

/**
 * The accessors of UserTag (its Realm proxy interface).
 */
public interface UserTagRealmProxyInterface {
    void u(String tag);
    String t();
    String s1();
    void f3(String bgColor);
}
