// Stand-in only, not in the NetEase IM SDK: lets a caller play the other party of the in-process IM.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers messages from the other party as if the IM server pushed them.
 */
public final class LocalIm {
    /** Each account's nickname as the IM server holds it; the app server registers them. */
    private static final Map<String, String> NICKNAMES = new HashMap<>();

    /** Registers account with the IM under nickname, or renames it. */
    public static void registerAccount(String account, String nickname) {
        NICKNAMES.put(account, nickname);
    }

    /**
     * Delivers message as received: incoming and unread, from its session's account unless a
     * sender is set, with the sender's registered nickname, one more unread in its session; the
     * receive and recent-contact observers are told. A custom attachment goes over the wire as its toJson(true) and arrives as what the
     * registered parser makes of it.
     */
    public static void receive(IMMessage message) {
        MsgService service = NIMClient.getService(MsgService.class);
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.unread);
        if (message.getFromAccount() == null) {
            message.setFromAccount(message.getSessionId());
        }
        message.setFromNick(NICKNAMES.get(message.getFromAccount()));
        if (message.getAttachment() != null) {
            message.setAttachment(service.attachmentParser.parse(message.getAttachment().toJson(true)));
        }
        service.save(message, true);
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.post(observe.receiveObservers, Collections.singletonList(message));
    }

    /** Delivers a P2P text message from fromAccount and returns it. */
    public static IMMessage receiveText(String fromAccount, String text) {
        IMMessage message = MessageBuilder.createTextMessage(fromAccount, SessionTypeEnum.P2P, text);
        receive(message);
        return message;
    }

    /**
     * Delivers a custom notification (a server command such as a call's count-down, end or face
     * check) from fromAccount with the given JSON content to the custom-notification observers.
     */
    public static CustomNotification receiveCustomNotification(String fromAccount, String content) {
        CustomNotification notification = new CustomNotification();
        notification.setFromAccount(fromAccount);
        notification.setSessionId(fromAccount);
        notification.setContent(content);
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.post(observe.notificationObservers, notification);
        return notification;
    }

    /** The custom notifications the app has sent, oldest first. */
    public static List<CustomNotification> sentCustomNotifications() {
        return new ArrayList<>(NIMClient.getService(MsgService.class).sentNotifications);
    }
}
