/*
 * Static wrappers over the app server's call endpoints (VideoApi), each piped through
 * ApiClient.unwrap. join and session fetch a call's terms and open it, sessionVerify marks the
 * answer, and cdrSession records the end. endData fetches the summary afterwards. session,
 * sessionVerify and cdrSession each pass UserApi2.sign(channelId), so the same channel id ties
 * those steps together. The upload methods build multipart bodies and share one private upload
 * method.
 */
package app.model.core.api;

import com.dalretec.modellib.data.model.JoinInfo;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.api.ApiClient;
import app.api.ApiResponse2;
import app.data.model.ProfileDetail;
import app.model.data.api.UserApi2;
import app.nearby.api.VideoApi;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Call calls of the app server (app.nearby.api.VideoApi), unwrapped from the envelope, run on io
 * and delivered on the main thread.
 */
public class SessionApi {

    /**
     * Every call gets its proxy from ApiClient.create, so no proxy is held here.
     */
    private static VideoApi api() {
        return ApiClient.create(VideoApi.class);
    }

    /** What a call to the user needs before it rings (price, tips, ...): video or voice join. */
    public static Single<JoinInfo> join(String userId, AVChatType type) {
        // Only AVChatType.VIDEO uses getJoinInfo; every other type, voice included, goes to
        // joinAudio.
        return (type == AVChatType.VIDEO ? api().getJoinInfo(userId) : api().joinAudio(userId))
                .compose(ApiClient.<JoinInfo>unwrap());
    }

    /** The end-of-call summary of a call: the earnings of the called user, or users to call next. */
    public static Single<ProfileDetail> endData(String calledId, String callerId, String chatId, String startTime, String callTime) {
        // All five values are passed unchanged to the talkClone endpoint.
        return api().talkClone(calledId, callerId, chatId, startTime, callTime).compose(ApiClient.<ProfileDetail>unwrap());
    }

    /**
     * Opens the session of a call on the callee's side (caller, callee, the call's channel and
     * stream type "VIDEO"/"AUDIO"): what the call costs and pays. Signed over the channel.
     */
    public static Single<JoinInfo> session(String callerId, String calledId, String channelId, String streamType) {
        // The signature covers only the channel id, not the caller or callee ids.
        return api().startSession(callerId, calledId, channelId, streamType, UserApi2.sign(channelId))
                .compose(ApiClient.<JoinInfo>unwrap());
    }

    /**
     * The callee answers the call: the server starts counting it. uid is the callee's id in the
     * media channel (null for none). Signed over the channel.
     */
    public static Single<JoinInfo> sessionVerify(String callerId, String calledId, String channelId, String streamType,
                                                 String uid) {
        // uid is passed after the signature, in the endpoint's last position.
        return api().verifyCdrWithCid(callerId, calledId, channelId, streamType, UserApi2.sign(channelId), uid)
                .compose(ApiClient.<JoinInfo>unwrap());
    }

    /**
     * The record of a call's end: status (success, reject, caller_hangup, timeout), cdrType ("2"
     * video, "1" voice), who hung up and the seconds talked. Signed over the channel.
     */
    public static Single<ApiResponse2> cdrSession(String calledId, String callerId, String channelId, String status,
                                                  String cdrType, String hangUpUser, String callTime) {
        // The endpoint puts an unset null before callTime, and takes hangUpUser after callTime, so
        // the order differs from this method's parameters.
        return api().reportCdr(calledId, callerId, channelId, status, cdrType, null, callTime, hangUpUser,
                UserApi2.sign(channelId)).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** Uploads a snapshot of the own video in the call channelId (as JPEG) to url; clubRoomId 0 for a call. */
    public static Single<ApiResponse2> uploadSnapshot(String url, Bitmap snapshot, String channelId, int clubRoomId) {
        // The bitmap is compressed in memory at JPEG quality 80, so the whole image is held as a
        // byte array before it is sent.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        snapshot.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), jpeg.toByteArray());
        // The part is named "file" and its file name is the channel id plus ".jpg", so channel
        // "ch42" uploads as ch42.jpg.
        return upload(url, MultipartBody.Part.createFormData("file", channelId + ".jpg", body), channelId, clubRoomId);
    }

    /** Uploads the snapshot file at path of the call channelId to url. */
    public static Single<ApiResponse2> stream(String url, String path, String channelId) {
        // The file keeps its own name, and its bytes are read from disk when OkHttp writes the
        // request.
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // clubRoomId is always 0 on this path.
        return upload(url, MultipartBody.Part.createFormData("file", file.getName(), body), channelId, 0);
    }

    /**
     * Wraps the channel id and club room id as plain-text parts next to the file part and posts
     * them all to the given address.
     */
    private static Single<ApiResponse2> upload(String url, MultipartBody.Part file, String channelId, int clubRoomId) {
        MediaType text = MediaType.parse("text/plain");
        // The two nulls leave the endpoint's other optional parts out.
        return api().uploadToUrl(url, file, RequestBody.create(text, channelId), null,
                RequestBody.create(text, String.valueOf(clubRoomId)), null).compose(ApiClient.<ApiResponse2>unwrap());
    }
}
