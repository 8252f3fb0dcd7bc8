/*
 * A route with no parameters that starts FishGameActivity from the screen where the link was
 * tapped.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.module.game.FishGameActivity;
import common.app.main.Navigator;

/**
 * mimilive://fish_game: opens the fishing game.
 */
public class FishGameAction extends ChatAction {

    public FishGameAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    /**
     * Takes no link, so uri is null and query must never be called.
     */
    public static FishGameAction create(Activity activity) {
        return new FishGameAction(activity, null);
    }

    @Override
    public void execute() {
        Navigator.start(activity, FishGameActivity.class);
    }
}
