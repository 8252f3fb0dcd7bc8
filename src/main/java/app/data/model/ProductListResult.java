package app.data.model;

/**
 * The reply of PayService.getShop (shop). No caller reads a member of it yet.
 */
public class ProductListResult {
}
