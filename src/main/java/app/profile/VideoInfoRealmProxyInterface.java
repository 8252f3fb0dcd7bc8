package app.profile;

/**
 * The accessors of VideoInfo (its Realm proxy interface).
 */
public interface VideoInfoRealmProxyInterface {
    String z4();
    void z2(String video);
}
