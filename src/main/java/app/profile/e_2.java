package app.profile;

/**
 * The accessors of LinkItem (its Realm proxy interface).
 */
public interface e_2 {
    String r4();
    void Q1(String href);
    String R();
    void w(String src);
}
