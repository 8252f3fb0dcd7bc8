package app.profile;

/**
 * The accessors of PayOption (its Realm proxy interface).
 */
public interface PayOptionRealmProxyInterface {
    String Y2();
    void P0(String payIcon);
    String q2();
    void s2(String payText);
    String K0();
    void U(String isSelected);
    String o5();
    void h2(String payMode);
    int Y();
    void f(int itemType);
}
