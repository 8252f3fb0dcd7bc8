package app.profile;

/**
 * The accessors of ShotConfig (its Realm proxy interface).
 */
public interface ShotConfigRealmProxyInterface {
    int j4();
    void Z(int shotInterval);
    String R3();
    void A2(String addr);
}
