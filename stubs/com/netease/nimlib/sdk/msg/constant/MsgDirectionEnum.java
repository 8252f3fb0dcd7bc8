// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Whether a message was sent by this user (Out) or received (In).
 */
public enum MsgDirectionEnum {
    Out, In
}
