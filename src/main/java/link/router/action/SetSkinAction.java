/*
 * Router action without parameters that opens BeautySettingActivity through Navigator.start.
 * create passes a null uri, since execute never reads it.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.module.mine.BeautySettingActivity;
import common.app.main.Navigator;

/**
 * mimilive://setskin: opens the beauty (skin) setting.
 */
public class SetSkinAction extends ChatAction {

    public SetSkinAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static SetSkinAction create(Activity activity) {
        return new SetSkinAction(activity, null);
    }

    @Override
    public void execute() {
        Navigator.start(activity, BeautySettingActivity.class);
    }
}
