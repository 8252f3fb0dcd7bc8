package app.profile;

import com.dalretec.modellib.data.model.IconInfo;

/**
 * The accessors of ChatShellInfo (its Realm proxy interface).
 */
public interface ChatShellInfoRealmProxyInterface {
    void E0(String specialTextTwo);
    String E1();
    void H2(String specialTextTwoAfter);
    String K4();
    String Q1();
    void T1(String imageUrl);
    void V2(String locationUrl);
    String X3();
    void Y1(String totalShell);
    void a(IconInfo icon);
    String c1();
    void f2(String specialTextOne);
    String g1();
    String h5();
    void i1(String ordinaryTextTwo);
    IconInfo n();
    void s(String text);
    String w();
    String w5();
    void z1(String ordinaryTextOne);
}
