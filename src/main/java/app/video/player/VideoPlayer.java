/*
 * Keeps one shared video player view behind a lazily created singleton and relays its prepare,
 * info, error, completion and pause events to a single PlayerListener. playCached and
 * playUrlWithVolume release any current player and build a new full-size view, which prepares
 * asynchronously from either a cached local path or the raw URL. The caller places the returned
 * view. playFromPosition and playUrl instead reset and reload the existing view, and do nothing
 * when none exists. After release drops the view, the null-checked controls do nothing until
 * another play call builds a new one.
 */
package app.video.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ksyun.media.player.IMediaPlayer;
import com.netease.nim.rabbit.mvideoplayer.MyKSYTextureView;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;

import app.base.common.util.MediaPathHelper;

import java.io.IOException;

/**
 * 视频播放辅助器
 */
public class VideoPlayer implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener {

    public static final String TAG = "VideoPlayer";

    /**
     * getInstance creates this only when it is still null, so every caller of getInstance shares
     * the same player and listener.
     */
    public static VideoPlayer instance;

    /**
     * Only one listener is kept; setListener replaces the previous one. While it is null, every
     * callback is dropped.
     */
    public PlayerListener listener;

    public MyKSYTextureView player;

    public static VideoPlayer getInstance() {
        if (instance == null) {
            instance = new VideoPlayer();
        }
        return instance;
    }


    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }


    public MyKSYTextureView getPlayer() {
        return player;
    }

    public boolean isPlayingOrEmpty() {
        // Returns true when there is no player, as well as when the player is playing.
        return player == null || player.isPlaying();
    }

    public void release() {
        if (player != null) {
            // Nulling the field after release makes later null-checked calls skip the released
            // view.
            player.release();
            player = null;
        }
    }

    public MyKSYTextureView playCached(Context context, String url, int volume) {
        // The previous view is released before the init method overwrites the field with a newly
        // built one.
        if (player != null) {
            player.release();
        }
        initCachedPlayer(context, url, volume);
        return player;
    }

    public MyKSYTextureView playUrlWithVolume(Context context, String url, int volume) {
        if (player != null) {
            player.release();
        }
        initUrlPlayer(context, url, volume);
        return player;
    }

    public MyKSYTextureView playCachedDefault(Context context, String url) {
        // Delegates with a volume of 100, which is widened to float and applied to both channels.
        return playCached(context, url, 100);
    }

    /**
     * Listeners are registered before prepareAsync so onPrepared reaches the listener. Playback
     * uses the cached local path for the URL. An IOException leaves the player unprepared and is
     * passed to the listener as MEDIA_ERROR_IO.
     */
    private void initCachedPlayer(Context context, String url, float volume) {
        player = new MyKSYTextureView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        player.setLayoutParams(layoutParams);
        player.setOnInfoListener(this);
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setVolume(volume, volume);
        player.setVideoScalingMode(2);
        try {
            String cachedPath = getCachedPath(context, url);
            player.setDataSource(cachedPath);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            onError(player, MediaPlayer.MEDIA_ERROR_IO, 0);
        }
    }

    /**
     * 暂停
     *
     * @param paused true：暂停，false：开始播放
     */
    public void setPaused(boolean paused) {
        if (paused) {
            player.pause();
        } else {
            player.start();
        }
    }

    /**
     * Reuses the existing player with a new cached source, reset and prepared again. It seeks only
     * when position is above 0 and does nothing without a player.
     */
    public void playFromPosition(String url, long position) {
        if (player != null && player.getContext() != null) {
            try {
                player.reset();
                player.setDataSource(getCachedPath(player.getContext(), url));
                player.prepareAsync();
                if (position > 0) {
                    player.seekTo(position);
                }
                // Like resumeInForeground, this switches the view to foreground mode and then
                // starts playback.
                player.runInForeground();
                player.start();
            } catch (IOException e) {
                // This path logs through the NIM logger, whereas the init methods print the stack
                // trace. Either way, the listener receives MEDIA_ERROR_IO.
                AbsNimLog.e(TAG, e.getMessage());
                onError(player, MediaPlayer.MEDIA_ERROR_IO, 0);
            }
        }
    }

    /**
     * Works like playFromPosition, but uses the URL directly instead of its cached path and never
     * seeks.
     */
    public void playUrl(String url) {
        if (player != null && player.getContext() != null) {
            try {
                player.reset();
                player.setDataSource(url);
                player.prepareAsync();
                player.runInForeground();
                player.start();
            } catch (IOException e) {
                AbsNimLog.e(TAG, e.getMessage());
                onError(player, MediaPlayer.MEDIA_ERROR_IO, 0);
            }
        }
    }

    public void setVolume(float volume) {
        // Skipped when no player exists; otherwise the same value is applied to the left and right
        // channels.
        if (player != null)
            player.setVolume(volume, volume);
    }

    /**
     * Same setup as initCachedPlayer, except the URL is used directly as the data source rather
     * than mapped to a cached path.
     */
    private void initUrlPlayer(Context context, String url, float volume) {
        player = new MyKSYTextureView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        player.setLayoutParams(layoutParams);
        player.setOnInfoListener(this);
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setVolume(volume, volume);
        player.setVideoScalingMode(2);
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            onError(player, MediaPlayer.MEDIA_ERROR_IO, 0);
        }
    }

    public void pauseInBackground() {
        // Acts only while playing. The current position is read and sent to the listener before
        // the view is put in background mode and paused.
        if (player != null && player.isPlaying()) {
            if (getListener() != null) {
                getListener().onPaused(player.getCurrentPosition());
            }
            player.runInBackground(true);
            player.pause();
        }
    }

    public void resumeInForeground() {
        // Resumes only when the player reports it is playable. It switches the view back to
        // foreground mode before starting.
        if (player != null && player.isPlayable()) {
            player.runInForeground();
            player.start();
        }
    }

    public String getCachedPath(Context context, String url) {
        // Delegates the mapping from URL to local path to the shared MediaPathHelper instance.
        return MediaPathHelper.getInstance().getCachedPath(context, url);
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (getListener() != null) {
            getListener().onCompletion();
        }
    }

    /**
     * Also invoked directly, with MEDIA_ERROR_IO and extra 0, when setting a data source throws.
     * Only the what code reaches the listener.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (getListener() != null) {
            getListener().onError(what);
        }
        return false;
    }

    /**
     * Every info event reaches the listener as a bare onInfo call whatever its code, and the code
     * itself is only logged.
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        Log.d("singleVideoView", "onInfo: " + what);
        if (getListener() != null) {
            getListener().onInfo();
        }
        return false;
    }

    /**
     * Buffering progress is ignored.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {

    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Logs the current listener, even when it is null, at error level before notifying it.
        Log.e("singleVideoView", "onPrepared: " + getListener());
        if (getListener() != null) {
            getListener().onPrepared();
        }
    }

    public PlayerListener getListener() {
        return listener;
    }

    public interface PlayerListener {

        void onPrepared();

        void onError(int error);

        void onInfo();

        void onCompletion();

        void onPaused(long currentPosition);
    }

}
