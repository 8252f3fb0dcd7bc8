// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser.
package com.netease.nimlib.sdk.msg.attachment;

/**
 * Turns the JSON of a received custom message back into its attachment.
 */
public interface MsgAttachmentParser {

    MsgAttachment parse(String json);
}
