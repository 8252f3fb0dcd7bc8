// Stand-in for the NetEase UI kit's com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl.
package com.netease.nim.uikit.common.media.audioplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one sound at a time with MediaPlayer and tells its listener when the sound is ready
 * (playing), how far it got (every PROGRESS_INTERVAL_MS) and when it ended (done, stopped, or it
 * could not be played).
 */
public class BaseAudioControl {
    public static final int PROGRESS_INTERVAL_MS = 500;

    /** Follows the sound being played. */
    public interface AudioControlListener {
        void onAudioControllerReady(Playable playable);

        void onEndPlay(Playable playable);

        void updatePlayingProgress(Playable playable, long curPosition);
    }

    protected final Context context;
    protected AudioControlListener audioControlListener;
    protected Playable currentPlayable;
    private MediaPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (player != null && audioControlListener != null) {
                audioControlListener.updatePlayingProgress(currentPlayable, player.getCurrentPosition());
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public BaseAudioControl(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Stops what plays and starts playable from its beginning, followed by listener. */
    protected void startAudio(final Playable playable, AudioControlListener listener) {
        stopAudio();
        currentPlayable = playable;
        audioControlListener = listener;
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                if (audioControlListener != null) {
                    audioControlListener.onAudioControllerReady(playable);
                }
                handler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopAudio();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopAudio();
                return true;
            }
        });
        try {
            player.setDataSource(playable.getPath());
            player.prepareAsync();
        } catch (Exception e) {
            stopAudio();
        }
    }

    /** Ends the sound being played, if any, and tells the listener. */
    public void stopAudio() {
        handler.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
            player = null;
        }
        Playable ended = currentPlayable;
        currentPlayable = null;
        if (ended != null && audioControlListener != null) {
            audioControlListener.onEndPlay(ended);
        }
    }

    /** The sound being played, or null. */
    public Playable getPlayingAudio() {
        return currentPlayable;
    }

    public AudioControlListener getAudioControlListener() {
        return audioControlListener;
    }

    public void changeAudioControlListener(AudioControlListener listener) {
        audioControlListener = listener;
    }
}
