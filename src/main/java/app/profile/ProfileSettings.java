package app.profile;

/**
 * Declares get/set pairs for a profile's language, timezone, contact handles, and notification and
 * privacy levels.
 */
public interface ProfileSettings {
    String getLanguage();
    void setLanguage(String v);
    String getTimezone();
    void setTimezone(String v);
    void setEmail(String v);
    void setPhone(String v);
    void setWechat(String v);
    void setQq(String v);
    /**
     * Levels are plain ints, and the interface sets no range on them.
     */
    int getNotifyLevel();
    String getEmail();
    String getPhone();
    String getWechat();
    String getQq();
    void setNotifyLevel(int v);
    void setPrivacyLevel(int v);
    int getPrivacyLevel();
}
