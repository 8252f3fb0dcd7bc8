/*
 * Exposes the user endpoints of the app server as static calls. Each method builds a UserApi
 * through ApiClient.create, passes its arguments with null in the slots it does not use, and
 * composes ApiClient.unwrap so callers receive the payload. getLoginUser and getCurrentUser read
 * UserCache and make no request. sign() hashes its values together with the cached session token,
 * and faceTipMan, callFaceOut, grabRedPacket and getRedPacketDetails send that signature; the
 * token goes into it only while a session is cached. Methods returning Observable convert the
 * Single with toObservable, so they still emit one item and complete.
 */
package app.model.data.api;

import app.api.ApiClient;
import app.api.ApiResponse2;
import app.data.model.IdNameItem;
import app.data.model.ItemListResponse;
import app.data.model.LoginUser;
import app.data.model.NoticeTaskResponse;
import app.data.model.RechargeTip;
import app.data.model.TitleText;
import app.data.model.UserInfo3;
import app.data.model.UserListResponse;
import app.data.model.UserProfile2;
import app.data.model.WxLoginResult;
import app.data.realm.UserCache;
import app.nearby.api.UrlService;
import app.nearby.api.UserApi;
import com.dalretec.modellib.data.model.CallRecordEntity;
import com.dalretec.modellib.data.model.RandomBoxPrizeResult;
import com.dalretec.modellib.data.model.msg.RandomBoxCheckInfo;
import com.dalretec.modellib.data.model.UserRecentInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * User calls of the app server (app.nearby.api.UserApi), unwrapped from the envelope, run on io
 * and delivered on the main thread. A failing reply arrives as an ApiError.
 */
public class UserApi2 {
    /**
     * The area code sent with every mobile number, by sendVerifyCode, codeLogin and login alike.
     */
    private static final String AREA_CODE = "86";
    /** verifycode.php type of the code sent for a login. */
    private static final int CODE_TYPE_LOGIN = 1;

    /**
     * No service instance is held in a field; every call asks ApiClient.create for one.
     */
    private static UserApi api() {
        return ApiClient.create(UserApi.class);
    }

    /**
     * The session saved at login, or null while nobody is logged in. No HTTP.
     */
    public static LoginUser getLoginUser() {
        return UserCache.getInstance().getLoginUser();
    }

    /**
     * Asks for a login code for mobile; the three trailing arguments are passed as null.
     */
    public static Single<ApiResponse2> sendVerifyCode(String mobile) {
        return api().sendVerifyCode(CODE_TYPE_LOGIN, AREA_CODE, mobile, null, null, null)
                .compose(ApiClient.<ApiResponse2>unwrap());
    }

    /**
     * Logs in with the code that sendVerifyCode had sent; the four trailing arguments are null.
     */
    public static Single<LoginUser> codeLogin(String mobile, String code) {
        return api().codeLogin(AREA_CODE, mobile, code, null, null, null, null)
                .compose(ApiClient.<LoginUser>unwrap());
    }

    /**
     * The password goes in fourth place, after a null third argument; the remaining four slots are
     * null as well.
     */
    public static Single<LoginUser> login(String mobile, String password) {
        return api().loginWithPassword(AREA_CODE, mobile, null, password, null, null, null, null)
                .compose(ApiClient.<LoginUser>unwrap());
    }

    /**
     * The second argument is always null here.
     */
    public static Single<UserProfile2> getUserInfo(String userId) {
        return api().getUserInfo(userId, null)
                .compose(ApiClient.<UserProfile2>unwrap());
    }

    /** The own profile cached at login. No HTTP. */
    public static UserProfile2 getCurrentUser() {
        return UserCache.getInstance().getUserProfile();
    }

    /**
     * follow and unfollow reply with nothing but the envelope, so success means the Single
     * emitting it.
     */
    public static Single<ApiResponse2> follow(String userId) {
        return api().addFollow(userId).compose(ApiClient.<ApiResponse2>unwrap());
    }

    public static Single<ApiResponse2> unfollow(String userId) {
        return api().deleteFollow(userId).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** A dice roll of a call: the point ("1" to "6") as the server rolled it. */
    public static Observable<String> getCallDice() {
        return api().getTouziText().compose(ApiClient.<String>unwrap()).toObservable();
    }

    /** The tip shown to a callee whose face the call does not show. */
    public static Single<TitleText> getFacePop() {
        return api().getCallNoFaceTip().compose(ApiClient.<TitleText>unwrap());
    }

    /** Checks a frame of the own video (Base64 JPEG) for a face; fails when none is found. */
    public static Single<ApiResponse2> verifyFaceCall(String image) {
        return api().analyzeFaceDetection(image).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /**
     * Tells the other party (calledId: the one the notice goes to) of the call in channelId that the
     * own face is not shown. callTime (how long the call has lasted) is not sent: the server knows
     * the call. Signed over channelId.
     */
    public static Single<ApiResponse2> faceTipMan(String calledId, String channelId, String callTime) {
        // Seconds since the epoch, e.g. 12345 ms gives "12"; the same string goes into the request
        // and into the signature.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        return api().sendCallNotice(calledId, channelId, timestamp, sign(channelId, timestamp))
                .compose(ApiClient.<ApiResponse2>unwrap());
    }

    /**
     * The callee (selfId) closes her video on the face check: the call in channelId with the
     * caller peerId earns her nothing from now (callTime is not sent, as above). Signed over
     * channelId.
     */
    public static Single<ApiResponse2> callFaceOut(String selfId, String peerId, String channelId, String callTime) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // peerId is passed before selfId, following the parameter order of reportNoIncomeCall.
        return api().reportNoIncomeCall(peerId, selfId, channelId, timestamp, sign(channelId, timestamp))
                .compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** Whether the user's WeChat id can be looked up, and what it costs. */
    public static Single<WxLoginResult> checkWeChat(String userId) {
        return api().lookUpWeChat(userId).compose(ApiClient.<WxLoginResult>unwrap());
    }

    public static Single<NoticeTaskResponse> getNoticeTask() {
        return api().getNoticeTask().compose(ApiClient.<NoticeTaskResponse>unwrap());
    }

    /** The calls of one day (yyyy-MM-dd); type is my_call (made) or my_answer (answered). */
    public static Single<List<CallRecordEntity>> getCallRecords(String date, String type) {
        return api().getCallLog(date, type).compose(ApiClient.<List<CallRecordEntity>>unwrap());
    }

    /** Who viewed my profile. */
    public static Single<List<UserInfo3>> getVisitorList() {
        // The only argument is passed as null.
        return api().getFollowViewList(null).compose(ApiClient.<List<UserInfo3>>unwrap());
    }

    /** Fetches a manager's action address (a security menu target); the reply tells only success. */
    public static Observable<ApiResponse2> doManagerOption(String url) {
        // Goes through UrlService instead of UserApi because the target is a whole url rather than
        // a fixed endpoint.
        return ApiClient.create(UrlService.class).fetchUrl(url).compose(ApiClient.<ApiResponse2>unwrap()).toObservable();
    }

    /** The users I follow (tab 1). */
    public static Single<List<UserInfo3>> getFollowList() {
        // "1" picks the tab; the other three arguments are null.
        return api().getFollowList("1", null, null, null).compose(ApiClient.<List<UserInfo3>>unwrap());
    }

    /** My close friends (qingmi). */
    public static Single<List<UserRecentInfo>> getCloseFriends() {
        return api().getQingmiList(null, null).compose(ApiClient.<List<UserRecentInfo>>unwrap());
    }

    /** Grabs a red packet of a chat; the request is signed with the session token. */
    public static Single<RechargeTip> grabRedPacket(String redPacketId, String scene) {
        // Passed to openRedPacket as a long but signed in its String form, so the signed text is
        // redPacketId followed by the seconds, e.g. "rp9" and 12 give "rp912", then the token.
        long timestamp = System.currentTimeMillis() / 1000;
        return api().openRedPacket(redPacketId, timestamp, sign(redPacketId, String.valueOf(timestamp)), scene)
                .compose(ApiClient.<RechargeTip>unwrap());
    }

    /** Whether a random box of a chat is still closed (status "0") or already opened ("1"). */
    public static Observable<RandomBoxCheckInfo> checkRandomBox(String boxId) {
        return api().checkBoxOpen(boxId).compose(ApiClient.<RandomBoxCheckInfo>unwrap()).toObservable();
    }

    /** Opens a random box: the prize it held. */
    public static Single<RandomBoxPrizeResult> openRandomBox(String boxId) {
        return api().openRandomBox(boxId).compose(ApiClient.<RandomBoxPrizeResult>unwrap());
    }

    /** Who grabbed how much of a red packet; signed like grabRedPacket. */
    public static Single<UserListResponse> getRedPacketDetails(String redPacketId) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        return api().getRedPacketDetails(redPacketId, timestamp, sign(redPacketId, timestamp))
                .compose(ApiClient.<UserListResponse>unwrap());
    }

    /** Uploads a text log as the file fileName. */
    public static Single<ApiResponse2> uploadLog(String fileName, String text) {
        // The text becomes a UTF-8 plain-text body inside a multipart part named "file"; fileName
        // is the only name the server gets.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), text);
        return api().uploadErrorLog(MultipartBody.Part.createFormData("file", fileName, body))
                .compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** Uploads the file at path (part "file"): the url the server keeps it under. */
    public static Single<String> uploadFile(String path) {
        // Nothing is read from disk here: OkHttp opens the file when it writes the body, so a
        // missing path fails the Single at that point and does not throw from this method.
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return api().uploadFile(MultipartBody.Part.createFormData("file", file.getName(), body))
                .compose(ApiClient.<Map<String, String>>unwrap())
                .map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> reply) {
                        // Takes the "url" entry of the reply; if it is absent the mapper returns
                        // null, which RxJava 2 turns into a NullPointerException error.
                        return reply.get("url");
                    }
                });
    }

    /** Sets the own avatar to the uploaded image url. */
    public static Single<UserUpdateResp> updateAvatar(String url) {
        // The url goes in fifth place; every other field of updateUserProfile is passed as null.
        return api().updateUserProfile(null, null, null, null, url, null, null)
                .compose(ApiClient.<UserUpdateResp>unwrap());
    }

    /**
     * Binds a third-party account (type 1 = WeChat) to the logged-in user; loginToken is the
     * session's, accessToken the account's. rebind "1" takes the account over from another user.
     */
    public static Single<UserUpdateResp> thirdLogin(String openId, String unionId, int type, String avatarUrl,
                                                    String loginToken, String accessToken, String rebind) {
        // All seven arguments are passed through unchanged, in the same order.
        return api().thirdLogin(openId, unionId, type, avatarUrl, loginToken, accessToken, rebind)
                .compose(ApiClient.<UserUpdateResp>unwrap());
    }

    /** The labels one can choose in a scene. */
    public static Single<List<IdNameItem>> getLabelList(String scene) {
        return api().getLabels(scene).compose(ApiClient.<List<IdNameItem>>unwrap());
    }

    /** Saves the own labels of a scene; idsJson is a JSON array of label ids. */
    public static Single<ApiResponse2> saveLabelList(String scene, String idsJson) {
        return api().addLabel(scene, idsJson).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** MD5 (hex) of the values followed by the session token. */
    public static String sign(String... values) {
        StringBuilder text = new StringBuilder();
        // Values are joined in the order given, with nothing between them.
        for (String value : values) text.append(value);
        LoginUser user = getLoginUser();
        // With no session nothing is appended, so the hash covers only the values.
        text.append(user != null ? user.token : "");
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
            // Signum 1 keeps the digest positive, and %032x pads with leading zeros: BigInteger
            // drops leading zero bytes, so a digest starting 0x0f would otherwise print fewer than
            // 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // MD5 and UTF-8 are required on every Java platform; this converts the checked
            // exceptions into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /** Replaces the album with the photos of allAlbumJson (a JSON array of urls). */
    public static Single<ItemListResponse> setAlbum(String allAlbumJson) {
        return api().setAlbumPhoto(allAlbumJson).compose(ApiClient.<ItemListResponse>unwrap());
    }
}
