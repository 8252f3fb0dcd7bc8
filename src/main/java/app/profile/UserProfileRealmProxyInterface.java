package app.profile;

/**
 * The accessors of UserProfile (its Realm proxy interface).
 */
public interface UserProfileRealmProxyInterface {
    void y(String value);
    void h(String name);
    String x();
    String l();
}
