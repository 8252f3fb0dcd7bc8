/*
 * Declares Retrofit endpoints for start-up configuration, update checks, device registration, file
 * download and OAuth token and user-info calls. Most wrap their payload in ApiResponse, while the
 * three sns calls return their model directly.
 */
package app.nearby.api;

import com.dalretec.modellib.data.model.WXUserInfo;

import app.data.model.MenuResponse;
import app.data.model.AppConfig;
import app.data.model.UpgradeInfo;
import app.data.model.ApiStatus;
import app.data.model.WxAuthToken;

import io.reactivex.Single;
import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import app.common.core.net.response.ApiResponse;
import app.api.ApiResponse2;

public interface SystemService {

    /**
     * APP更新API
     */
    @GET("https://api.example/sys/ext/get_new.php")
    Single<ApiResponse<UpgradeInfo>> getNewExt();

    /**
     * The backup-domain lookup; on the app server, like every other call here.
     */
    @GET("https://api.example/sys/bkdm.php")
    Single<ApiResponse<ApiStatus>> getBkdmInfo();


    @GET
    @Streaming
    Observable<ResponseBody> downloadUrl(@Url String url);

    @GET("https://api.example/sys/init.php")
    Single<ApiResponse<AppConfig>> init();


    @POST("https://api.example/sys/ext/getAndroidMenu")
    Single<ApiResponse<MenuResponse>> getAndroidMenu();

    /**
     * 注册该设备
     */
    @FormUrlEncoded
    @POST("https://api.example/sys/init/abc.php")
    Single<ApiResponse<ApiResponse2>> registerDevice(@Field("device") String device, @Field("sign") String sign);

    /**
     * grant_type follows OAuth 2.0 token-request naming, and the body converts straight into
     * WxAuthToken with no ApiResponse wrapper.
     */
    @GET("https://api.example/sns/oauth2/access_token")
    Single<WxAuthToken> getWxAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);


    /**
     * Returns the same WxAuthToken type as getWxAccessToken.
     */
    @GET("https://api.example/sns/oauth2/refresh_token")
    Single<WxAuthToken> refreshWxToken(@Query("appid") String appid, @Query("refresh_token") String refresh_token, @Query("grant_type") String grant_type);


    @GET("https://api.example/sns/userinfo")
    Single<WXUserInfo> getWxUserInfo(@Query("access_token") String token, @Query("openid") String openid);

}
