// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.msg.attachment.MsgAttachment.
package com.netease.nimlib.sdk.msg.attachment;

/**
 * The attachment of a non-text message.
 */
public interface MsgAttachment {
}
