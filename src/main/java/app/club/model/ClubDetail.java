/*
 * Gson model pairing a club's header info with its list of room members.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubDetail {
    @SerializedName("club_info")
    public ClubInfo clubInfo;
    @SerializedName("members_info")
    public List<RoomMember> membersInfo;
}
