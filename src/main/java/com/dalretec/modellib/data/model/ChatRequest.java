/*
 * Gson model for a chat request response, grouping the chat cell, send-message rules, guardian
 * data, input placeholders, red-pack texts, tips and top gifts. It is not itself a RealmObject,
 * yet it holds RealmLists and a @PrimaryKey field and implements Deletable.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.ChatRequest_SendMsg;

import app.live.chat.InfoWrapper;
import app.data.realm.Deletable;

import io.realm.RealmList;

import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatRequest implements Deletable, Serializable {

    /**
     * A list of tip rows. It starts empty, so an absent key leaves an empty list rather than null.
     */
    @SerializedName("new_chat_tips")
    public List<List<ChatRoomUrlMsg>> newChatTips = new ArrayList<>();

    @SerializedName("chatcell")
    public ChatRequest_Chatcell chatcell;

    @SerializedName("chat_tips")
    public String chatTips;

    @SerializedName("send_msg")
    public ChatRequest_SendMsg sendMsg;

    /**
     * Initialised the same way, so an absent key leaves an empty list.
     */
    @SerializedName("send_msg_after")
    public List<ChatRoomUrlMsg> sendMsgAfter = new ArrayList<>();

    @SerializedName("guardian")
    public ChatRequest_Guardian guardian;

    /**
     * An int flag that is 0 when the key is absent.
     */
    @SerializedName("video_verified")
    public int videoVerified;

    @SerializedName("chat_placeholder")
    public String chatPlaceholder;

    @SerializedName("redpack_goldnum_placeholder")
    public String redpackGoldnumPlaceholder;

    @SerializedName("redpack_num_placeholder")
    public String redpackNumPlaceholder;

    @SerializedName("redpack_remark_placeholder")
    public String redpackRemarkPlaceholder;

    @SerializedName("redpack_num_double")
    public String redpackNumDouble;

    @SerializedName("redpack_num_describe")
    public String redpackNumDescribe;

    @SerializedName("redpack_num_default_describe")
    public String redpackNumDefaultDescribe;

    @SerializedName("body")
    public InfoWrapper body;

    @SerializedName("chat_screen")
    public String chatScreen;

    @SerializedName("chat_top")
    public String chatTop;

    @SerializedName("chat_card_num")
    public String chatCardNum;

    /**
     * Unlike the two lists above, it has no initialiser and stays null when the key is absent.
     */
    @SerializedName("top_tips")
    public RealmList<Top_tips> topTips;

    @SerializedName("topgifts")
    public RealmList<Gift> topGifts;

    @Expose
    @PrimaryKey
    public String primaryKey;

    @Override
    public void delete() {
    }
}
