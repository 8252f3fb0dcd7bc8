// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.msg.attachment.MsgAttachment.
package com.netease.nimlib.sdk.msg.attachment;

/**
 * The attachment of a non-text message; it travels as the JSON that toJson gives.
 */
public interface MsgAttachment {

    /** The attachment as JSON; send is true when it is serialised for sending. */
    String toJson(boolean send);
}
