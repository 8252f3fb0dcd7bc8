/*
 * Thin wrappers over the NearbyApi service, one per club call. Each gets a fresh service proxy
 * from the shared Retrofit and composes unwrap(), so callers receive either the data object or an
 * ApiError for a failed reply, on the main thread. Nothing is sent until the returned Single is
 * subscribed, and each subscription sends the request again.
 */
package app.data.api;

import app.api.ApiClient;
import app.api.ApiResponse2;
import app.club.model.ClubCard;
import app.club.model.ClubDetail;
import app.club.model.ConnectUser;
import app.club.model.InviteList;
import app.club.model.RoomSummary;
import app.live.room.RoomShareInfo;
import app.live.room.TargetInfo;
import app.nearby.api.NearbyApi;
import com.dalretec.modellib.data.model.MsgUserInfo;
import io.reactivex.Single;

import java.util.List;

/**
 * Club calls of the app server (app.nearby.api.NearbyApi), unwrapped from the envelope, run on
 * io and delivered on the main thread.
 */
public class ClubApi {

    private static NearbyApi api() {
        // create() is called on every request; the Retrofit and its client are shared, and only
        // the proxy is new.
        return ApiClient.create(NearbyApi.class);
    }

    /** The card of a club invite. */
    public static Single<ClubCard> getInviteDetail(String inviteId) {
        return api().getInviteDetail(inviteId).compose(ApiClient.<ClubCard>unwrap());
    }

    /** Answers a club invite (status "1" join, "2" refuse); target is where to go next, if anywhere. */
    public static Single<TargetInfo> chooseClubInvite(String inviteId, String status) {
        // status is passed through as given; the values listed above are not checked here.
        return api().chooseClubInvite(inviteId, status).compose(ApiClient.<TargetInfo>unwrap());
    }

    /** The clubs of the caller. */
    public static Single<List<RoomSummary>> getClubList() {
        return api().getClubList().compose(ApiClient.<List<RoomSummary>>unwrap());
    }

    /** A club's header and its members. */
    public static Single<ClubDetail> getClubInfo(String roomId) {
        return api().getClubInfo(roomId).compose(ApiClient.<ClubDetail>unwrap());
    }

    /** All members of a club. */
    public static Single<List<MsgUserInfo>> getClubMembers(String roomId) {
        return api().getClubMembers(roomId).compose(ApiClient.<List<MsgUserInfo>>unwrap());
    }

    /** Removes members (ids joined by commas); the owner only. */
    public static Single<ApiResponse2> kickClubMember(String roomId, String userIds) {
        // Even for these plain results unwrap() needs a non-null data field, so a success reply
        // with no data arrives as ApiError. An empty object {} yields an ApiResponse2.
        return api().kickClubMember(roomId, userIds).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** Invites users (ids joined by commas) into a club. */
    public static Single<ApiResponse2> inviteToClub(String roomId, String userIds) {
        // userIds is sent as one string, so building the comma list, for example "12,34", is up to
        // the caller.
        return api().inviteToClub(roomId, userIds).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** The applications to join a club; answered with chooseClubInvite(id, status). */
    public static Single<InviteList> getInviteList(String roomId) {
        return api().getInviteList(roomId).compose(ApiClient.<InviteList>unwrap());
    }

    /** The open connect requests of a club. */
    public static Single<List<ConnectUser>> getConnectApplies(String roomId) {
        return api().getConnectApplies(roomId).compose(ApiClient.<List<ConnectUser>>unwrap());
    }

    /** Answers a connect request (deal "1" agree, "2" refuse); the owner only. */
    public static Single<ApiResponse2> dealClubAsk(String roomId, String connectType, String userId, String deal) {
        // connectType and deal are sent as given, without checks.
        return api().dealClubAsk(roomId, connectType, userId, deal).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** Withdraws the caller's own connect request. */
    public static Single<ApiResponse2> cancelClubAsk(String roomId, String connectType) {
        return api().cancelClubAsk(roomId, connectType).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** The notice of a club. */
    public static Single<RoomShareInfo> getClubNotice(String roomId) {
        return api().getClubNotice(roomId).compose(ApiClient.<RoomShareInfo>unwrap());
    }
}
