// Stand-in for the KSY player SDK's com.ksyun.media.player.KSYTextureView. It decodes nothing:
// it keeps the player's state and reports it through the listeners, as the real player would.
package com.ksyun.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.TextureView;

import java.io.IOException;

/**
 * A video view and its player. setDataSource takes a URL or a local path; prepareAsync reports
 * onPrepared on the main thread, after which the player is playable and starts by itself (its
 * callers never start a freshly prepared player); the first start() after a prepare reports
 * onInfo(MEDIA_INFO_VIDEO_RENDERING_START). The position advances with the clock while playing.
 * stop ends playback until the next prepare; reload switches to another source, to be prepared
 * again; reset drops the source, so a new one can be set and prepared. After release nothing is
 * reported. With nothing decoded, a source has no end and no buffering to report, so completion
 * and buffering updates never come.
 */
public class KSYTextureView extends TextureView implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private String dataSource;
    private boolean prepared;
    private boolean renderingStarted;
    private boolean playing;
    private boolean released;
    private boolean looping;
    private boolean inBackground;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private int videoScalingMode;
    private long position;
    private long startedAt;

    public KSYTextureView(Context context) {
        super(context);
    }

    public KSYTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    /** Never called back: no source ends here. */
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    /** Never called back: nothing is buffered here. */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float left, float right) {
        // Only stored: with no audio produced, volume changes have no effect here, unlike the SDK
        // player.
        leftVolume = left;
        rightVolume = right;
    }

    public void setVideoScalingMode(int mode) {
        videoScalingMode = mode;
    }

    /** The source set last, or null. */
    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String path) throws IOException {
        dataSource = path;
        prepared = false;
        playing = false;
        position = 0;
    }

    /** Prepares the source; onPrepared follows on the main thread. */
    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("no data source");
        }
        final String source = dataSource;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released || !source.equals(dataSource)) {
                    return;
                }
                prepared = true;
                renderingStarted = false;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(KSYTextureView.this);
                }
                start();
            }
        });
    }

    /** Switches to url; prepareAsync must follow. flushBuffer has no effect here. */
    public void reload(String url, boolean flushBuffer) {
        dataSource = url;
        prepared = false;
        playing = false;
    }

    public boolean isPlayable() {
        return prepared && !released;
    }

    public void start() {
        if (!isPlayable() || playing) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (!renderingStarted) {
            renderingStarted = true;
            if (onInfoListener != null) {
                onInfoListener.onInfo(this, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
    }

    /** Ends playback; the source must be prepared again before it plays. */
    public void stop() {
        pause();
        prepared = false;
    }

    public void seekTo(long msec) {
        position = msec;
        startedAt = SystemClock.uptimeMillis();
    }

    /** The position in milliseconds. */
    public long getCurrentPosition() {
        // This position grows without limit, since no source here has a duration, whereas a real
        // player stops at the end of the stream.
        return playing ? position + SystemClock.uptimeMillis() - startedAt : position;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Shows the video again after runInBackground. */
    public void runInForeground() {
        inBackground = false;
    }

    /** Stops showing the video while the screen is away; keepAudio has no effect here. */
    public void runInBackground(boolean keepAudio) {
        inBackground = true;
    }

    /** Back to idle: no source, nothing prepared or pending; listeners and settings stay. */
    public void reset() {
        prepared = false;
        playing = false;
        dataSource = null;
        position = 0;
        handler.removeCallbacksAndMessages(null);
    }

    /** Frees the player: it is no longer playable and reports nothing more. */
    public void release() {
        released = true;
        prepared = false;
        playing = false;
        dataSource = null;
        handler.removeCallbacksAndMessages(null);
    }
}
