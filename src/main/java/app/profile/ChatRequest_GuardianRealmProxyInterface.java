/*
 * Declares the accessor pair of every stored ChatRequest_Guardian field. guardScore and isAngel
 * are ints, and guardianDetail links a ChatShellInfo row.
 */
package app.profile;

import com.dalretec.modellib.data.model.ChatShellInfo;

/**
 * The accessors of ChatRequest_Guardian (its Realm proxy interface).
 */
public interface ChatRequest_GuardianRealmProxyInterface {
    int realmGet$guardScore();
    ChatShellInfo realmGet$guardianDetail();
    String realmGet$button();
    void realmSet$guardianDetail(ChatShellInfo chatShellInfo);
    void realmSet$button(String button);
    void realmSet$description(String description);
    /**
     * isAngel is a primitive int here, unlike the Integer of the same name in Guardian2.
     */
    int realmGet$isAngel();
    String realmGet$description();
    void realmSet$guardScore(int guardScore);
    void realmSet$isAngel(int isAngel);
}
