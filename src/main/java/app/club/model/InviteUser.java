/*
 * Gson model for one invite-list entry: identity and profile fields, icon strings, invite status
 * and a list of buttons.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ButtonInfo;

import java.util.List;

public class InviteUser {
    /**
     * The JSON id key maps to memberId and is kept separate from userid.
     */
    @SerializedName("id")
    public String memberId;
    @SerializedName("userid")
    public String userId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("gender")
    public String gender;
    @SerializedName("icons")
    public List<String> icons;
    @SerializedName("describe")
    public String describe;
    @SerializedName("invite_status")
    public String inviteStatus;
    @SerializedName("button")
    public List<ButtonInfo> button;
}
