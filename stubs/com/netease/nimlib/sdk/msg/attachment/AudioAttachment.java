// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.msg.attachment.AudioAttachment.
package com.netease.nimlib.sdk.msg.attachment;

import com.google.gson.Gson;

/**
 * The attachment of an audio message: the local file of the clip and its length in milliseconds.
 */
public class AudioAttachment implements MsgAttachment {
    private final String path;
    private final long duration;

    public AudioAttachment(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    /** The absolute path of the clip on this device. */
    public String getPath() {
        return path;
    }

    /** The clip's length in milliseconds. */
    public long getDuration() {
        return duration;
    }

    @Override
    public String toJson(boolean send) {
        // send is ignored here, so the local path is always in the JSON; the SDK leaves it out
        // when sending.
        return new Gson().toJson(this);
    }
}
