/*
 * A Gson model that renames userid and start_time to camelCase and computes nothing.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One call of UserApi.getCallLog (user_call_log/get_call), listed by CallRecordFragment: the other
 * party, the call type (1 voice, 2 video), its length in seconds and when it started.
 */
public class CallRecordEntity {
    @SerializedName("userid")
    public String userId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("type")
    public int type;

    /**
     * In seconds; e.g. 125 is 2 min 5 s.
     */
    @SerializedName("duration")
    public int duration;

    /**
     * Kept as the server's string; nothing here parses it into a time.
     */
    @SerializedName("start_time")
    public String startTime;
}
