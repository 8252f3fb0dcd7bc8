/*
 * Owns one shared KSYTextureView and forwards its playback events to a weakly held PlayerListener.
 * preparePlayer or createPlayer builds a new view after releasing any previous one, registers this
 * object for prepared, error, buffering, completion and info events, and starts async preparation.
 * playFile then reuses that view for another source. Paths pass through resolvePath before they
 * reach the player. Most control methods do nothing while no player exists, and release clears it.
 */
package app.player.ksy;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;

import app.base.common.util.MediaPathHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 视频播放控制
 */

public class VideoPlayerManager implements
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnInfoListener {

    public static final String TAG = "VideoPlayerManager";

    /**
     * Returns null when no listener was set or it has been collected, which is why each callback
     * checks it first.
     */
    public PlayerListener getListener() {
        return listenerRef == null ? null : listenerRef.get();
    }

    /**
     * Held weakly, so the manager does not keep the listener's owner alive; the caller must keep
     * its own reference.
     */
    public void setListener(PlayerListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    public WeakReference<PlayerListener> listenerRef;

    public long position;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static VideoPlayerManager getInstance() {
        if (null == instance) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    public KSYTextureView getPlayer() {
        return player;
    }

    public void release() {
        if (null != player) {
            player.release();
            // Nulling the field turns the guarded control methods into no-ops until a player is
            // prepared again.
            player = null;
        }
    }

    public void resume() {
        // Resumes only a player that reports itself playable, bringing it back to the foreground
        // first.
        if (null != player && player.isPlayable()) {
            player.runInForeground();
            player.start();
        }
    }

    public void start() {
        if (null != player) {
            player.start();
        }
    }

    public void stop() {
        if (null != player) {
            player.stop();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Each event callback forwards to the listener without the player's arguments.
        if (getListener() != null) {
            getListener().onCompletion();
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (getListener() != null) {
            getListener().onError();
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {

    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (getListener() != null) {
            getListener().onInfo();
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (getListener() != null) {
            getListener().onPrepared();
        }
    }

    public interface PlayerListener {
        void onCompletion();

        void onError();

        void onInfo();

        void onPrepared();

        void onPaused(long stopPosition);
    }

    public static VideoPlayerManager instance;

    public KSYTextureView player;

    public VideoPlayerManager() {

    }


    /**
     * Uses volume 100 and no looping.
     */
    public KSYTextureView createPlayer(Context cxt, String path) {
        return preparePlayer(cxt, path, 100, false);
    }

    public KSYTextureView preparePlayer(Context cxt, String path, int vol,
                                       final boolean isLoop) {
        // Any earlier player is released before initPlayer replaces the field with a new view.
        if (null != player) {
            player.release();
        }
        initPlayer(cxt, path, vol, isLoop);
        return player;
    }

    public void setPaused(boolean paused) {
        if (null != player) {
            if (paused) {
                player.pause();
            } else {
                player.start();
            }
        }
    }

    /**
     * 播放
     *
     * @param pathName
     */
    public void playFile(String pathName, long startTime) {
        // Needs a player built by preparePlayer; start is called right after prepareAsync and,
        // when startTime is positive, after a seek to it.
        if (null == player || player.getContext() == null) {
            return;
        }
        try {
            player.reset();
            player.setDataSource(resolvePath(player.getContext(), pathName));
            player.prepareAsync();
            if(startTime > 0){
                player.seekTo(startTime);
            }
            player.runInForeground();
            player.start();
        } catch (IOException e) {
            // A failed data source is reported to the listener as an IO error.
            onError(player, MediaPlayer.MEDIA_ERROR_IO, 0);
        }
    }


    private void initPlayer(Context cxt, String path, float vol,
                            Boolean isLoop) {
        player = new KSYTextureView(cxt);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        player.setLooping(isLoop);
        player.setLayoutParams(layoutParams);
        player.setBackgroundColor(0);
        // Registering this object for each event is what routes player events to the listener.
        player.setOnInfoListener(this);
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setVolume(vol, vol);
        player.setVideoScalingMode(1);
        try {
            // An IO failure while setting the source is logged and then forwarded through onError.
            path = resolvePath(cxt, path);
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            onError(player, MediaPlayer.MEDIA_ERROR_IO, 0);
        }

    }

    /**
     * 解析路径
     * @param cxt
     * @param path
     * @return
     */
    public String resolvePath(Context cxt, String path) {
        // Delegates to MediaPathHelper, which returns its cached path for the given one.
        return MediaPathHelper.getInstance().getCachedPath(cxt, path);
    }

    public void seekAndStart(long currentPosition) {
        // Requires an existing player, since player is used here without a null check.
        player.seekTo(currentPosition);
        player.start();
    }

    public void setVolume(float vol) {
        if (null != player) {
            // The same volume is applied to the left and right channels.
            player.setVolume(vol, vol);
        }

    }
}
