/*
 * Builds the app's payloads and hands them to the NIM MsgService. Everything except gifts goes
 * through sendNotification as a custom notification, with the payload's JSON as content and the
 * target account as session id. Gifts go out as a custom IMMessage whose attachment is the
 * GiftChatMsg itself.
 */
package com.netease.nim.uikit.rabbit.custommsg;

import com.dalretec.modellib.data.model.MsgUserInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveDiceMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.SceneMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.VideoTextMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import app.data.model.UserProfile2;

/**
 * Sends the app's custom messages of a call: texts and dice rolls go to the other party as custom
 * notifications (shown during the call only), gifts as stored IM messages; scene changes go to the
 * server's IM account.
 */
public class NimCustomMsgManager {
    /** The IM account of the app server, which reads the scene notifications. */
    public static final String SERVER_ACCOUNT = "system";
    /**
     * The cmd that sendComboEndMsg writes over the gift's own cmd, so the receiver can tell a
     * combo end from a new gift.
     */
    public static final String COMBO_END = "gift_combo_end";
    /** The local-extension key of the scene a gift message was sent in. */
    public static final String SCENE = "scene";

    /** Tells the server that the user enters or leaves a scene. */
    public static void sendSceneMessage(SceneMsg msg) {
        // msg must already carry its cmd, because SceneMsg only has the no-argument constructor,
        // which leaves cmd null.
        sendNotification(SERVER_ACCOUNT, msg.toJson(false));
    }

    /** Sends text from me to the other party of a call; returns the message to show. */
    public static BaseCustomMsg sendVideoTextMessage(String to, String text, UserProfile2 me) {
        VideoTextMsg msg = new VideoTextMsg();
        msg.msg = text;
        msg.fromUser = MsgUserInfo.fromUserInfo(me);
        // The msg is returned right after the send call is made; nothing here waits for delivery.
        sendNotification(to, msg.toJson(false));
        return msg;
    }

    /** Sends me's dice roll (point, the server's text "1".."6") to the other party of a call. */
    public static BaseCustomMsg sendVideoDiceMsg(String to, String point, UserProfile2 me) {
        LiveDiceMsg msg = new LiveDiceMsg();
        // trim drops stray whitespace, so " 4\n" gives 4. A null or non-numeric point throws
        // before anything is sent, and no range check is made here.
        msg.dicePoint = Integer.parseInt(point.trim());
        msg.fromUser = MsgUserInfo.fromUserInfo(me);
        sendNotification(to, msg.toJson(false));
        return msg;
    }

    /**
     * Sends a gift message to its receiver (msg.info.toUser) in a session of the given type; the
     * message keeps scene (where it was given, e.g. "call") in its local extension.
     */
    public static void sendGiftMsg(GiftChatMsg msg, String scene, SessionTypeEnum sessionType) {
        // msg.info and msg.info.toUser must be set, since the receiver's user id becomes the
        // session id; a null on that path throws before sending.
        IMMessage message = MessageBuilder.createCustomMessage(msg.info.toUser.userId, sessionType, msg);
        Map<String, Object> extension = new HashMap<>();
        extension.put(SCENE, scene);
        // The scene is stored in the message's local extension under SCENE, not in the gift JSON.
        message.setLocalExtension(extension);
        // false marks a first send, not a resend of an earlier message.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    /** Tells the receiver of a gift combo that the combo is over (its last count is msg's). */
    public static void sendComboEndMsg(GiftChatMsg msg) {
        // The gift is serialized and parsed back into a tree so that only cmd changes. For
        // example, a combo stopped at 5 goes out with multi_amount 5 under cmd COMBO_END.
        JsonObject json = new JsonParser().parse(msg.toJson(false)).getAsJsonObject();
        json.addProperty("cmd", COMBO_END);
        sendNotification(msg.info.toUser.userId, json.toString());
    }

    /**
     * Every notification sender ends here: to is used as the session id and content is sent as the
     * raw JSON string.
     */
    private static void sendNotification(String to, String content) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(to);
        notification.setContent(content);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }
}
