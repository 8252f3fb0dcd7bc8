/*
 * Declares paired Realm getters and setters for a product's fields: ids, icon, title and subtitle
 * with their colors, description, price and price text, currency, target, coupon and usability.
 * Every field is a String, so colors, the usable flag and the price are all kept as text.
 */
package app.profile;

/**
 * The accessors of Product (its Realm proxy interface).
 */
public interface ProductRealmProxyInterface {
    String realmGet$productId();
    void realmSet$productId(String productId);
    String realmGet$icon();
    void realmSet$icon(String icon);
    String realmGet$appstoreBuyId();
    void realmSet$appstoreBuyId(String appstoreBuyId);
    String realmGet$payModes();
    void realmSet$payModes(String payModes);
    String realmGet$title();
    void realmSet$title(String title);
    String realmGet$titleColor();
    void realmSet$titleColor(String titleColor);
    String realmGet$subtitle();
    void realmSet$subtitle(String subtitle);
    String realmGet$subtitleColor();
    void realmSet$subtitleColor(String subtitleColor);
    String realmGet$description();
    void realmSet$description(String description);
    /**
     * Price is stored as text, so any arithmetic on it has to parse it first.
     */
    String realmGet$price();
    void realmSet$price(String price);
    String realmGet$priceText();
    void realmSet$priceText(String priceText);
    String realmGet$currency();
    void realmSet$currency(String currency);
    String realmGet$target();
    void realmSet$target(String target);
    String realmGet$couponId();
    void realmSet$couponId(String couponId);
    String realmGet$usable();
    void realmSet$usable(String usable);
}
