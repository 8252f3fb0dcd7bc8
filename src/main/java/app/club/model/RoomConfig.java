/*
 * Gson model for a room's chat and red-packet settings: prompt and placeholder texts, flags such
 * as redpack_show, chat_screen, chat_top and new_audit kept as strings, and a banner.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;

import app.live.chat.InfoWrapper;

public class RoomConfig {
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("chat_tips")
    public String chatTips;
    @SerializedName("chat_placeholder")
    public String placeholder;
    @SerializedName("redpack_show")
    public String redpackShow;
    @SerializedName("redpack_goldnum_placeholder")
    public String goldNumHolder;
    @SerializedName("redpack_num_placeholder")
    public String redpackNumHolder;
    @SerializedName("redpack_remark_placeholder")
    public String remarkHolder;
    @SerializedName("redpack_num_double")
    public String redpackDouble;
    @SerializedName("redpack_num_describe")
    public String redpackDescribe;
    @SerializedName("redpack_num_default_describe")
    public String redpackDefaultDescribe;
    /**
     * The JSON key is body even though the field holds the banner wrapper.
     */
    @SerializedName("body")
    public InfoWrapper banner;
    @SerializedName("chat_screen")
    public String chatScreen;
    @SerializedName("chat_top")
    public String chatTop;
    @SerializedName("new_audit")
    public String newAudit;
    @SerializedName("club_type")
    public String clubType;
}
