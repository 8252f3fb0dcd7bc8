/*
 * Requests the callee's join info from SessionApi and opens the call screen once it arrives. The
 * call type goes both into the request and into the screen.
 */
package core.main.app.call;

import android.app.Activity;

import com.dalretec.modellib.data.model.JoinInfo;
import com.netease.nim.nertc.view.NertcCallActivity;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import app.base.common.util.ToastUtils;
import app.model.core.api.SessionApi;
import lib.model.data.net.callback.HttpCallback;

/**
 * Starts an outgoing call: asks the server for the call's join info (video or voice), then opens
 * the call screen (NertcCallActivity.startCallOther). A refused call shows the server's message as
 * a toast.
 */
public class CallLauncher {
    public static void startCall(final Activity activity, final String userId, final AVChatType type) {
        // Nothing opens until the server answers, so the activity passed in must still be usable
        // when the callback runs.
        SessionApi.join(userId, type).subscribe(new HttpCallback<JoinInfo>() {
            @Override
            public void onSuccess(JoinInfo joinInfo) {
                // The call type reaches the screen as its raw value from getValue, beside the join
                // info and the callee id.
                NertcCallActivity.startCallOther(activity, joinInfo, userId, type.getValue());
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
