/*
 * Gson model for a club card holding its title, avatar, description text and one button
 * definition.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ButtonInfo;

public class ClubCard {
    @SerializedName("title")
    public String title;
    @SerializedName("club_avatar")
    public String clubAvatar;
    @SerializedName("describe")
    public String describe;
    @SerializedName("button")
    public ButtonInfo button;
}
