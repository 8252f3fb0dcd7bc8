/*
 * Declares the Realm getter and setter for a video's single String field.
 */
package app.profile;

/**
 * The accessors of VideoInfo (its Realm proxy interface).
 */
public interface VideoInfoRealmProxyInterface {
    String realmGet$video();
    void realmSet$video(String video);
}
