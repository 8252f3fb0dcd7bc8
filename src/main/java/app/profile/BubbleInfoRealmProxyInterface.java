package app.profile;

import app.data.model.UserBrief;

/**
 * The accessors of BubbleInfo (its Realm proxy interface).
 */
public interface BubbleInfoRealmProxyInterface {
    void C1(String str);
    String I();
    void I1(String str);
    String L2();
    int L3();
    void a(UserBrief userBrief);
    UserBrief h3();
    void j0(int residueTime);
    String l1();
    void v(String str);
}
