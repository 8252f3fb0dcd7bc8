/*
 * A plain Gson model of eight strings; the ids stay strings as sent, so nothing here parses them
 * as numbers.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

/**
 * What a live room screen shares with its dialogs and lists: the live and room ids, the owner
 * and anchor ids, the current message id, and the host's avatar, nickname and user id.
 */
public class LiveCommonInfo {

    @SerializedName("liveid")
    public String liveId;

    @SerializedName("roomid")
    public String roomId;

    /**
     * ownerid and anchorid are separate keys, and both are kept without assuming they match.
     */
    @SerializedName("ownerid")
    public String ownerId;

    @SerializedName("anchorid")
    public String anchorId;

    @SerializedName("messageid")
    public String messageId;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("userid")
    public String userId;
}
