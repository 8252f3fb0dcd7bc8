package app.profile;

/**
 * The accessors of Product (its Realm proxy interface).
 */
public interface ProductRealmProxyInterface {
    String q();
    void o(String productId);
    String n();
    void k(String icon);
    String l0();
    void Z(String appstoreBuyId);
    String W0();
    void K(String payModes);
    String s();
    void n(String title);
    String G0();
    void W(String titleColor);
    String z();
    void q(String subtitle);
    String u0();
    void l0(String subtitleColor);
    String r();
    void l(String description);
    String C();
    void E(String price);
    String Q0();
    void M(String priceText);
    String H0();
    void a0(String currency);
    String o();
    void j(String target);
    String g0();
    void Y(String couponId);
    String t0();
    void P(String usable);
}
