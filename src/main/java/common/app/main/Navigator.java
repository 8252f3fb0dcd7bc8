package common.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.chat.peita.MainActivity;
import com.chat.peita.module.home.FriendDetailsActivity;
import com.chat.peita.module.blogs.BlogDetailActivity;
import com.chat.peita.module.blogs.BlogPublishActivity;
import com.chat.peita.module.video.VideoPlayerActivity;
import com.chat.peita.ui.activity.EditMainActivity;
import com.chat.peita.ui.activity.UserEditInfoActivity;
import com.chat.peita.ui.activity.WebViewActivity;
import com.dalretec.modellib.data.model.msg.RandomBoxData;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.base.common.util.ToastUtils;
import app.data.model.UserProfile2;
import app.model.data.api.UserApi2;
import lib.model.data.net.callback.HttpCallback;
import link.router.action.OpenBoxAction;

/**
 * Opens the app's screens.
 */
public class Navigator {

    public static void start(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens a screen with one string extra. */
    public static void startWithExtra(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls).putExtra(key, value);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the main screen as the only screen of the task. */
    public static void startMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** Opens the main screen as the only screen of the task; it shows the red packet (extra "redpacket") if any. */
    public static void startMain(Activity activity, com.dalretec.modellib.data.model.UserUpdateResp.Redpacket redpacket) {
        Intent intent = new Intent(activity, MainActivity.class).putExtra(MainActivity.EXTRA_REDPACKET, redpacket);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** Opens the login screen as the only screen of the task. */
    public static void startLogin(Activity activity) {
        Intent intent = new Intent(activity, com.chat.peita.module.login.TPLoginActivity.class);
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

    /** Opens a user's profile page. */
    public static void openProfile(Context context, String userId) {
        Intent intent = new Intent(context, FriendDetailsActivity.class);
        intent.putExtra(FriendDetailsActivity.EXTRA_FRIEND_ID, userId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the page that edits the own profile. */
    public static void openEditProfile(Activity activity) {
        activity.startActivity(new Intent(activity, UserEditInfoActivity.class));
    }

    /** Plays a user's profile video, once the server has told which it is. */
    public static void openVideoPreview(final Context context, String userId) {
        UserApi2.getUserInfo(userId).subscribe(new HttpCallback<UserProfile2>() {
            @Override
            public void onSuccess(UserProfile2 profile) {
                startWithExtra(context, VideoPlayerActivity.class, "url", profile.getVideoUrl());
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /** Opens the post publisher; type (extra "type") is the kind of post. */
    public static void openBlogPublish(Activity activity, int type) {
        activity.startActivity(new Intent(activity, BlogPublishActivity.class).putExtra("type", type));
    }

    /**
     * Opens a post (blog, as JSON) on its detail page (BlogDetailActivity, extra "data").
     */
    public static void openBlog(Activity activity, String blogJson, int position) {
        Intent intent = new Intent(activity, BlogDetailActivity.class);
        intent.putExtra("data", blogJson);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    /** Opens the random box of a chat message and shows its prize. */
    @SuppressWarnings("unchecked")
    public static void openRandomBox(Context context, IMMessage message) {
        RandomBoxData box = ((CommonTextMsg<RandomBoxData>) message.getAttachment()).datas;
        OpenBoxAction.create((Activity) context, Uri.parse("mimilive://open_box?boxid=" + Uri.encode(box.id))).execute();
    }

    /** Opens the post publisher for a result to requestCode; type (extra "type") is the kind of post. */
    public static void navigateForResult(Activity activity, int requestCode, int type) {
        activity.startActivityForResult(new Intent(activity, BlogPublishActivity.class).putExtra("type", type), requestCode);
    }
}
