/*
 * Router action that builds a short plain-text report and uploads it through UserApi2.uploadLog
 * under the name "nim_log.txt". The report holds the logged-in account id, the device model, the
 * SDK level and the current time. The outcome is shown as a toast.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;

import app.api.ApiResponse2;
import app.base.common.util.ToastUtils;
import app.model.data.api.UserApi2;
import com.chat.peita.R;
import java.util.Date;
import lib.model.data.net.callback.HttpCallback;

/**
 * mimilive://nim_log_upload: uploads a log of the IM client (account, device, time) to the server.
 */
public class NimLogUploadAction extends ChatAction {

    public NimLogUploadAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static NimLogUploadAction create(Activity activity) {
        return new NimLogUploadAction(activity, null);
    }

    @Override
    public void execute() {
        // The report has one key=value pair per line, joined with \n. getLoginUser() is
        // dereferenced directly, so a logged-in user is required.
        String log = "account=" + UserApi2.getLoginUser().userId + "\nmodel=" + Build.MODEL
                + "\nsdk=" + Build.VERSION.SDK_INT + "\ntime=" + new Date();
        UserApi2.uploadLog("nim_log.txt", log).subscribe(new HttpCallback<ApiResponse2>() {
            @Override
            public void onSuccess(ApiResponse2 data) {
                // Success shows a fixed string resource, while onError shows whatever message the
                // callback hands over.
                ToastUtils.show(R.string.router_log_uploaded);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
