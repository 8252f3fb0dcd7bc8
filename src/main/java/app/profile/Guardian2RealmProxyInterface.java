package app.profile;

import app.data.model.Thumbnail;

/**
 * The accessors of Guardian2 (its Realm proxy interface).
 */
public interface Guardian2RealmProxyInterface {
    String p();
    void m(String avatar);
    String v();
    void p(String nickname);
    Integer n0();
    void a(Integer isAngel);
    String y();
    void r(String url);
    int f1();
    void k0(int freeCall);
    String r();
    void l(String description);
    Thumbnail n();
    void a(Thumbnail icon);
    int R0();
    void t(int guardScore);
}
