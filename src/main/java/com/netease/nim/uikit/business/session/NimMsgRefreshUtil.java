/*
 * Holds one shared instance whose refreshMsg writes a changed IMMessage back through the SDK
 * message service, so views that observe message changes can redraw it.
 */
package com.netease.nim.uikit.business.session;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Has a changed message shown again in the chat lists.
 */
public class NimMsgRefreshUtil {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final NimMsgRefreshUtil INSTANCE = new NimMsgRefreshUtil();

    public static NimMsgRefreshUtil getInstance() {
        return INSTANCE;
    }

    /** Stores message as it is now and tells the observers of the message store. */
    public void refreshMsg(IMMessage message) {
        NIMClient.getService(MsgService.class).updateIMMessage(message);
    }
}
