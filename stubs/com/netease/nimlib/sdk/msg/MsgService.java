// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.msg.MsgService (in-process store).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the messages of each session and its unread count, and derives the recent contacts from
 * them. Every change is told to the recent-contact observers of MsgServiceObserve.
 * The registered parser turns the JSON of received custom messages back into attachments.
 */
public class MsgService {
    /** Messages by session key, the session with the latest message last. */
    private final LinkedHashMap<String, List<IMMessage>> sessions = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    MsgAttachmentParser attachmentParser;
    /** The custom notifications sent, oldest first. */
    final List<CustomNotification> sentNotifications = new ArrayList<>();

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    /** Sends message: it is stored as an outgoing, sent message of its session. */
    public void sendMessage(IMMessage message, boolean resend) {
        // resend is ignored and the message is marked sent at once, unlike the SDK, which returns
        // an InvocationFuture and keeps the message sending until the server answers.
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.success);
        save(message, false);
    }

    /** Sends a custom notification: no message is stored; it is kept as sent. */
    public void sendCustomNotification(CustomNotification notification) {
        sentNotifications.add(notification);
    }

    /**
     * Stores message in its session without sending it; a received one adds to the unread count
     * unless its config says not to. With notify the receive observers are told of it.
     */
    public void saveMessageToLocal(IMMessage message, boolean notify) {
        save(message, message.getDirect() == MsgDirectionEnum.In);
        if (notify) {
            MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
            observe.post(observe.receiveObservers, Collections.singletonList(message));
        }
    }

    /** saveMessageToLocal with the message's time set to time. */
    public void saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        message.setTime(time);
        saveMessageToLocal(message, notify);
    }

    /** Stores the changed message in place of the one with its uuid and tells the status observers. */
    public void updateIMMessage(IMMessage message) {
        List<IMMessage> messages = sessions.get(keyOf(message.getSessionId(), message.getSessionType()));
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getUuid().equals(message.getUuid())) {
                    messages.set(i, message);
                }
            }
        }
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.post(observe.statusObservers, message);
    }

    /** The messages of a session, oldest first. */
    public List<IMMessage> queryMessageList(String sessionId, SessionTypeEnum sessionType) {
        List<IMMessage> messages = sessions.get(keyOf(sessionId, sessionType));
        return messages == null ? new ArrayList<IMMessage>() : new ArrayList<>(messages);
    }

    /** The recent contacts, the one with the latest message first. */
    public List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> recents = new ArrayList<>();
        for (String key : sessions.keySet()) {
            recents.add(0, recentOf(key));
        }
        return recents;
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        String key = keyOf(account, sessionType);
        if (sessions.containsKey(key)) {
            unread.remove(key);
            notifyRecent(Collections.singletonList(recentOf(key)));
        }
    }

    public void clearAllUnreadCount() {
        unread.clear();
        notifyRecent(queryRecentContactsBlock());
    }

    /**
     * Stores message in its session, one more unread if countUnread and its config allows, and
     * tells the observers.
     */
    void save(IMMessage message, boolean countUnread) {
        String key = keyOf(message.getSessionId(), message.getSessionType());
        List<IMMessage> messages = sessions.remove(key);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(message);
        sessions.put(key, messages);
        if (countUnread && (message.getConfig() == null || message.getConfig().enableUnreadCount)) {
            unread.put(key, unreadOf(key) + 1);
        }
        notifyRecent(Collections.singletonList(recentOf(key)));
    }

    private RecentContact recentOf(String key) {
        List<IMMessage> messages = sessions.get(key);
        return new RecentContact(messages.get(messages.size() - 1), unreadOf(key));
    }

    private int unreadOf(String key) {
        Integer count = unread.get(key);
        return count == null ? 0 : count;
    }

    private static String keyOf(String sessionId, SessionTypeEnum sessionType) {
        return sessionType + "/" + sessionId;
    }

    private static void notifyRecent(List<RecentContact> changed) {
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.post(observe.recentObservers, changed);
    }
}
