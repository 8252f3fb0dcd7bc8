// Stand-in for the NetEase UI kit's com.netease.nim.uikit.common.media.audioplayer.Playable.
package com.netease.nim.uikit.common.media.audioplayer;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A sound that BaseAudioControl can play: its file or url, its length, and the message it is.
 */
public interface Playable {

    /** Length in milliseconds. */
    long getDuration();

    /** File path or url of the sound. */
    String getPath();

    /** Whether this is the sound of message. */
    boolean isTheSame(IMMessage message);
}
