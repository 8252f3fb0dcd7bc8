/*
 * Router action that opens ManagePhotoActivity for the current user. It passes that user's album
 * photo list, serialized with JsonUtil, under the "album_photo" extra. Nothing is read from the
 * uri, so create passes null.
 */
package link.router.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.chat.peita.module.mine.ManagePhotoActivity;

import app.base.common.util.JsonUtil;
import app.data.model.UserProfile2;
import app.model.data.api.UserApi2;
import java.util.ArrayList;

/**
 * mimilive://myphotos: opens the manager of the own album (ManagePhotoActivity, extra
 * "album_photo": the photos as JSON).
 */
public class MyPhotosAction extends ChatAction {

    public MyPhotosAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static MyPhotosAction create(Activity activity) {
        return new MyPhotosAction(activity, null);
    }

    @Override
    public void execute() {
        UserProfile2 me = UserApi2.getCurrentUser();
        Intent intent = new Intent(activity, ManagePhotoActivity.class);
        // A missing albumPhoto is replaced by an empty list, so the extra is never built from
        // null. getCurrentUser() is dereferenced without a check, so a current user must exist.
        intent.putExtra("album_photo", JsonUtil.toJson(me.albumPhoto != null ? me.albumPhoto.list : new ArrayList<>()));
        activity.startActivity(intent);
    }
}
