// Stand-in for the NetEase UI kit's com.netease.nim.uikit.api.model.recent.RecentCustomization.
package com.netease.nim.uikit.api.model.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * How the recent-contacts list sums up a session's last message.
 */
public class RecentCustomization {

    /** The text of a text message, else a bracketed word for its kind. */
    public String getDefaultDigest(RecentContact recent) {
        switch (recent.getMsgType()) {
            case text:
                return recent.getContent();
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case video:
                return "[视频]";
            default:
                // Location, file and notification messages land here; the kit names each.
                return "[自定义消息]";
        }
    }
}
