// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.avchat.constant.AVChatControlCommand.
package com.netease.nimlib.sdk.avchat.constant;

/**
 * Commands the other party sends during a call (AVChatControlEvent.getControlCommand).
 */
public final class AVChatControlCommand {
    /** The other party turned its camera on. */
    public static final byte NOTIFY_VIDEO_ON = 3;
    /** The other party turned its camera off. */
    public static final byte NOTIFY_VIDEO_OFF = 4;
}
