package app.profile;

import com.dalretec.modellib.data.model.dynamic.BlogLabelInfo;
import io.realm.RealmList;

/**
 * The accessors of BlogCommentInfo (its Realm proxy interface).
 */
public interface BlogCommentInfoRealmProxyInterface {
    void Q(String vip);
    String K();
    String l4();
    void F0(String blogId);
    String C4();
    void t0(String praisesNum);
    String H5();
    void N1(String replyToDateline);
    String r3();
    void K0(String replyToContent);
    String L1();
    void s1(String replyToUserId);
    String y1();
    void l2(String replyToNickname);
    String h2();
    void i2(String replyToFloor);
    String m();
    void i(String userId);
    String v();
    void p(String nickname);
    int H();
    String p();
    void m(String avatar);
    String a2();
    void r0(String replyToId);
    String I();
    void v(String content);
    void b(int gender);
    String f4();
    void p2(String floor);
    String M();
    void R(String age);
    String A3();
    void T0(String dateline);
    String G5();
    void F1(String isPraised);
    String A();
    void t(String username);
    void a(RealmList tags);
    void a(BlogLabelInfo charm);
    void b(BlogLabelInfo tuhao);
    BlogLabelInfo Q();
    BlogLabelInfo P();
    RealmList L();
}
