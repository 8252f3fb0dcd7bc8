// Stand-in for the KSY player SDK's com.ksyun.media.player.KSYTextureView. It decodes nothing:
// it keeps the player's state and reports it through the listeners, as the real player would.
package com.ksyun.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import java.io.IOException;

/**
 * A video view and its player. setDataSource takes a URL or a local path; prepareAsync reports
 * onPrepared on the main thread, after which the player is playable; the first start() after a
 * prepare reports onInfo(MEDIA_INFO_VIDEO_RENDERING_START). reload switches to another source, to
 * be prepared again. After release nothing is reported.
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

    public KSYTextureView(Context context) {
        super(context);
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

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float left, float right) {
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
        if (!isPlayable()) {
            return;
        }
        playing = true;
        if (!renderingStarted) {
            renderingStarted = true;
            if (onInfoListener != null) {
                onInfoListener.onInfo(this, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
    }

    public void pause() {
        playing = false;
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

    /** Frees the player: it is no longer playable and reports nothing more. */
    public void release() {
        released = true;
        prepared = false;
        playing = false;
        dataSource = null;
        handler.removeCallbacksAndMessages(null);
    }
}
