// Stand-in for the NetEase UI kit's com.netease.nim.uikit.business.session.helper.MessageHelper.
package com.netease.nim.uikit.business.session.helper;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Texts about messages.
 */
public class MessageHelper {
    private static final MessageHelper instance = new MessageHelper();

    public static MessageHelper getInstance() {
        return instance;
    }

    /** The text of a text message, else a bracketed word for its kind. */
    public String getDefaultDigest(IMMessage message, Context context) {
        switch (message.getMsgType()) {
            case text:
                return message.getContent();
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case video:
                return "[视频]";
            default:
                return "[自定义消息]";
        }
    }
}
