/*
 * Declares Retrofit endpoints that read and change settings: message and call acceptance and
 * charging, the greeting flag, feedback, and audio, chat and video fee rates. Fee rates come in
 * pairs: a list call returning CategoryItem entries and a setter GET taking a cid query value.
 * Both get overloads hit the same URL, and the second only adds the unload query parameter.
 */
package app.nearby.api;

import app.data.model.CategoryItem;
import app.data.model.MessageSetting;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.common.core.net.response.ApiResponse;
import app.api.ApiResponse2;

public interface SettingService {

    /**
     * 设置消息与通话的接受及收费
     */
    @FormUrlEncoded
    @POST("https://api.example/setting/set.php")
    Single<ApiResponse<ApiResponse2>> setNotifySettings(@Field("msgaccept") Integer msgaccept, @Field("callaccept") Integer callaccept, @Field("msgcharge") Integer msgcharge);

    /**
     * 设置招呼语
     */
    @FormUrlEncoded
    @POST("https://api.example/setting/setprivacy/set_say_hello")
    Single<ApiResponse<Object>> setSayHello(@Field("is_say_hello") String is_say_hello);


    /**
     * 问题反馈
     *
     * @param contact 联系方式
     * @param content 问题
     */
    @FormUrlEncoded
    @POST("https://api.example/setting/feedback.php")
    Single<ApiResponse<ApiResponse2>> submitFeedback(@Field("contact") String contact, @Field("info") String content);

    /**
     * 获取音频计费列表
     */
    @GET("https://api.example/setting/audiofeerate.php")
    Single<ApiResponse<List<CategoryItem>>> getAudioFeeRates();

    /**
     * 设置音频计费
     */
    @GET("https://api.example/setting/setaudiofee.php")
    Single<ApiResponse<ApiResponse2>> setAudioFee(@Query("cid") String cid);

    /**
     * 获取聊天计费
     */
    @GET("https://api.example/setting/chatfeerate.php")
    Single<ApiResponse<List<CategoryItem>>> getChatFeeRates();

    /**
     * 设置聊天计费
     */
    @GET("https://api.example/setting/setchatfee.php")
    Single<ApiResponse<ApiResponse2>> setChatFee(@Query("cid") String cid);


    /**
     * 获取视频计费列表
     */
    @GET("https://api.example/setting/videofeerate.php")
    Single<ApiResponse<List<CategoryItem>>> getVideoFeeRates();

    /**
     * 设置视频计费
     */
    @GET("https://api.example/setting/setvideofee.php")
    Single<ApiResponse<ApiResponse2>> setVideoFee(@Query("cid") String cid);

    /**
     * 获取设置项
     */
    @GET("https://api.example/setting/get.php")
    Single<ApiResponse<MessageSetting>> get();


    /**
     * 获取设置项
     */
    @GET("https://api.example/setting/get.php")
    Single<ApiResponse<MessageSetting>> get(@Query("unload") String unload);
}
