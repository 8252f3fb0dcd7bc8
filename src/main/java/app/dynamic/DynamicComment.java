/*
 * Comment on a post, mapped by Gson from keys such as "blogid", "msg" and "picturelist"; every
 * field is a reference type, so an absent key leaves it null.
 */
package app.dynamic;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.IconInfo;

import java.util.List;

public class DynamicComment{

    @SerializedName("blogid")
    public String blogId;

    @SerializedName("type")
    public String type;

    @SerializedName("userid")
    public String userId;

    @SerializedName("nickname")
    public String nickname;

    /**
     * icon is a structured IconInfo object, while avatar is a plain string.
     */
    @SerializedName("icon")
    public IconInfo icon;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("msg")
    public String message;

    /**
     * 图片资源列表。
     */
    @SerializedName("picturelist")
    public List<String> pictures;

    @SerializedName("time")
    public String time;

    @SerializedName("video_url")
    public String videoUrl;

}
