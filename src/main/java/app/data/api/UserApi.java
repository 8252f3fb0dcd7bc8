package app.data.api;

import app.api.ApiClient;
import app.api.ApiResponse2;
import app.dynamic.DynamicWrapper;
import app.nearby.api.NearbyApi;
import io.reactivex.Single;

/**
 * User actions of the app server (app.nearby.api.NearbyApi), unwrapped from the envelope, run on
 * io and delivered on the main thread.
 */
public class UserApi {

    private static NearbyApi api() {
        return ApiClient.create(NearbyApi.class);
    }

    /** Reports a user; type is the reason the reporter chose. */
    public static Single<ApiResponse2> report(String userId, int type) {
        return api().reportUser(userId, type).compose(ApiClient.<ApiResponse2>unwrap());
    }

    /** One post (blog) with its details. */
    public static Single<DynamicWrapper> getDynamic(String blogId) {
        return api().getBlogDetail(blogId).compose(ApiClient.<DynamicWrapper>unwrap());
    }
}
