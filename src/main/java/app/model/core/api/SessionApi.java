package app.model.core.api;

import com.dalretec.modellib.data.model.JoinInfo;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import app.api.ApiClient;
import app.nearby.api.VideoApi;
import io.reactivex.Single;

/**
 * Call calls of the app server (app.nearby.api.VideoApi), unwrapped from the envelope, run on io
 * and delivered on the main thread.
 */
public class SessionApi {

    private static VideoApi api() {
        return ApiClient.create(VideoApi.class);
    }

    /** What a call to the user needs before it rings (price, tips, ...): video or voice join. */
    public static Single<JoinInfo> join(String userId, AVChatType type) {
        return (type == AVChatType.VIDEO ? api().getJoinInfo(userId) : api().joinAudio(userId))
                .compose(ApiClient.<JoinInfo>unwrap());
    }
}
