package app.profile;

/**
 * The accessors of BlogLabelInfo (its Realm proxy interface).
 */
public interface BlogLabelInfoRealmProxyInterface {
    String x();
    void y(String value);
    String N();
    void a3(String level);
    String l();
    void h(String name);
    String d0();
    void q0(String icons);
    void k(String icon);
    String n();
}
