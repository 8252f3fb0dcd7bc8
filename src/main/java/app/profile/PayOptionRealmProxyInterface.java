/*
 * Declares the paired Realm getters and setters for a pay option's icon, text, selected flag, mode
 * and item type; every field except itemType is a String.
 */
package app.profile;

/**
 * The accessors of PayOption (its Realm proxy interface).
 */
public interface PayOptionRealmProxyInterface {
    String realmGet$payIcon();
    void realmSet$payIcon(String payIcon);
    String realmGet$payText();
    void realmSet$payText(String payText);
    String realmGet$isSelected();
    void realmSet$isSelected(String isSelected);
    String realmGet$payMode();
    void realmSet$payMode(String payMode);
    int realmGet$itemType();
    void realmSet$itemType(int itemType);
}
