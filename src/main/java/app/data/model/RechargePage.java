package app.data.model;

/**
 * The reply of PayService.getOpenGoods (shop/open_goods_v2). No caller reads a member of it yet.
 */
public class RechargePage {
}
