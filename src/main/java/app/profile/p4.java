package app.profile;

/**
 * The accessors of Top_tips (its Realm proxy interface).
 */
public interface p4 {
    void s(String text);
    String w();
    void b2(String color);
    String n1();
}
