package core.main.app.call;

import android.app.Activity;
import android.content.Intent;

import com.dalretec.modellib.data.model.JoinInfo;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import app.base.common.util.ToastUtils;
import app.model.core.api.SessionApi;
import lib.model.data.net.callback.HttpCallback;

/**
 * Starts an outgoing call: asks the server for the call's join info (video or voice), then opens
 * the call screen com.netease.nim.nertc.view.NertcCallActivity with the extras its startCallOther
 * puts. That screen is not compiled into this build yet, so it is started by class name. A refused
 * call shows the server's message as a toast.
 */
public class CallLauncher {
    private static final String CALL_ACTIVITY = "com.netease.nim.nertc.view.NertcCallActivity";

    public static void startCall(final Activity activity, final String userId, final AVChatType type) {
        SessionApi.join(userId, type).subscribe(new HttpCallback<JoinInfo>() {
            @Override
            public void onSuccess(JoinInfo joinInfo) {
                Intent intent = new Intent().setClassName(activity, CALL_ACTIVITY);
                intent.putExtra("KEY_JOIN_INFO", joinInfo);
                intent.putExtra("invent_call_received", false);
                intent.putExtra("KEY_ACCOUNT", userId);
                intent.putExtra("KEY_IN_CALLING", false);
                intent.putExtra("KEY_CALL_TYPE", type.getValue());
                activity.startActivity(intent);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
