package app.profile;

/**
 * The accessors of UserTag (its Realm proxy interface).
 */
public interface o5 {
    void u(String tag);
    String t();
    String s1();
    void f3(String bgColor);
}
