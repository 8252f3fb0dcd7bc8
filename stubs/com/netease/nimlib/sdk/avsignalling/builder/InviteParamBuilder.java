// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder.
package com.netease.nimlib.sdk.avsignalling.builder;

/**
 * Names an invitation to answer: its channel, the inviting account and the request id.
 */
public class InviteParamBuilder {
    private final String channelId;
    private final String account;
    private final String requestId;

    public InviteParamBuilder(String channelId, String account, String requestId) {
        this.channelId = channelId;
        this.account = account;
        this.requestId = requestId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getAccount() {
        return account;
    }

    public String getRequestId() {
        return requestId;
    }
}
