// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo.
package com.netease.nimlib.sdk.avsignalling.model;

/**
 * A channel as a member sees it on joining: the channel itself.
 */
public class ChannelFullInfo {
    private final ChannelBaseInfo channelBaseInfo;

    public ChannelFullInfo(ChannelBaseInfo channelBaseInfo) {
        this.channelBaseInfo = channelBaseInfo;
    }

    public ChannelBaseInfo getChannelBaseInfo() {
        return channelBaseInfo;
    }
}
