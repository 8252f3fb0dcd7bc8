package app.profile;

import com.dalretec.modellib.data.model.dynamic.BlogLabelInfo;
import io.realm.RealmList;

/**
 * The accessors of DynamicModel (its Realm proxy interface).
 */
public interface DynamicModelRealmProxyInterface {
    String A5();
    void D2(String blogId);
    String m();
    void i(String user_id);
    String A();
    void t(String username);
    String v();
    void p(String nickname);
    String p();
    void m(String avatar);
    int H();
    void b(int gender);
    String M();
    void R(String age);
    String r();
    void l(String description);
    boolean u3();
    void c(boolean isAdd);
    int h4();
    void O(int lev);
    RealmList r1();
    void E(RealmList pictures);
    String J3();
    void R2(String pictures);
    void k1(String last_time);
    String P2();
    String X();
    void F(String city);
    String Q4();
    void c3(String views);
    String v3();
    void d3(String flowers);
    int v4();
    void y(int praised);
    int Z4();
    void B(int praises);
    RealmList W1();
    void L(RealmList blogCommentInfoList);
    String P5();
    void s0(String comments);
    void b(boolean isTop);
    boolean W4();
    void m(int isfollowed);
    int M0();
    String b0();
    void C(String videoRateText);
    int X1();
    void F(int videoTime);
    String Z1();
    void h1(String videoUrl);
    int Z2();
    void f0(int shares);
    BlogLabelInfo Q();
    BlogLabelInfo P();
    RealmList L();
    String K();
    void a(RealmList tags);
    void a(BlogLabelInfo charm);
    void b(BlogLabelInfo tuhao);
    void Q(String vip);
    void J(RealmList masterMap);
    RealmList O4();
}
