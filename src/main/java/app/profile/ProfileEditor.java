/*
 * Declares paired get/set accessors for a profile's birthday, city and signature strings.
 */
package app.profile;

public interface ProfileEditor {
    void setBirthday(String v);
    String getBirthday();
    String getCity();
    void setCity(String v);
    String getSignature();
    void setSignature(String v);
}
