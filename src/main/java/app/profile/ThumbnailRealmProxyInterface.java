package app.profile;

/**
 * The accessors of Thumbnail (its Realm proxy interface).
 */
public interface ThumbnailRealmProxyInterface {
    String y();
    void r(String url);
    int c0();
    void e(int width);
    int V();
    void d(int height);
}
