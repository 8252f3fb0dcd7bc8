// Stand-in for the KSY player SDK's com.ksyun.media.player.IMediaPlayer.
package com.ksyun.media.player;

/**
 * A media player as its listeners see it; each listener gets the player that reports.
 */
public interface IMediaPlayer {

    /** The source is prepared and can start. */
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    /** The source could not be played; true when the error was handled. */
    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    /** How much of the source is buffered, in percent. */
    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    /** The source played to its end. */
    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    /** A state change during playback, such as the first frame rendered; true when handled. */
    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
