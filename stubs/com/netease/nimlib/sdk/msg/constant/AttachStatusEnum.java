// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.msg.constant.AttachStatusEnum.
package com.netease.nimlib.sdk.msg.constant;

/**
 * State of a message's attachment file: not loaded, loading, loaded, or failed.
 */
public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
