/*
 * Gson builds the whole tree in one pass, nested gift, shell and user objects included; nothing is
 * derived here.
 */
package com.dalretec.modellib.data.model.gift;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ChatShellInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The body of a gift message: the gift, how many, the sender and receivers, and the shell
 * (reward) texts.
 */
public class GiftInfo implements Serializable {

    @SerializedName("gift")
    public Gift gift;

    @SerializedName("count")
    public int count;

    @SerializedName("status")
    public int status;

    @SerializedName("shell_info")
    public ChatShellInfo shellInfo;

    /**
     * A single user and a list of users have separate keys; each stays null when its key is absent
     * from the message.
     */
    @SerializedName("user")
    public MsgUserInfo user;

    @SerializedName("users")
    public List<MsgUserInfo> users;

    @SerializedName("from_user")
    public MsgUserInfo fromUser;

    @SerializedName("to_user")
    public MsgUserInfo toUser;
}
