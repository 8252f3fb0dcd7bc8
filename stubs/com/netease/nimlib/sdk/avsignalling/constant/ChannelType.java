// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.avsignalling.constant.ChannelType.
package com.netease.nimlib.sdk.avsignalling.constant;

/**
 * The kind of a signalling channel: voice (1) or video (2), the values of AVChatType.
 */
public enum ChannelType {
    AUDIO(1),
    VIDEO(2);

    private final int value;

    ChannelType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with this value, or null for none. */
    public static ChannelType retrieveType(int value) {
        for (ChannelType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
