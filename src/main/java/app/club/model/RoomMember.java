/*
 * Gson model for a room member's profile; type takes a MemberType code from JSON or from the int
 * constructor, and selected is a boolean also mapped from JSON.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomMember {
    @SerializedName("isowner")
    public String isOwner;
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("userid")
    public String userId;
    @SerializedName("username")
    public String userName;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("gender")
    public String gender;
    @SerializedName("age")
    public String age;
    @SerializedName("signtext")
    public String signText;
    @SerializedName("icons")
    public List<String> icons;
    @SerializedName("selected")
    public boolean selected;

    /**
     * Builds a member with only type set, every other field left null or false.
     */
    public RoomMember(int type) {
        this.type = type;
    }

    /**
     * Gson uses this no-arg constructor when deserializing.
     */
    public RoomMember() {
    }

    /**
     * Mapped from the type key like the other fields; when absent it stays 0, which equals
     * MemberType.OWNER.
     */
    @SerializedName("type")
    public int type;

    public interface MemberType {
        int OWNER = 0;
        int ADMIN = 1;
        int MEMBER = 2;
    }
}
