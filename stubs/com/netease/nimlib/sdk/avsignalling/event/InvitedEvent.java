// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.avsignalling.event.InvitedEvent.
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

/**
 * An invitation into a channel: the channel, who invites and the request id to answer it with.
 */
public class InvitedEvent {
    private final ChannelBaseInfo channelBaseInfo;
    private final String fromAccountId;
    private final String requestId;

    public InvitedEvent(ChannelBaseInfo channelBaseInfo, String fromAccountId, String requestId) {
        this.channelBaseInfo = channelBaseInfo;
        this.fromAccountId = fromAccountId;
        this.requestId = requestId;
    }

    public ChannelBaseInfo getChannelBaseInfo() {
        return channelBaseInfo;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public String getRequestId() {
        return requestId;
    }
}
