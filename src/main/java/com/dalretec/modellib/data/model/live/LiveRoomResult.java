/*
 * Gson fills it from either reply; role stays a raw int that LiveRoleEnum.fromValue turns into a
 * role, with unknown values read as Audience.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.live.RankUser;
import app.live.voice.VoiceSeat;

/**
 * The reply of NearbyApi.joinLiveRoom (live/joinroom) and getLiveSessionData (live/sessiondata):
 * whether the room is live (status 1) or over (0), the caller's role in it (LiveRoleEnum), the
 * room's name, kind and notice, its ids, its seats and its top audience.
 */
public class LiveRoomResult {
    @SerializedName("status")
    public int status;

    @SerializedName("role")
    public int role;

    @SerializedName("roomname")
    public String roomName;

    @SerializedName("live_category")
    public String liveCategory;

    @SerializedName("notice")
    public String notice;

    @SerializedName("live_info")
    public LiveCommonInfo info;

    /**
     * Filled from "voice_list"; null when the reply leaves that key out.
     */
    @SerializedName("voice_list")
    public List<VoiceSeat> seats;

    @SerializedName("users")
    public List<RankUser> users;
}
