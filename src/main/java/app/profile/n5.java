package app.profile;

/**
 * The accessors of UserProfile (its Realm proxy interface).
 */
public interface n5 {
    void y(String value);
    void h(String name);
    String x();
    String l();
}
