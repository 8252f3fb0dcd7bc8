// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.msg.constant.MsgStatusEnum.
package com.netease.nimlib.sdk.msg.constant;

/**
 * State of a message: being sent, sent, failed, or (received) unread / read.
 */
public enum MsgStatusEnum {
    sending, success, fail, unread, read
}
