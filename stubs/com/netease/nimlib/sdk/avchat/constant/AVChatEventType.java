// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.avchat.constant.AVChatEventType.
package com.netease.nimlib.sdk.avchat.constant;

/**
 * The answer of the called party to a call: agreed, rejected or busy.
 */
public enum AVChatEventType {
    CALLEE_ACK_AGREE,
    CALLEE_ACK_REJECT,
    CALLEE_ACK_BUSY
}
