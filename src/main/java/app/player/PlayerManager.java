/*
 * Holds one shared KSYTextureView for the app through a lazily created singleton. createPlayer
 * releases any existing view before making a new one, so the manager keeps at most one player.
 * releasePlayer frees it and clears the field, after which getPlayer returns null until
 * createPlayer runs again.
 */
package app.player;

import android.content.Context;

import com.ksyun.media.player.KSYTextureView;

public class PlayerManager {
    public static PlayerManager instance;
    public static PlayerManager getInstance() {
        if (instance == null) {
            synchronized (PlayerManager.class) {
                if (instance == null) {
                    instance = new PlayerManager();
                }
            }
        }
        return instance;
    }

    public KSYTextureView player;

    public void createPlayer(Context context) {
        if (player != null) {
            player.release();
            player = null;
        }
        player = new KSYTextureView(context);
    }

    public KSYTextureView getPlayer() {
        return player;
    }

    public void releasePlayer() {
        if (player != null)
            player.release();

        player = null;
    }
}
