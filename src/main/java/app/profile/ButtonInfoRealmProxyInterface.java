package app.profile;

/**
 * The accessors of ButtonInfo (its Realm proxy interface).
 */
public interface ButtonInfoRealmProxyInterface {
    String C3();
    void D(int delay);
    String M4();
    void b1(String backgroundColor);
    int o3();
    void s(String text);
    String t();
    void t1(String textColor);
    void u(String tag);
    String w();
}
