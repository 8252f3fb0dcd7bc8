package app.profile;

/**
 * The accessors of Top_tips (its Realm proxy interface).
 */
public interface Top_tipsRealmProxyInterface {
    void s(String text);
    String w();
    void b2(String color);
    String n1();
}
