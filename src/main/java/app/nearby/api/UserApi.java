/*
 * Declares the user-side HTTP endpoints as a Retrofit service interface, with no state of its own.
 * Each method carries an absolute URL, so the configured base URL does not change where it goes.
 * Each returns an RxJava Single that either emits the parsed ApiResponse wrapper once or fails.
 * Form methods send their arguments as URL-encoded fields, GET methods as query parameters, and
 * upload methods as multipart parts the caller builds. Several methods target the same URL with
 * different field sets or result types, and signing values such as sign, timestamp and encrypt are
 * passed in ready-made, never computed here.
 */
package app.nearby.api;

import com.dalretec.modellib.data.model.CallRecordEntity;
import com.dalretec.modellib.data.model.FastTextBean;
import com.dalretec.modellib.data.model.FullLanguge;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.RandomBoxPrizeResult;
import com.dalretec.modellib.data.model.RedPacketInfo;
import com.dalretec.modellib.data.model.UserRecentInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.msg.RandomBoxCheckInfo;

import app.data.model.ContentBanner;
import app.data.model.GiftInfo2;
import app.data.model.IdNameItem;
import app.data.model.ItemListResponse;
import app.data.model.LoginUser;
import app.data.model.NoticeTaskResponse;
import app.data.model.RechargeTip;
import app.data.model.RoomInfo;
import app.data.model.TitleText;
import app.data.model.UserInfo3;
import app.data.model.UserListResponse;
import app.data.model.UserProfile2;
import app.data.model.UserSummary;
import app.data.model.FeeRateResponse;
import app.data.model.WxLoginResult;

import app.common.core.net.response.ApiResponse;
import app.api.ApiResponse2;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 用户模块接口
 */
public interface UserApi {
    /**
     * pos is a primitive int, so it is always sent, and Retrofit writes it as decimal text.
     */
    @GET("https://api.example/user/banner.php")
    Single<ApiResponse<ContentBanner>> getBanner(@Query("pos") int pos);

    /**
     * The token comes back as a plain String result inside the wrapper, not as a model object.
     */
    @GET("https://api.example/user/viewinfo/fishing_token")
    Single<ApiResponse<String>> getFishingToken();

    /**
     * The image travels as one form field, so the caller must turn it into text before the call.
     */
    @POST("https://api.example/user/face_detection/analyze")
    @FormUrlEncoded
    Single<ApiResponse<ApiResponse2>> analyzeFaceDetection(
            @Field("image") String encryptImage);

    @GET("https://api.example/user/supei/get_new_index")
    Single<ApiResponse<RoomInfo>> getSupeiNewIndex();

    /**
     * Shares its URL with getMsgFollowList, but this variant also sends tab and scene and parses
     * the list as UserInfo3. Paging values are strings, for example "0" and "20". Retrofit leaves
     * a null field out of the form.
     */
    @POST("https://api.example/user/followlist/json.php")
    @FormUrlEncoded
    Single<ApiResponse<List<UserInfo3>>> getFollowList(
            @Field("tab") String tab,
            @Field("offset") String offset,
            @Field("scene") String scene,
            @Field("limit") String limit);

    /**
     * Sends only scene, with no paging fields, and parses whatever list comes back whole.
     */
    @POST("https://api.example/user/followlist/viewlist")
    @FormUrlEncoded
    Single<ApiResponse<List<UserInfo3>>> getFollowViewList(
            @Field("scene") String scene);

    @GET("https://api.example/user/viewinfo/menu_extension")
    Single<ApiResponse<UserSummary>> getMenuExtension();

    /**
     * A GET with three query parameters. Retrofit drops a null argument from the query string
     * rather than sending it empty.
     */
    @GET("https://api.example/user/supei/start_supei.php")
    Single<ApiResponse<FeeRateResponse>> startSupei(
            @Query("roomid") String roomid,
            @Query("cmd") String cmd,
            @Query("supei_id") String supeiId);

    /**
     * start_time is a String, so any conversion of a time value into text is left to the caller.
     */
    @POST("https://api.example/user/user_call_log/get_call")
    @FormUrlEncoded
    Single<ApiResponse<List<CallRecordEntity>>> getCallLog(
            @Field("start_time") String startTime,
            @Field("classify") String classify);

    @GET("https://api.example/user/viewinfo/get_profession")
    Single<ApiResponse<List<String>>> getProfessionList();

    /**
     * Same endpoint as getFollowList, but it sends only offset and limit and parses the elements
     * as MsgUserInfo. The two result types are declared independently.
     */
    @POST("https://api.example/user/followlist/json.php")
    @FormUrlEncoded
    Single<ApiResponse<List<MsgUserInfo>>> getMsgFollowList(
            @Field("offset") String offset,
            @Field("limit") String limit);

    /**
     * Follow is a GET that carries the target id as a query parameter. deleteFollow at the end of
     * the interface has the same shape.
     */
    @GET("https://api.example/user/addfollow.php")
    Single<ApiResponse<ApiResponse2>> addFollow(
            @Query("userid") String userId);

    @GET("https://api.example/user/supei/supei.php")
    Single<ApiResponse<RoomInfo>> getSupeiInfo(
            @Query("supei_id") String supeiId);

    /**
     * Takes the same boxid form field as openRandomBox but decodes into RandomBoxCheckInfo instead
     * of a prize result.
     */
    @POST("https://api.example/user/box/boxIsOpen")
    @FormUrlEncoded
    Single<ApiResponse<RandomBoxCheckInfo>> checkBoxOpen(
            @Field("boxid") String boxId);

    @POST("https://api.example/user/box/openBoxApi")
    @FormUrlEncoded
    Single<ApiResponse<RandomBoxPrizeResult>> openRandomBox(
            @Field("boxid") String boxId);

    @GET("https://api.example/user/guardquery.php")
    Single<ApiResponse<GiftInfo2>> getGuardQuery(
            @Query("userid") String userId);

    @GET("https://api.example/user/supei/supei_index_text")
    Single<ApiResponse<FastTextBean>> getSupeiIndexText(
            @Query("scene") String scene);

    @GET("https://api.example/video/cdr/call_no_face_tip")
    Single<ApiResponse<TitleText>> getCallNoFaceTip();

    @GET("https://api.example/video/cdr/get_touzi")
    Single<ApiResponse<String>> getTouziText();

    /**
     * dealSupei and quitSupei both post roomid and cmd. They differ only in the third field (deal
     * or quit) and in the result type, which here is a plain string map.
     */
    @POST("https://api.example/user/supei/deal_supei")
    @FormUrlEncoded
    Single<ApiResponse<Map<String, String>>> dealSupei(
            @Field("roomid") String roomId,
            @Field("cmd") String cmd,
            @Field("deal") String deal);

    @POST("https://api.example/user/supei/quit_supei.php")
    @FormUrlEncoded
    Single<ApiResponse<ApiResponse2>> quitSupei(
            @Field("roomid") String roomId,
            @Field("cmd") String cmd,
            @Field("quit") String quit);

    @POST("https://api.example/user/putpackets.php")
    @FormUrlEncoded
    Single<ApiResponse<RedPacketInfo>> putRedPackets(
            @Field("roomid") String roomId,
            @Field("goldnum") String goldNum,
            @Field("num") String num,
            @Field("remark") String remark);

    /**
     * openRedPacket and getRedPacket take timestamp as a long, while getRedPacketDetails takes it
     * as a String. Either way, the form carries its decimal text.
     */
    @POST("https://api.example/user/getredpacket/openpacket.php")
    @FormUrlEncoded
    Single<ApiResponse<RechargeTip>> openRedPacket(
            @Field("redpacket_id") String redPacketId,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("scene") String scene);

    @POST("https://api.example/user/getredpacket/getpacketdetails.php")
    @FormUrlEncoded
    Single<ApiResponse<UserListResponse>> getRedPacketDetails(
            @Field("redpacket_id") String redPacketId,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Carries the same signed fields as openRedPacket except scene, and returns the same
     * RechargeTip type.
     */
    @POST("https://api.example/user/getredpacket.php")
    @FormUrlEncoded
    Single<ApiResponse<RechargeTip>> getRedPacket(
            @Field("redpacket_id") String redPacketId,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign);

    @POST("https://api.example/user/qingmi")
    @FormUrlEncoded
    Single<ApiResponse<List<UserRecentInfo>>> getQingmiList(
            @Field("offset") String offset,
            @Field("limit") String limit);

    /**
     * fileSize is a primitive long, so it is always sent, including 0. Null string fields such as
     * url are left out of the form.
     */
    @POST("https://api.example/user/accost/sayhello_add.php")
    @FormUrlEncoded
    Single<ApiResponse<Map<String, String>>> sayHelloAdd(
            @Field("content") String content,
            @Field("mediatype") String mediaType,
            @Field("filesize") long fileSize,
            @Field("url") String url);

    /**
     * getUserInfo and getUserViewInfo share this URL and result type. The longer one adds roomid,
     * club_roomid and refer, and Retrofit omits any of them passed as null. So calling
     * getUserViewInfo with those three null sends the same form as this method.
     */
    @POST("https://api.example/user/viewinfo.php")
    @FormUrlEncoded
    Single<ApiResponse<UserProfile2>> getUserInfo(
            @Field("userid") String userId,
            @Field("username") String userName);

    @POST("https://api.example/user/viewinfo.php")
    @FormUrlEncoded
    Single<ApiResponse<UserProfile2>> getUserViewInfo(
            @Field("userid") String userId,
            @Field("username") String userName,
            @Field("roomid") String roomId,
            @Field("club_roomid") String clubRoomId,
            @Field("refer") String refer);

    /**
     * Four methods post to this same update URL, each with its own field set: this one, one adding
     * nickname_status, one for video pictures, and one for profession, height and weight. A null
     * argument is dropped, including a null Integer gender. For example, passing null for
     * everything except nickname sends a form containing only nickname.
     */
    @POST("https://api.example/user/update.php")
    @FormUrlEncoded
    Single<ApiResponse<UserUpdateResp>> updateUserProfile(
            @Field("nickname") String nickname,
            @Field("birthday") String birthday,
            @Field("gender") Integer gender,
            @Field("signtext") String signText,
            @Field("iconurl") String iconUrl,
            @Field("devicetoken") String deviceToken,
            @Field("invite") String invite);

    /**
     * Identical to updateUserProfile plus the nickname_status field, and it decodes into the same
     * UserUpdateResp.
     */
    @POST("https://api.example/user/update.php")
    @FormUrlEncoded
    Single<ApiResponse<UserUpdateResp>> updateUserProfileWithNicknameStatus(
            @Field("nickname") String nickname,
            @Field("birthday") String birthday,
            @Field("gender") Integer gender,
            @Field("signtext") String signText,
            @Field("iconurl") String iconUrl,
            @Field("devicetoken") String deviceToken,
            @Field("invite") String invite,
            @Field("nickname_status") String nicknameStatus);

    /**
     * Sends only the two picture and video URL fields, so none of the profile fields from the
     * other update methods appear in this request.
     */
    @POST("https://api.example/user/update.php")
    @FormUrlEncoded
    Single<ApiResponse<UserUpdateResp>> updateVideoPictures(
            @Field("video_pictures_url") String videoPicturesUrl,
            @Field("image_video_url") String imageVideoUrl);

    @POST("https://api.example/user/update.php")
    @FormUrlEncoded
    Single<ApiResponse<UserUpdateResp>> updateProfession(
            @Field("profession") String profession,
            @Field("height") String height,
            @Field("weight") String weight);

    /**
     * All three values, the image included, go into one URL-encoded body, so the image has to be
     * text already.
     */
    @POST("https://api.example/user/we_chat/check_id_card.php")
    @FormUrlEncoded
    Single<ApiResponse<Map<String, String>>> checkIdCard(
            @Field("name") String name,
            @Field("id_card") String idCard,
            @Field("image") String image);

    /**
     * A single userid field is posted, and the reply is decoded as WxLoginResult.
     */
    @POST("https://api.example/user/we_chat/look_up.php")
    @FormUrlEncoded
    Single<ApiResponse<WxLoginResult>> lookUpWeChat(
            @Field("userid") String userId);

    /**
     * calledUserId, channelId, timestamp and sign are all strings passed through unchanged into
     * the form.
     */
    @POST("https://api.example/video/session/send_notice.php")
    @FormUrlEncoded
    Single<ApiResponse<ApiResponse2>> sendCallNotice(
            @Field("called_userid") String calledUserId,
            @Field("channelid") String channelId,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    @GET("https://api.example/user/user_call_log/notice_task")
    Single<ApiResponse<NoticeTaskResponse>> getNoticeTask();

    @Multipart
    @POST("https://api.example/user/upload.php")
    Single<ApiResponse<Map<String, String>>> uploadFile(
            @Part MultipartBody.Part part);

    @Multipart
    @POST("https://api.example/user/dating_upload.php")
    Single<ApiResponse<Map<String, String>>> uploadDatingImage(
            @Part MultipartBody.Part part);

    @Multipart
    @POST("https://api.example/user/upload/image_video.php")
    Single<ApiResponse<Map<String, String>>> uploadImageVideo(
            @Part MultipartBody.Part part);

    @Multipart
    @POST("https://api.example/user/accost/update_video.php")
    Single<ApiResponse<Map<String, String>>> updateAccostVideo(
            @Part MultipartBody.Part part);

    /**
     * Varargs parameter: each element becomes its own part of one multipart request, so several
     * log parts go up in one call. OkHttp does not build a multipart body with zero parts, so
     * calling this with no arguments fails instead of sending.
     */
    @Multipart
    @POST("https://api.example/user/upload/err_log.php")
    Single<ApiResponse<ApiResponse2>> uploadErrorLog(
            @Part MultipartBody.Part... parts);

    /**
     * Removes by userid, the same key getQingmiList results are addressed by in the other qingmi
     * calls.
     */
    @POST("https://api.example/user/qingmi/delete")
    @FormUrlEncoded
    Single<ApiResponse<ApiResponse2>> deleteQingmi(
            @Field("userid") String userId);

    /**
     * type is a primitive int and is always sent. udid, sign and encrypt are pass-through strings
     * that Retrofit omits when null.
     */
    @POST("https://api.example/user/verifycode.php")
    @FormUrlEncoded
    Single<ApiResponse<ApiResponse2>> sendVerifyCode(
            @Field("type") int type,
            @Field("areacode") String areaCode,
            @Field("mobile") String mobile,
            @Field("udid") String udid,
            @Field("sign") String sign,
            @Field("encrypt") String encrypt);

    /**
     * registerUser, loginWithPassword, codeLogin and quickLogin all decode into LoginUser. They
     * differ in the credential they carry: a verify code, a password or a login token.
     */
    @POST("https://api.example/user/register.php")
    @FormUrlEncoded
    Single<ApiResponse<LoginUser>> registerUser(
            @Field("areacode") String areaCode,
            @Field("mobile") String mobile,
            @Field("verifycode") String verifyCode,
            @Field("devicetoken") String deviceToken,
            @Field("password") String password,
            @Field("sign") String sign,
            @Field("encrypt") String encrypt);

    /**
     * Carries both areacode with mobile and userid. Because null fields are omitted, either
     * identity can be passed as null so that only the other is sent.
     */
    @POST("https://api.example/user/login.php")
    @FormUrlEncoded
    Single<ApiResponse<LoginUser>> loginWithPassword(
            @Field("areacode") String areaCode,
            @Field("mobile") String mobile,
            @Field("userid") String userId,
            @Field("password") String password,
            @Field("devicetoken") String deviceToken,
            @Field("device") String device,
            @Field("sign") String sign,
            @Field("encrypt") String encrypt);

    @POST("https://api.example/user/login/codelogin.php")
    @FormUrlEncoded
    Single<ApiResponse<LoginUser>> codeLogin(
            @Field("areacode") String areaCode,
            @Field("mobile") String mobile,
            @Field("verifycode") String verifyCode,
            @Field("devicetoken") String deviceToken,
            @Field("device") String device,
            @Field("sign") String sign,
            @Field("encrypt") String encrypt);

    /**
     * Unlike the other login calls, quickLogin sends no encrypt field and no mobile, only the
     * login token with device data and sign.
     */
    @POST("https://api.example/user/quicklogin.php")
    @FormUrlEncoded
    Single<ApiResponse<LoginUser>> quickLogin(
            @Field("logintoken") String loginToken,
            @Field("devicetoken") String deviceToken,
            @Field("device") String device,
            @Field("sign") String sign);

    /**
     * resetPassword carries a verify code, sign and encrypt on its own path. resetLoginPassword
     * posts just the two password fields to a different path.
     */
    @POST("https://api.example/user/dating_login/reset_passwd.php")
    @FormUrlEncoded
    Single<ApiResponse<ApiResponse2>> resetPassword(
            @Field("areacode") String areaCode,
            @Field("mobile") String mobile,
            @Field("verifycode") String verifyCode,
            @Field("passwd_one") String passwordOne,
            @Field("sign") String sign,
            @Field("encrypt") String encrypt);

    @POST("https://api.example/user/login/reset_passwd.php")
    @FormUrlEncoded
    Single<ApiResponse<ApiResponse2>> resetLoginPassword(
            @Field("passwd_one") String passwordOne,
            @Field("passwd_two") String passwordTwo);

    /**
     * gender is a primitive int here, so it is always sent. updateUserProfile, by contrast, takes
     * a nullable Integer that can be left out.
     */
    @POST("https://api.example/user/openid_login.php")
    @FormUrlEncoded
    Single<ApiResponse<LoginUser>> openIdLogin(
            @Field("type") String type,
            @Field("openid") String openId,
            @Field("unionid") String unionId,
            @Field("name") String name,
            @Field("gender") int gender,
            @Field("iconurl") String iconUrl,
            @Field("devicetoken") String deviceToken,
            @Field("device") String device,
            @Field("sign") String sign);

    /**
     * Binds a third-party account (WeChat, QQ: type) to the logged-in user, proven by the account's
     * access token; rebind "1" takes the account over from another user.
     */
    @POST("https://api.example/user/third_login.php")
    @FormUrlEncoded
    Single<ApiResponse<UserUpdateResp>> thirdLogin(
            @Field("openid") String openId,
            @Field("unionid") String unionId,
            @Field("type") int type,
            @Field("iconurl") String iconUrl,
            @Field("login_token") String loginToken,
            @Field("access_token") String accessToken,
            @Field("rebind") String rebind);

    /**
     * Its parameter order differs from sendCallNotice, but only the form field names shape the
     * request, so order matters only at the call site.
     */
    @POST("https://api.example/video/session/call_no_income.php")
    @FormUrlEncoded
    Single<ApiResponse<ApiResponse2>> reportNoIncomeCall(
            @Field("caller_userid") String callerUserId,
            @Field("called_userid") String calledUserId,
            @Field("channelid") String channelId,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * gender is a String query parameter here, unlike the int and Integer genders elsewhere in
     * this interface.
     */
    @GET("https://api.example/user/register/rand_nickname")
    Single<ApiResponse<Map<String, String>>> randomNickname(
            @Query("gender") String gender);

    /**
     * The whole album is sent as one string field, all_album, so the caller serialises the
     * collection before calling.
     */
    @POST("https://api.example/user/dating_album_photo/set.php")
    @FormUrlEncoded
    Single<ApiResponse<ItemListResponse>> setAlbumPhoto(
            @Field("all_album") String allAlbum);

    @POST("https://api.example/user/accost/read_save.php")
    @FormUrlEncoded
    Single<ApiResponse<ApiResponse2>> markAccostRead(
            @Field("id") String id);

    @GET("https://api.example/user/viewinfo/get_label")
    Single<ApiResponse<List<IdNameItem>>> getLabels(
            @Query("scene") String scene);

    /**
     * The path segment add_lebel is used exactly as written in the URL, so changing its spelling
     * here changes the request target. getLabels uses get_label.
     */
    @POST("https://api.example/user/viewinfo/add_lebel")
    @FormUrlEncoded
    Single<ApiResponse<ApiResponse2>> addLabel(
            @Field("scene") String scene,
            @Field("id") String id);

    @POST("https://api.example/user/accost/sayhello_delete.php")
    @FormUrlEncoded
    Single<ApiResponse<ApiResponse2>> deleteSayHello(
            @Field("id") String id);

    /**
     * mediaType filters the list by a string code and is also the field name used by sayHelloAdd.
     */
    @POST("https://api.example/user/accost/sayhello_list.php")
    @FormUrlEncoded
    Single<ApiResponse<List<FullLanguge>>> getSayHelloList(
            @Field("mediatype") String mediaType);

    @GET
    Observable<ApiResponse2> getByUrl(
            @Url String url);

    /**
     * The same GET shape as addFollow, with userid as the query parameter.
     */
    @GET("https://api.example/user/delfollow.php")
    Single<ApiResponse<ApiResponse2>> deleteFollow(
            @Query("userid") String userId);
}
