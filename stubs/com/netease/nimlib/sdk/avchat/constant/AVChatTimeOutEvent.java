// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.avchat.constant.AVChatTimeOutEvent.
package com.netease.nimlib.sdk.avchat.constant;

/**
 * Which ringing call went unanswered: the one this side placed or the one it received.
 */
public enum AVChatTimeOutEvent {
    OUTGOING_TIMEOUT,
    INCOMING_TIMEOUT
}
