// Stand-in only, not in the NetEase IM SDK: lets a caller play the other party of the in-process IM.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;

/**
 * Delivers messages from the other party as if the IM server pushed them.
 */
public final class LocalIm {

    /**
     * Delivers message as received from its session's account: incoming and unread, one more
     * unread in its session; the receive and recent-contact observers are told.
     */
    public static void receive(IMMessage message) {
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.unread);
        message.setFromAccount(message.getSessionId());
        NIMClient.getService(MsgService.class).save(message, true);
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.post(observe.receiveObservers, Collections.singletonList(message));
    }

    /** Delivers a P2P text message from fromAccount and returns it. */
    public static IMMessage receiveText(String fromAccount, String text) {
        IMMessage message = MessageBuilder.createTextMessage(fromAccount, SessionTypeEnum.P2P, text);
        receive(message);
        return message;
    }
}
