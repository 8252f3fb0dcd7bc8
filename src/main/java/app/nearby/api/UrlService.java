package app.nearby.api;

import g.b.e0;

import app.common.core.net.response.ApiResponse;
import app.common.core.net.response.SimpleResult;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UrlService {

    /**
     * 根据传入的url获取结果
     */
    @GET
    e0<ApiResponse<SimpleResult>> fetchUrl(@Url String url);
}
