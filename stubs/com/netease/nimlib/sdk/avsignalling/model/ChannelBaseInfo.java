// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo.
package com.netease.nimlib.sdk.avsignalling.model;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

/**
 * A signalling channel: its id and its type.
 */
public class ChannelBaseInfo {
    private final String channelId;
    private final ChannelType type;

    public ChannelBaseInfo(String channelId, ChannelType type) {
        this.channelId = channelId;
        this.type = type;
    }

    public String getChannelId() {
        return channelId;
    }

    public ChannelType getType() {
        return type;
    }
}
