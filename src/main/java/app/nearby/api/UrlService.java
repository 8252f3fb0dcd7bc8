/*
 * Fetches any caller-supplied URL with GET and emits an ApiResponse-wrapped ApiResponse2.
 */
package app.nearby.api;

import io.reactivex.Single;

import app.common.core.net.response.ApiResponse;
import app.api.ApiResponse2;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UrlService {

    /**
     * 根据传入的url获取结果
     */
    @GET
    Single<ApiResponse<ApiResponse2>> fetchUrl(@Url String url);
}
