package app.nearby.api;

import com.dalretec.modellib.data.model.WXUserInfo;

import app.data.model.MenuResponse;
import app.data.model.AppConfig;
import app.data.model.UpgradeInfo;
import app.data.model.DomainCaInfo;
import app.data.model.WxAuthToken;

import g.b.e0;
import g.b.i_2;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import app.common.core.net.response.ApiResponse;
import app.common.core.net.response.SimpleResult;

/**
 * The three OAuth methods return their models directly, without the ApiResponse envelope that the
 * app's own endpoints use, so envelope checks do not apply to them.
 */
public interface SystemService {

    /**
     * APP更新API
     */
    @GET("https://api.service.example/sys/ext/get_new.php")
    e0<ApiResponse<UpgradeInfo>> getNewExt();

    /**
     * The host here is fixed in the annotation, so a base URL or domain setting never changes it.
     */
    @GET("http://203.0.113.10/bkdm.php")
    e0<ApiResponse<DomainCaInfo>> getBkdmInfo();


    @GET
    @Streaming
    i_2<ResponseBody> downloadUrl(@Url String url);

    @GET("https://api.service.example/sys/init.php")
    e0<ApiResponse<AppConfig>> init();


    @POST("https://api.service.example/sys/ext/getAndroidMenu")
    e0<ApiResponse<MenuResponse>> getAndroidMenu();

    /**
     * 注册该设备
     */
    @FormUrlEncoded
    @POST("https://api.service.example/sys/init/abc.php")
    e0<ApiResponse<SimpleResult>> registerDevice(@Field("device") String device, @Field("sign") String sign);

    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    e0<WxAuthToken> getWxAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);


    @GET("https://api.weixin.qq.com/sns/oauth2/refresh_token")
    e0<WxAuthToken> refreshWxToken(@Query("appid") String appid, @Query("refresh_token") String refresh_token, @Query("grant_type") String grant_type);


    @GET("https://api.weixin.qq.com/sns/userinfo")
    e0<WXUserInfo> getWxUserInfo(@Query("access_token") String token, @Query("openid") String openid);

}
