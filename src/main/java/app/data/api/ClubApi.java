package app.data.api;

import app.api.ApiClient;
import app.club.model.ClubCard;
import app.live.room.TargetInfo;
import app.nearby.api.NearbyApi;
import io.reactivex.Single;

/**
 * Club calls of the app server (app.nearby.api.NearbyApi), unwrapped from the envelope, run on
 * io and delivered on the main thread.
 */
public class ClubApi {

    private static NearbyApi api() {
        return ApiClient.create(NearbyApi.class);
    }

    /** The card of a club invite. */
    public static Single<ClubCard> getInviteDetail(String inviteId) {
        return api().getInviteDetail(inviteId).compose(ApiClient.<ClubCard>unwrap());
    }

    /** Answers a club invite (status "1" join, "2" refuse); target is where to go next, if anywhere. */
    public static Single<TargetInfo> chooseClubInvite(String inviteId, String status) {
        return api().chooseClubInvite(inviteId, status).compose(ApiClient.<TargetInfo>unwrap());
    }
}
