// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.msg.model.CustomMessageConfig.
package com.netease.nimlib.sdk.msg.model;

/**
 * Per-message options: whether a received message adds to its session's unread count.
 */
public class CustomMessageConfig {
    /**
     * Only this flag; the SDK's config also has push, roaming and history flags.
     */
    public boolean enableUnreadCount = true;
}
