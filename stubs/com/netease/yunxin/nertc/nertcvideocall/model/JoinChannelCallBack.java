// Stand-in for the NERtc call kit's com.netease.yunxin.nertc.nertcvideocall.model.JoinChannelCallBack.
package com.netease.yunxin.nertc.nertcvideocall.model;

import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

/**
 * The outcome of joining a call's channel: the channel and one's RTC uid, or the failure code.
 */
public interface JoinChannelCallBack {
    void onJoinChannel(ChannelFullInfo channelFullInfo, Long uid);

    void onJoinFail(String channelName, int code);
}
