/*
 * Static wrappers over the app server's live-room endpoints, one per server call. Each method asks
 * api() for a NearbyApi proxy, calls one endpoint with its arguments (and sometimes fixed or null
 * extras), and pipes the result through ApiClient.unwrap. Callers get back a Single of the typed
 * reply and subscribe to it themselves. The methods share no state and need no call order, though
 * the ids they take (roomId, liveId, voiceId, channelId) come from earlier replies such as
 * joinRoom's LiveRoomResult.
 */
package app.data.api;

import com.dalretec.modellib.data.model.live.LiveRoomResult;

import app.api.ApiClient;
import app.api.ApiResponse2;
import app.data.model.MenuGroup;
import app.live.LiveMicListResponse;
import app.live.LiveRoomListResponse;
import app.live.LiveSectionGroup;
import app.live.RoomUserResponse;
import app.nearby.api.NearbyApi;
import io.reactivex.Single;

/**
 * Live room calls of the app server (app.nearby.api.NearbyApi): the room list, entering a room and
 * its lists, the anchor's controllers, the manager's menu and the seat actions; unwrapped from the
 * envelope, run on io and delivered on the main thread.
 */
public class LiveApi {

    /**
     * Every call gets its proxy from ApiClient.create, so no proxy is held in this class.
     */
    private static NearbyApi api() {
        return ApiClient.create(NearbyApi.class);
    }

    /** A page of the rooms that are live; a null tab lists every kind. */
    public static Single<LiveRoomListResponse> getLiveList(String tab, String offset, String limit) {
        // The last argument is the current time in whole seconds, as a string. Integer division
        // drops the milliseconds, so 12,345 ms becomes "12".
        return api().getLiveList(tab, offset, limit, String.valueOf(System.currentTimeMillis() / 1000))
                .compose(ApiClient.<LiveRoomListResponse>unwrap());
    }

    /** Enters the room: the caller joins its audience; the reply tells whether it is still live. */
    public static Single<LiveRoomResult> joinRoom(String roomId) {
        // The two trailing nulls leave the endpoint's extra parameters unset.
        return api().joinLiveRoom(roomId, null, null).compose(ApiClient.<LiveRoomResult>unwrap());
    }

    /** The room as it is now (seats, audience), without joining it again. */
    public static Single<LiveRoomResult> getRoomData(String roomId) {
        // Same endpoint shape as joinRoom (room id plus two nulls), but it calls the session-data
        // endpoint instead of the join one.
        return api().getLiveSessionData(roomId, null, null).compose(ApiClient.<LiveRoomResult>unwrap());
    }

    /** A page of the users in the room. */
    public static Single<LiveSectionGroup> getOnlineUsers(String roomId, String liveId, int offset, int limit) {
        // The endpoint takes paging first, so offset and limit move ahead of the room and live ids
        // here.
        return api().getOnlineUsers(offset, limit, roomId, liveId).compose(ApiClient.<LiveSectionGroup>unwrap());
    }

    /** A page of the room's rank of type (LiveRankEnum.type), highest first. */
    public static Single<LiveMicListResponse> getRoomRank(String type, String liveId, String anchorId, int offset, int limit) {
        // The paging pair again goes right after type, and a fixed 1 is passed as the endpoint's
        // last argument.
        return api().getRoomRank(type, offset, limit, liveId, anchorId, 1).compose(ApiClient.<LiveMicListResponse>unwrap());
    }

    /** The caller's controllers (场控). */
    public static Single<LiveMicListResponse> getSecurityStaff() {
        // Takes no id; the server answers for the signed-in caller.
        return api().getSecurityStaff().compose(ApiClient.<LiveMicListResponse>unwrap());
    }

    /** Takes the user off the caller's controllers. */
    public static Single<ApiResponse2> deleteSecurityStaff(String userId) {
        return api().deleteSecurityStaff(userId).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** The actions a manager may take on the user in the room; scene 2 is a live room. */
    public static Single<MenuGroup> getSecurityMenu(String roomId, String userId, String scene) {
        return api().getSecurityMenu(roomId, userId, scene).compose(ApiClient.<MenuGroup>unwrap());
    }

    /** Sends the user a manager's warning. */
    public static Single<ApiResponse2> warn(String liveId, String roomId, String userId, String message) {
        // The trailing null leaves the endpoint's last parameter unset.
        return api().warnUser(liveId, roomId, userId, message, null).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** Mutes (ban 1) or unmutes (ban 0) the seat's mic. */
    public static Single<ApiResponse2> banSpeak(String voiceId, String liveId, int ban) {
        // ban is passed through unchecked, so any value other than 0 or 1 reaches the server as
        // is.
        return api().banSpeak(voiceId, liveId, ban, null).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** Takes the user off the seat (ends the link). */
    public static Single<ApiResponse2> kickVoiceUser(String roomId, String voiceId, String channelId, String liveId, String userId) {
        // All five ids go through in the same order the method takes them.
        return api().kickVoiceUser(roomId, voiceId, channelId, liveId, userId).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** The anchor of the room that is over, and other rooms that are live. */
    public static Single<RoomUserResponse> getRecommend(String roomId) {
        // The null leaves the endpoint's second parameter unset.
        return api().getLiveRoomRecommend(roomId, null).compose(ApiClient.<RoomUserResponse>unwrap());
    }
}
