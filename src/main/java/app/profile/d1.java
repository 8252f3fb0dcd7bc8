package app.profile;

/**
 * The accessors of ShotConfig (its Realm proxy interface).
 */
public interface d1 {
    int j4();
    void Z(int shotInterval);
    String R3();
    void A2(String addr);
}
