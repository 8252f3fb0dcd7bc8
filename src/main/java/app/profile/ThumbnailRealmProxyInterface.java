/*
 * Declares Realm getters and setters for a thumbnail's URL and its integer width and height.
 */
package app.profile;

/**
 * The accessors of Thumbnail (its Realm proxy interface).
 */
public interface ThumbnailRealmProxyInterface {
    String realmGet$url();
    void realmSet$url(String url);
    int realmGet$width();
    void realmSet$width(int width);
    int realmGet$height();
    void realmSet$height(int height);
}
