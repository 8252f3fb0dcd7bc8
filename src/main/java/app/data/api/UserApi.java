/*
 * Static wrappers over the app server's user endpoints, one per server call. Each method asks
 * api() for a NearbyApi proxy, calls one endpoint and pipes the result through ApiClient.unwrap.
 * Callers subscribe to the returned Single. No state is shared between calls, and only greet
 * builds anything extra: a signature from its own arguments.
 */
package app.data.api;

import app.api.ApiClient;
import app.api.ApiResponse2;
import app.dynamic.DynamicWrapper;
import app.model.data.api.UserApi2;
import app.nearby.api.NearbyApi;
import com.dalretec.modellib.data.model.UserVideoEntity;
import io.reactivex.Single;

import java.util.List;

/**
 * User actions of the app server (app.nearby.api.NearbyApi), unwrapped from the envelope, run on
 * io and delivered on the main thread.
 */
public class UserApi {

    /**
     * Every call gets its proxy from ApiClient.create, so no proxy is held here.
     */
    private static NearbyApi api() {
        return ApiClient.create(NearbyApi.class);
    }

    /** Reports a user; type is the reason the reporter chose. */
    public static Single<ApiResponse2> report(String userId, int type) {
        // type goes through as an int, unchecked.
        return api().reportUser(userId, type).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** One post (blog) with its details. */
    public static Single<DynamicWrapper> getDynamic(String blogId) {
        return api().getBlogDetail(blogId).compose(ApiClient.<DynamicWrapper>unwrap());
    }

    /**
     * Greets a user (accost.php), signed like UserApi2's signed calls; timestamp is epoch
     * seconds. The reply data is the greeting the server sent (a map with msg, text_ext, ...).
     */
    public static Single<Object> greet(String userId, String timestamp) {
        // The same userId and timestamp strings go both into the request and into UserApi2.sign,
        // so the signature always matches the values sent. The reply is left untyped as Object.
        return api().accostUser(userId, timestamp, UserApi2.sign(userId, timestamp))
                .compose(ApiClient.<Object>unwrap());
    }

    /**
     * Adds the user to the caller's block list through blockUser; the reply carries only the
     * envelope's status.
     */
    public static Single<ApiResponse2> addToBlackList(String userId) {
        return api().blockUser(userId).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /**
     * Undoes addToBlackList through unblockUser.
     */
    public static Single<ApiResponse2> removeFromBlackList(String userId) {
        return api().unblockUser(userId).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** A page of user videos, newest first; tag picks the kind of the feed. */
    public static Single<List<UserVideoEntity>> getUserVideos(String offset, String limit, String tag) {
        // offset and limit travel as strings, exactly as the caller passes them.
        return api().getVideoReview(offset, limit, tag).compose(ApiClient.<List<UserVideoEntity>>unwrap());
    }

    /** Puts the user out of live room roomId (live liveId). */
    public static Single<ApiResponse2> kickOutLive(String liveId, String roomId, String userId) {
        // The endpoint takes the room id before the live id, the reverse of this method's own
        // parameter order.
        return api().kickoutUser(roomId, liveId, userId).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** Freezes the user's account (a manager's action); scene 2 is a live room, roomId the room. */
    public static Single<ApiResponse2> freeze(String userId, int scene, String roomId) {
        // scene and roomId go to the server unchanged, in the order userId, scene, roomId.
        return api().freezeUserAction(userId, scene, roomId).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** Bans the anchor of the live from broadcasting and ends the live (a manager's action). */
    public static Single<ApiResponse2> forbidLive(String liveId, String roomId) {
        // The trailing null leaves the endpoint's last parameter unset.
        return api().disableSecurityUser(liveId, roomId, null).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** Ends the live (a manager's action). */
    public static Single<ApiResponse2> finishLive(String liveId, String roomId) {
        // Same argument shape as forbidLive, but it calls shutDownLive instead.
        return api().shutDownLive(liveId, roomId, null).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** Makes the user a controller (场控) of the caller's live room. */
    public static Single<ApiResponse2> setLiveController(String userId) {
        // The counterpart of LiveApi.deleteSecurityStaff, which takes a user off the same list.
        return api().addSecurityStaff(userId).compose(ApiClient.<ApiResponse2>unwrap());
    }
}
