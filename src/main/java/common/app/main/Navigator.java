package common.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.chat.peita.MainActivity;
import com.chat.peita.ui.activity.EditMainActivity;
import com.chat.peita.ui.activity.WebViewActivity;

/**
 * Opens the app's screens.
 */
public class Navigator {

    public static void start(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the main screen as the only screen of the task. */
    public static void startMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** Opens the page that completes a new user's profile. */
    public static void startNextPage(Context context) {
        start(context, EditMainActivity.class);
    }

    public static void openWeb(Context context, String url, String title, boolean showTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_TITLE, title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens a user's profile page. The page (FriendDetailsActivity, extra "friendid") joins the
     * build with the profile issue, so it is named here by class name.
     */
    public static void openProfile(Context context, String userId) {
        Intent intent = new Intent().setClassName(context, "com.chat.peita.module.home.FriendDetailsActivity");
        intent.putExtra("friendid", userId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
