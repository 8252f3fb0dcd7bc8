/*
 * Declares the accessor pair of every stored ChatShellInfo field. These are texts in ordinary and
 * special variants, urls, a shell total and an icon. All of them are Strings except icon, which
 * links an IconInfo row.
 */
package app.profile;

import com.dalretec.modellib.data.model.IconInfo;

/**
 * The accessors of ChatShellInfo (its Realm proxy interface).
 */
public interface ChatShellInfoRealmProxyInterface {
    void realmSet$specialTextTwo(String specialTextTwo);
    String realmGet$locationUrl();
    void realmSet$specialTextTwoAfter(String specialTextTwoAfter);
    String realmGet$specialTextTwoAfter();
    /**
     * totalShell is kept as a String; callers that need a number must parse it.
     */
    String realmGet$totalShell();
    void realmSet$imageUrl(String imageUrl);
    void realmSet$locationUrl(String locationUrl);
    String realmGet$specialTextTwo();
    void realmSet$totalShell(String totalShell);
    /**
     * icon is the only object field and links an IconInfo row.
     */
    void realmSet$icon(IconInfo icon);
    String realmGet$ordinaryTextTwo();
    /**
     * The One/Two and ordinary/special variants are separate fields, each with its own pair.
     */
    void realmSet$specialTextOne(String specialTextOne);
    String realmGet$ordinaryTextOne();
    String realmGet$imageUrl();
    void realmSet$ordinaryTextTwo(String ordinaryTextTwo);
    IconInfo realmGet$icon();
    void realmSet$text(String text);
    String realmGet$text();
    String realmGet$specialTextOne();
    void realmSet$ordinaryTextOne(String ordinaryTextOne);
}
