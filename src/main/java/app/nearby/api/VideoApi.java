/*
 * Declares the call-session HTTP endpoints as a Retrofit interface whose methods return RxJava
 * Singles wrapped in ApiResponse. Most calls exchange caller id, called id and channel id as plain
 * strings, along with a sign value supplied by the caller. The join, session and record-verify
 * calls decode into the shared JoinInfo model, while reporting and uploads return ApiResponse2.
 */
package app.nearby.api;

import com.dalretec.modellib.data.model.JoinInfo;

import app.data.model.ProfileDetail;

import app.common.core.net.response.ApiResponse;
import app.api.ApiResponse2;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 视频模块接口
 */
public interface VideoApi {

    /**
     * getJoinInfo and joinAudio send the same single userid field and both parse JoinInfo. Only
     * the path differs.
     */
    @POST("https://api.example/video/join.php")
    @FormUrlEncoded
    Single<ApiResponse<JoinInfo>> getJoinInfo(
            @Field("userid") String userId);

    @POST("https://api.example/video/joinaudio.php")
    @FormUrlEncoded
    Single<ApiResponse<JoinInfo>> joinAudio(
            @Field("userid") String userId);

    /**
     * streamtype is a free string, so callers choose the audio or video value themselves.
     */
    @POST("https://api.example/video/session.php")
    @FormUrlEncoded
    Single<ApiResponse<JoinInfo>> startSession(
            @Field("caller_userid") String callerUserId,
            @Field("called_userid") String calledUserId,
            @Field("channelid") String channelId,
            @Field("streamtype") String streamType,
            @Field("sign") String sign);

    @POST("https://api.example/video/session/cdr_verify.php")
    @FormUrlEncoded
    Single<ApiResponse<JoinInfo>> verifyCdr(
            @Field("caller_userid") String callerUserId,
            @Field("called_userid") String calledUserId,
            @Field("channelid") String channelId,
            @Field("streamtype") String streamType,
            @Field("sign") String sign);

    /**
     * Same endpoint and fields as verifyCdr plus cid. A null cid is dropped, which makes the
     * request identical to verifyCdr.
     */
    @POST("https://api.example/video/session/cdr_verify.php")
    @FormUrlEncoded
    Single<ApiResponse<JoinInfo>> verifyCdrWithCid(
            @Field("caller_userid") String callerUserId,
            @Field("called_userid") String calledUserId,
            @Field("channelid") String channelId,
            @Field("streamtype") String streamType,
            @Field("sign") String sign,
            @Field("cid") String cid);

    /**
     * called_userid comes before caller_userid here, the reverse of startSession, so positional
     * arguments are easy to swap at call sites. The form keys decide the meaning.
     */
    @POST("https://api.example/video/cdr.php")
    @FormUrlEncoded
    Single<ApiResponse<ApiResponse2>> reportCdr(
            @Field("called_userid") String calledUserId,
            @Field("caller_userid") String callerUserId,
            @Field("channelid") String channelId,
            @Field("status") String status,
            @Field("type") String type,
            @Field("hang_up") String hangUp,
            @Field("talk_time") String talkTime,
            @Field("hang_up_user") String hangUpUser,
            @Field("sign") String sign);

    @Multipart
    @POST
    Single<ApiResponse<ApiResponse2>> uploadToUrl(
            @Url String url,
            @Part MultipartBody.Part part,
            @Part("channelid") RequestBody channelId,
            @Part("streamsid") RequestBody streamsId,
            @Part("club_roomid") RequestBody clubRoomId,
            @Part("s") RequestBody s);

    @Multipart
    @POST("https://api.example/video/videoverify.php")
    Single<ApiResponse<ApiResponse2>> verifyVideo(
            @Part MultipartBody.Part part);

    /**
     * Declared with a raw Map, so keys and values are unchecked and callers must cast what they
     * read.
     */
    @GET("https://api.example/video/cdr/get_token")
    Single<ApiResponse<Map>> getToken(
            @Query("uid") String uid);

    /**
     * All five values, including call counts and times, are sent as strings, so formatting them is
     * left to the caller.
     */
    @POST("https://api.example/video/cdr/talk_clone.php")
    @FormUrlEncoded
    Single<ApiResponse<ProfileDetail>> talkClone(
            @Field("called_userid") String calledUserId,
            @Field("caller_userid") String callerUserId,
            @Field("cdr_id") String cdrId,
            @Field("start_call_time") String startCallTime,
            @Field("call_times") String callTimes);
}
