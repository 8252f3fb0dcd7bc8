// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Kind of a message's content.
 */
public enum MsgTypeEnum {
    /**
     * Fewer kinds than the SDK's enum, which also has location, file and tip.
     */
    text, image, audio, video, custom
}
