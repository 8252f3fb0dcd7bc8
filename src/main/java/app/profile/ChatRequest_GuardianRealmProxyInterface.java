package app.profile;

import com.dalretec.modellib.data.model.ChatShellInfo;

/**
 * The accessors of ChatRequest_Guardian (its Realm proxy interface).
 */
public interface ChatRequest_GuardianRealmProxyInterface {
    int R0();
    ChatShellInfo X4();
    String Z();
    void a(ChatShellInfo chatShellInfo);
    void c2(String button);
    void l(String description);
    int n0();
    String r();
    void t(int guardScore);
    void z(int isAngel);
}
