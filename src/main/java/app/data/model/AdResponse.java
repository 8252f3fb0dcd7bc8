package app.data.model;

/**
 * The reply of PayService.getShopAd (shop/shop_ad). No caller reads a member of it yet.
 */
public class AdResponse {
}
