package app.profile;

/**
 * The accessors of UserFlower (its Realm proxy interface).
 */
public interface UserFlowerRealmProxyInterface {
    String A2();
    void U1(String userId);
    long x4();
    void b(long flowerCount);
    boolean l2();
    void a(boolean enabled);
}
