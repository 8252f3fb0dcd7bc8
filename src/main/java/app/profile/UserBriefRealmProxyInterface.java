package app.profile;

import io.realm.RealmList;

/**
 * The accessors of UserBrief (its Realm proxy interface).
 */
public interface UserBriefRealmProxyInterface {
    String m();
    void i(String userId);
    String A();
    void t(String username);
    String v();
    void p(String nickname);
    String p();
    void m(String avatar);
    RealmList<String> d0();
    void b(RealmList icons);
    RealmList<String> s3();
    void K(RealmList rightIcons);
}
