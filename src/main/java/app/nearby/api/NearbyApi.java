/*
 * Declares the Retrofit 2 endpoints for nearby discovery, follows and fans, live rooms and voice
 * seats, chat rooms and chat requests, clubs, blog posts, face checks and staff actions, each
 * bound to one absolute URL so Retrofit ignores any base URL for these calls. Every method returns
 * an RxJava Single that performs the HTTP call when subscribed and emits the decoded ApiResponse
 * or an error, so subscribing twice sends the request twice. Form-encoded POSTs put their @Field
 * values in the body, GETs put @Query values in the URL, and multipart calls assemble caller-built
 * RequestBody and MultipartBody.Part objects. No state is held here. Several paths are shared by
 * two or three methods that differ only in which fields or parts they send.
 */
package app.nearby.api;

import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.data.model.FaceSignInfo;
import com.dalretec.modellib.data.model.LeaveRecommendInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.UserVideoEntity;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.data.model.live.StartLiveResult;

import app.data.model.PayCheckResponse;
import app.data.model.MessageListResponse;
import app.data.model.ItemBrief;
import app.data.model.RecentHistory;
import app.data.model.ImageRef;
import app.data.model.TitledEntry;
import app.data.model.MenuGroup;
import app.lib.core.data.model.FanInfo;
import app.data.model.HomeData;
import app.data.model.UserDetail;
import app.data.model.AdPayload;
import app.lib.core.data.model.TopUserInfo;
import app.data.model.ResponseResult;
import app.dynamic.DynamicBlogList;
import app.dynamic.DynamicComment;
import app.dynamic.DynamicWrapper;
import app.dynamic.NumberResponse;
import app.live.chat.ChatMessage;
import app.club.model.ClubCard;
import app.club.model.ClubDetail;
import app.club.model.RoomConfig;
import app.club.model.ConnectInfo;
import app.club.model.ConnectUser;
import app.club.model.InviteList;
import app.club.model.LiveStatus;
import app.club.model.RoomRecord;
import app.club.model.RoomSummary;
import app.live.room.RoomInfo;
import app.live.room.RoomShareInfo;
import app.live.room.TargetInfo;
import app.live.LiveMicListResponse;
import app.live.LiveRoomListResponse;
import app.live.LiveSectionGroup;
import app.live.RoomUserResponse;
import app.live.UserProfileResponse;
import app.api.ApiResponse2;
import app.common.core.net.response.ApiResponse;

import io.reactivex.Single;

import java.util.List;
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

/**
 * 附近/直播/俱乐部/聊天请求 相关接口。
 */
public interface NearbyApi {

    // ---- 附近 ----
    @FormUrlEncoded
    @POST("https://api.example/nearby/search.php")
    Single<ApiResponse<AdPayload>> searchNearby(
            @Field("tab") String tab,
            @Field("gender") int gender,
            @Field("verified") int verified,
            @Field("longitude") float longitude,
            @Field("latitude") float latitude,
            @Field("offset") int offset,
            @Field("timestamp") int timestamp,
            @Field("limit") int limit
    );

    /**
     * Pages by offset and limit like searchNearby but sends no location, gender or timestamp, and
     * decodes a plain list of TopUserInfo.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/search/index_top.php")
    Single<ApiResponse<List<TopUserInfo>>> searchIndexTop(
            @Field("offset") int offset,
            @Field("tab") String tab,
            @Field("limit") int limit
    );

    /**
     * The result is a map of strings to integers rather than ApiResponse2, and the server decides
     * which keys appear.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/addfollow.php")
    Single<ApiResponse<Map<String, Integer>>> addFollow(
            @Field("userid") String userid,
            @Field("roomid") String roomid
    );

    /**
     * Sends only userid; unlike addFollow there is no roomid, and the reply decodes as
     * ApiResponse2.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/delfollow.php")
    Single<ApiResponse<ApiResponse2>> deleteFollow(@Field("userid") String userid);

    /**
     * Both paging values are Java ints, so they are always sent; offset 20 with limit 20 posts the
     * body offset=20&limit=20.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/followlist.php")
    Single<ApiResponse<List<UserDetail>>> getFollowList(
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    /**
     * Besides paging it sends a keyword and an int lasttime; Retrofit leaves a null keyword out of
     * the form body, while the int fields are always present.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/funs.php")
    Single<ApiResponse<List<FanInfo>>> getFuns(
            @Field("keyword") String keyword,
            @Field("offset") int offset,
            @Field("limit") int limit,
            @Field("lasttime") int lasttime
    );

    /**
     * Removes by userid alone, posting to delfuns.php next to getFuns' funs.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/delfuns.php")
    Single<ApiResponse<ApiResponse2>> deleteFans(@Field("userid") String userid);

    /**
     * Paired with unblockUser below; both send just the userid field.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blocked.php")
    Single<ApiResponse<ApiResponse2>> blockUser(@Field("userid") String userid);

    /**
     * Same single userid field as blockUser, sent to unblock.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/unblock.php")
    Single<ApiResponse<ApiResponse2>> unblockUser(@Field("userid") String userid);

    /**
     * type is an int, so it is sent even when zero; its meaning is decided by the server.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/report.php")
    Single<ApiResponse<ApiResponse2>> reportUser(
            @Field("userid") String userid,
            @Field("type") int type
    );

    // ---- 直播 ----
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/start.php")
    Single<ApiResponse<StartLiveResult>> startLive(
            @Field("roomname") String roomName,
            @Field("party_roomid") String partyRoomId,
            @Field("category") String category
    );

    /**
     * The result is read as UserProfileResponse, not ApiResponse2.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/endbroadcast.php")
    Single<ApiResponse<UserProfileResponse>> endBroadcast(
            @Field("roomid") String roomId,
            @Field("streams_id") String streamsId
    );

    /**
     * Takes the same three fields, in the same order, as getLiveSessionData and decodes the same
     * LiveRoomResult, but posts to joinroom.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/joinroom.php")
    Single<ApiResponse<LiveRoomResult>> joinLiveRoom(
            @Field("roomid") String roomId,
            @Field("streams_id") String streamsId,
            @Field("category") String category
    );

    /**
     * Identifies the user by an int uid rather than a String userid, alongside streams_id.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/upjoinroom.php")
    Single<ApiResponse<ApiResponse2>> upJoinRoom(
            @Field("uid") int uid,
            @Field("streams_id") String streamsId
    );

    /**
     * Pages online users with offset and limit scoped by both roomid and streams_id; the result is
     * one LiveSectionGroup rather than a list.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/onlineusers.php")
    Single<ApiResponse<LiveSectionGroup>> getOnlineUsers(
            @Field("offset") int offset,
            @Field("limit") int limit,
            @Field("roomid") String roomId,
            @Field("streams_id") String streamsId
    );

    /**
     * Same fields and result type as joinLiveRoom, sent to sessiondata.php instead.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/sessiondata.php")
    Single<ApiResponse<LiveRoomResult>> getLiveSessionData(
            @Field("roomid") String roomId,
            @Field("streams_id") String streamsId,
            @Field("category") String category
    );

    /**
     * Sends category and party_roomid, the pair startLive also sends with a room name, and decodes
     * LiveInitResult.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/initcheck.php")
    Single<ApiResponse<LiveInitResult>> checkLiveInit(
            @Field("category") String category,
            @Field("party_roomid") String partyRoomId
    );

    /**
     * limit is declared before offset here, the reverse of most paging calls; the body is keyed by
     * name, but Java callers must still pass the arguments in this order.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/connect.php")
    Single<ApiResponse<LiveMicListResponse>> connectLive(
            @Field("limit") int limit,
            @Field("offset") int offset
    );

    /**
     * Sends the key stream_id, while joinLiveRoom and getOnlineUsers send streams_id; isroom is an
     * int flag sent as a number.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/roomrank.php")
    Single<ApiResponse<LiveMicListResponse>> getRoomRank(
            @Field("type") String type,
            @Field("offset") int offset,
            @Field("limit") int limit,
            @Field("stream_id") String streamId,
            @Field("userid") String userid,
            @Field("isroom") int isroom
    );

    /**
     * cancel and is_video_voice are ints, so a zero is still sent as cancel=0 rather than omitted.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/cancel_video.php")
    Single<ApiResponse<ApiResponse2>> cancelVideo(
            @Field("live_userid") String liveUserid,
            @Field("is_video_voice") int isVideoVoice,
            @Field("userid") String userid,
            @Field("cancel") int cancel
    );

    /**
     * isaudio and isvideo are Strings here, unlike the ints addVoice sends, so a null one is
     * dropped from the body; s is forwarded as given.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/toggle.php")
    Single<ApiResponse<ApiResponse2>> toggleLiveMedia(
            @Field("voice_id") String voiceId,
            @Field("stream_id") String streamId,
            @Field("isaudio") String isaudio,
            @Field("isvideo") String isvideo,
            @Field("s") String s
    );

    /**
     * location and is_lock are ints, so location 3 with is_lock 1 posts location=3&is_lock=1 with
     * stream_id and s; lockClubLocation sends the same shape keyed by roomid.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/location_lock.php")
    Single<ApiResponse<ApiResponse2>> lockLiveLocation(
            @Field("stream_id") String streamId,
            @Field("location") int location,
            @Field("is_lock") int isLock,
            @Field("s") String s
    );

    /**
     * ban_speak is an int flag sent with the voice_id and stream_id it applies to.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/ban_speak.php")
    Single<ApiResponse<ApiResponse2>> banSpeak(
            @Field("voice_id") String voiceId,
            @Field("stream_id") String streamId,
            @Field("ban_speak") int banSpeak,
            @Field("s") String s
    );

    /**
     * Shares add_voice.php with addVoiceChannel; this variant also sends is_video_voice, isaudio
     * and isvideo, all ints and so always present.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/add_voice.php")
    Single<ApiResponse<ApiResponse2>> addVoice(
            @Field("live_category") String liveCategory,
            @Field("location") int location,
            @Field("channelid") String channelId,
            @Field("live_userid") String liveUserid,
            @Field("userid") String userid,
            @Field("voice_id") String voiceId,
            @Field("is_video_voice") int isVideoVoice,
            @Field("isaudio") int isaudio,
            @Field("isvideo") int isvideo,
            @Field("sign") String sign
    );

    /**
     * Posts to add_voice.php like addVoice but without the three media ints, and takes channelId
     * before location; swapping those two fails to compile, but the adjacent String ids are not
     * guarded that way.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/add_voice.php")
    Single<ApiResponse<ApiResponse2>> addVoiceChannel(
            @Field("live_category") String liveCategory,
            @Field("channelid") String channelId,
            @Field("location") int location,
            @Field("live_userid") String liveUserid,
            @Field("userid") String userid,
            @Field("voice_id") String voiceId,
            @Field("sign") String sign
    );

    /**
     * Sends both a String userid and an int uid, with streams_id and channelid; with so many
     * adjacent Strings a swapped argument still compiles, so call sites must keep this exact
     * order.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/save_voice.php")
    Single<ApiResponse<ApiResponse2>> saveVoice(
            @Field("live_category") String liveCategory,
            @Field("channelid") String channelId,
            @Field("live_userid") String liveUserid,
            @Field("userid") String userid,
            @Field("streams_id") String streamsId,
            @Field("uid") int uid,
            @Field("is_video_voice") int isVideoVoice,
            @Field("sign") String sign
    );

    /**
     * Sends no sign field, unlike addVoice and saveVoice, and decodes an ApiResponse2.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/live_voice_room.php")
    Single<ApiResponse<ApiResponse2>> enterLiveVoiceRoom(
            @Field("live_category") String liveCategory,
            @Field("live_userid") String liveUserid,
            @Field("userid") String userid,
            @Field("location") int location,
            @Field("is_video_voice") int isVideoVoice
    );

    /**
     * Decodes the live ChatMessage from app.live.chat, the same type the message-sending calls
     * below return.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/video_room.php")
    Single<ApiResponse<ChatMessage>> enterVideoRoom(
            @Field("live_category") String liveCategory,
            @Field("live_userid") String liveUserid,
            @Field("userid") String userid
    );

    /**
     * Sits with the live calls but posts to chatroom/live_send.php, sending the fields of
     * sendRoomMessage without forcepushlist; timestamp is a String and danmu an int.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/chatroom/live_send.php")
    Single<ApiResponse<ChatMessage>> sendLiveMessage(
            @Field("roomid") String roomId,
            @Field("content") String content,
            @Field("timestamp") String timestamp,
            @Field("danmu") int danmu,
            @Field("s") String s
    );

    // ---- 聊天室 ----
    @FormUrlEncoded
    @POST("https://api.example/nearby/chatroom/send.php")
    Single<ApiResponse<ChatMessage>> sendRoomMessage(
            @Field("roomid") String roomId,
            @Field("content") String content,
            @Field("timestamp") String timestamp,
            @Field("danmu") int danmu,
            @Field("forcepushlist") String forcePushList,
            @Field("s") String s
    );

    /**
     * A GET, so roomid, timestamp and s go into the URL query string, each URL-encoded by
     * Retrofit, instead of a form body.
     */
    @GET("https://api.example/nearby/chatroom/init.php")
    Single<ApiResponse<ChatRequest>> initChatRoom(
            @Query("roomid") String roomId,
            @Query("timestamp") String timestamp,
            @Query("s") String s
    );

    /**
     * Takes no parameters and decodes HomeData.
     */
    @GET("https://api.example/nearby/chatroom/rooms.php")
    Single<ApiResponse<HomeData>> getChatRooms();

    /**
     * timestamp, sign and msgtype are all Strings supplied by the caller; this interface only
     * forwards them.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/chatrequest/send.php")
    Single<ApiResponse<ChatMessage>> sendChatRequest(
            @Field("userid") String userid,
            @Field("content") String content,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("msgtype") String msgtype
    );

    /**
     * userid goes in the query string; the result is ChatRequest, the same type initChatRoom
     * decodes.
     */
    @GET("https://api.example/nearby/chatrequest.php")
    Single<ApiResponse<ChatRequest>> getChatRequest(@Query("userid") String userid);

    /**
     * Returns a list of TitledEntry; deleteChatNotice posts to the sibling del_notice.php path.
     */
    @GET("https://api.example/nearby/chatrequest/get_notice.php")
    Single<ApiResponse<List<TitledEntry>>> getChatNotice();

    @POST("https://api.example/nearby/chatrequest/del_notice.php")
    Single<ApiResponse<Object>> deleteChatNotice();

    /**
     * userids is one String field, so any set of ids must already be combined into it; the path
     * has no .php suffix and the result is a PayCheckResponse.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/chatrequest/one_click_reply")
    Single<ApiResponse<PayCheckResponse>> oneClickReply(
            @Field("userids") String userids,
            @Field("content") String content,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("scene") String scene
    );

    /**
     * No parameters; decodes a plain list of Strings.
     */
    @GET("https://api.example/nearby/chatrequest/auto_send_msg")
    Single<ApiResponse<List<String>>> getAutoSendMessages();

    /**
     * Posts toid and remark_name; a null remarkName is omitted from the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/chatrequest/update_remark")
    Single<ApiResponse<Object>> updateRemark(
            @Field("toid") String toid,
            @Field("remark_name") String remarkName
    );

    /**
     * Lives under /user rather than /nearby and sends userid, timestamp and sign as form fields.
     */
    @FormUrlEncoded
    @POST("https://api.example/user/accost.php")
    Single<ApiResponse<Object>> accostUser(
            @Field("userid") String userid,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign
    );

    // ---- 俱乐部 ----
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/create_club.php")
    Single<ApiResponse<RoomRecord>> createClub(@Field("room_name") String roomName);

    @Multipart
    @POST("https://api.example/nearby/club/create_club.php")
    Single<ApiResponse<RoomRecord>> createClubWithAvatar(
            @Part("room_name") RequestBody roomName,
            @Part MultipartBody.Part file
    );

    /**
     * GET with no parameters returning a list of RoomSummary.
     */
    @GET("https://api.example/nearby/club/club_list.php")
    Single<ApiResponse<List<RoomSummary>>> getClubList();

    /**
     * Posts roomid and decodes ClubDetail; getClubDetail posts to club.php and decodes RoomConfig
     * instead.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/get_club_info.php")
    Single<ApiResponse<ClubDetail>> getClubInfo(@Field("roomid") String roomId);

    /**
     * Same roomid field and List<MsgUserInfo> result as getActiveUsers, on a different path.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/get_member_list.php")
    Single<ApiResponse<List<MsgUserInfo>>> getClubMembers(@Field("roomid") String roomId);

    /**
     * Mirrors getClubMembers, posting to active_users.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/active_users.php")
    Single<ApiResponse<List<MsgUserInfo>>> getActiveUsers(@Field("roomid") String roomId);

    /**
     * Sends roomid and the target userid; unbindClubMember takes the same pair.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_member_ban.php")
    Single<ApiResponse<ApiResponse2>> banClubMember(
            @Field("roomid") String roomId,
            @Field("userid") String userid
    );

    /**
     * Same roomid and userid fields as banClubMember, sent to club_member_unbind.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_member_unbind.php")
    Single<ApiResponse<ApiResponse2>> unbindClubMember(
            @Field("roomid") String roomId,
            @Field("userid") String userid
    );

    /**
     * Form-encoded use of update_club.php for name and notice, while updateClubAvatar uses the
     * same path as multipart; Retrofit omits a null roomName or notice, so the body can carry just
     * one.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/update_club.php")
    Single<ApiResponse<ApiResponse2>> updateClubInfo(
            @Field("roomid") String roomId,
            @Field("room_name") String roomName,
            @Field("notice") String notice
    );

    /**
     * Multipart use of update_club.php, so roomId has to be wrapped in a RequestBody.
     */
    @Multipart
    @POST("https://api.example/nearby/club/update_club.php")
    Single<ApiResponse<ApiResponse2>> updateClubAvatar(
            @Part("roomid") RequestBody roomId,
            @Part MultipartBody.Part avatar
    );

    /**
     * userids is one String, the same shape inviteToClub sends, so several ids must be combined by
     * the caller.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/kick_club.php")
    Single<ApiResponse<ApiResponse2>> kickClubMember(
            @Field("roomid") String roomId,
            @Field("userids") String userids
    );

    /**
     * Sends only roomid to disband_club.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/disband_club.php")
    Single<ApiResponse<ApiResponse2>> disbandClub(@Field("roomid") String roomId);

    /**
     * Same roomid field as quitClubAlt, which differs only in posting to quit_club2.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/quit_club.php")
    Single<ApiResponse<ApiResponse2>> quitClub(@Field("roomid") String roomId);

    /**
     * Identical to quitClub apart from the quit_club2.php path.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/quit_club2.php")
    Single<ApiResponse<ApiResponse2>> quitClubAlt(@Field("roomid") String roomId);

    /**
     * Sends roomid with one combined userids String.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/invite_club.php")
    Single<ApiResponse<ApiResponse2>> inviteToClub(
            @Field("roomid") String roomId,
            @Field("userids") String userids
    );

    /**
     * inviteid and status are both Strings, and the reply is a TargetInfo.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/choose_club.php")
    Single<ApiResponse<TargetInfo>> chooseClubInvite(
            @Field("inviteid") String inviteId,
            @Field("status") String status
    );

    /**
     * Sends the key invite_id, while chooseClubInvite sends inviteid; each key has to match its
     * own endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/view_invite.php")
    Single<ApiResponse<ClubCard>> getInviteDetail(@Field("invite_id") String inviteId);

    /**
     * Posts roomid and decodes one InviteList.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/invite_list.php")
    Single<ApiResponse<InviteList>> getInviteList(@Field("roomid") String roomId);

    /**
     * location is a String here, whereas lockClubLocation takes it as an int.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/connect_ask.php")
    Single<ApiResponse<ApiResponse2>> connectClubAsk(
            @Field("roomid") String roomId,
            @Field("connect_type") String connectType,
            @Field("location") String location
    );

    /**
     * Returns a list of ConnectUser for the given roomid.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/connect_applys.php")
    Single<ApiResponse<List<ConnectUser>>> getConnectApplies(@Field("roomid") String roomId);

    /**
     * deal is a String forwarded unchanged with connect_type and the target userid.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/deal_ask.php")
    Single<ApiResponse<ApiResponse2>> dealClubAsk(
            @Field("roomid") String roomId,
            @Field("connect_type") String connectType,
            @Field("userid") String userid,
            @Field("deal") String deal
    );

    /**
     * Path has no .php suffix, unlike connectClubAsk and dealClubAsk, and only roomid and
     * connect_type are sent.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/cancel_ask")
    Single<ApiResponse<ApiResponse2>> cancelClubAsk(
            @Field("roomid") String roomId,
            @Field("connect_type") String connectType
    );

    /**
     * Same three fields, in the same order, as connectClubAsk, but posts to club_connect.php and
     * decodes ConnectInfo.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_connect.php")
    Single<ApiResponse<ConnectInfo>> connectClub(
            @Field("roomid") String roomId,
            @Field("connect_type") String connectType,
            @Field("location") String location
    );

    /**
     * Mirrors lockLiveLocation with roomid in place of stream_id; ints location and is_lock are
     * always sent.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/location_lock.php")
    Single<ApiResponse<ApiResponse2>> lockClubLocation(
            @Field("roomid") String roomId,
            @Field("location") int location,
            @Field("is_lock") int isLock,
            @Field("s") String s
    );

    /**
     * Multipart without a file, so every field, roomid included, must be a RequestBody.
     */
    @Multipart
    @POST("https://api.example/nearby/club/update_notice.php")
    Single<ApiResponse<ApiResponse2>> updateClubNotice(
            @Part("roomid") RequestBody roomId,
            @Part("title") RequestBody title,
            @Part("descript") RequestBody descript
    );

    /**
     * Same path and text parts as updateClubNotice, plus one pictures part built by the caller.
     */
    @Multipart
    @POST("https://api.example/nearby/club/update_notice.php")
    Single<ApiResponse<ApiResponse2>> updateClubNoticeWithImage(
            @Part("roomid") RequestBody roomId,
            @Part("title") RequestBody title,
            @Part("descript") RequestBody descript,
            @Part MultipartBody.Part pictures
    );

    /**
     * Posts roomid and decodes RoomShareInfo.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/view_notice.php")
    Single<ApiResponse<RoomShareInfo>> getClubNotice(@Field("roomid") String roomId);

    /**
     * Sends roomid and the connect_id String of the link being ended.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_disconnect.php")
    Single<ApiResponse<ApiResponse2>> disconnectClub(
            @Field("roomid") String roomId,
            @Field("connect_id") String connectId
    );

    /**
     * rank_type is a String and limit precedes offset, the reverse of getRoomRank's
     * offset-then-limit order.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_rank.php")
    Single<ApiResponse<LiveMicListResponse>> getClubRank(
            @Field("roomid") String roomId,
            @Field("rank_type") String rankType,
            @Field("limit") int limit,
            @Field("offset") int offset
    );

    /**
     * Posts roomid and decodes RoomInfo.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_session_data.php")
    Single<ApiResponse<RoomInfo>> getClubSessionData(@Field("roomid") String roomId);

    /**
     * audio_status and vedio_status are both Strings sent for one connect_id.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/av_on_off.php")
    Single<ApiResponse<ApiResponse2>> toggleAudioVideo(
            @Field("roomid") String roomId,
            @Field("connect_id") String connectId,
            @Field("audio_status") String audioStatus,
            @Field("vedio_status") String vedioStatus
    );

    /**
     * Posts roomid and decodes LiveStatus.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/get_party.php")
    Single<ApiResponse<LiveStatus>> getClubParty(@Field("roomid") String roomId);

    /**
     * Posts roomid, timestamp and s to club.php and decodes RoomConfig, a different call from
     * getClubInfo.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club.php")
    Single<ApiResponse<RoomConfig>> getClubDetail(
            @Field("roomid") String roomId,
            @Field("timestamp") String timestamp,
            @Field("s") String s
    );

    /**
     * Sends the same fields as sendRoomMessage but to club_send.php, and the result is read as the
     * club's ChatMessage rather than the live one.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_send.php")
    Single<ApiResponse<app.club.model.ChatMessage>> sendClubMessage(
            @Field("roomid") String roomId,
            @Field("content") String content,
            @Field("timestamp") String timestamp,
            @Field("danmu") int danmu,
            @Field("forcepushlist") String forcePushList,
            @Field("s") String s
    );

    // ---- 动态 ----
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs.php")
    Single<ApiResponse<DynamicBlogList>> getBlogs(
            @Field("tab") String tab,
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    /**
     * Same blogs.php as getBlogs, with a userid field placed between tab and offset.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs.php")
    Single<ApiResponse<DynamicBlogList>> getUserBlogs(
            @Field("tab") String tab,
            @Field("userid") String userid,
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    /**
     * Same blogs.php again, with custom_id declared after limit.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs.php")
    Single<ApiResponse<DynamicBlogList>> getCustomBlogs(
            @Field("tab") String tab,
            @Field("offset") int offset,
            @Field("limit") int limit,
            @Field("custom_id") String customId
    );

    /**
     * Decodes DynamicWrapper, the same type unlockBlog returns for a blogid.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/detail.php")
    Single<ApiResponse<DynamicWrapper>> getBlogDetail(@Field("blogid") String blogid);

    /**
     * Same blogid field and DynamicWrapper result as getBlogDetail, on unlock.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/unlock.php")
    Single<ApiResponse<DynamicWrapper>> unlockBlog(@Field("blogid") String blogid);

    /**
     * pictures is one String field, so multiple pictures must be combined by the caller; locked is
     * an int and always sent.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/add.php")
    Single<ApiResponse<ApiResponse2>> addBlog(
            @Field("description") String description,
            @Field("pictures") String pictures,
            @Field("video_url") String videoUrl,
            @Field("locked") int locked
    );

    /**
     * Sends only blogid to delete.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/delete.php")
    Single<ApiResponse<ApiResponse2>> deleteBlog(@Field("blogid") String blogid);

    /**
     * Sends only blogid to praise.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/praise.php")
    Single<ApiResponse<ApiResponse2>> praiseBlog(@Field("blogid") String blogid);

    /**
     * Sends blog_id with an underscore and uses a path without .php, unlike the blog calls that
     * send blogid.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/send_flowers")
    Single<ApiResponse<Object>> sendFlowers(@Field("blog_id") String blogId);

    /**
     * Retrofit leaves a null replyToId out of the body, while blogid and content are sent as
     * given.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/add_comments.php")
    Single<ApiResponse<ApiResponse2>> addBlogComment(
            @Field("blogid") String blogid,
            @Field("replyto_id") String replyToId,
            @Field("content") String content
    );

    /**
     * Pages comments of one blog by offset and limit, decoding BlogCommentInfo.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/comments.php")
    Single<ApiResponse<List<BlogCommentInfo>>> getBlogComments(
            @Field("blogid") String blogid,
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    /**
     * Pages without a blogid and decodes DynamicComment rather than BlogCommentInfo.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/new_comments.php")
    Single<ApiResponse<List<DynamicComment>>> getNewComments(
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    /**
     * GET with no parameters returning a list of ImageRef.
     */
    @GET("https://api.example/nearby/blogs/blogs_banner")
    Single<ApiResponse<List<ImageRef>>> getBlogsBanner();

    /**
     * GET with no parameters returning a list of ItemBrief.
     */
    @GET("https://api.example/nearby/blogs/custom_tab")
    Single<ApiResponse<List<ItemBrief>>> getCustomTabs();

    /**
     * GET with no parameters returning one RecentHistory.
     */
    @GET("https://api.example/nearby/blogs/more_custom_tab")
    Single<ApiResponse<RecentHistory>> getMoreCustomTabs();

    /**
     * GET with no parameters returning a NumberResponse.
     */
    @GET("https://api.example/nearby/blogs/new_blogs")
    Single<ApiResponse<NumberResponse>> getNewBlogs();

    /**
     * Uploads one caller-built file part; the reply is a String-to-String map whose keys come from
     * the server.
     */
    @Multipart
    @POST("https://api.example/nearby/blogs/upload.php")
    Single<ApiResponse<Map<String, String>>> uploadBlogImage(@Part MultipartBody.Part file);

    // ---- 人脸识别 ----
    @GET("https://api.example/user/face_detection/sign")
    Single<ApiResponse<FaceSignInfo>> getFaceSignInfo();

    /**
     * A GET, so the image reference is URL-encoded into the query as img_url_a.
     */
    @GET("https://api.example/user/face_detection/login_face_verify")
    Single<ApiResponse<Object>> verifyLoginFace(@Query("img_url_a") String imageRef);

    /**
     * Uses the img_url_a key of verifyLoginFace plus img_url_b, sent as a form body.
     */
    @FormUrlEncoded
    @POST("https://api.example/user/face_detection/compare_face")
    Single<ApiResponse<Object>> compareFace(
            @Field("img_url_a") String imageA,
            @Field("img_url_b") String imageB
    );

    /**
     * The file part comes first and the type part second; type must be wrapped in a RequestBody.
     */
    @Multipart
    @POST("https://api.example/user/face_detection/update_img")
    Single<ApiResponse<Map<String, String>>> updateFaceImage(
            @Part MultipartBody.Part file,
            @Part("type") RequestBody typeBody
    );

    // ---- 其他 ----
    @GET("https://api.example/nearby/fullscreen.php")
    Single<ApiResponse<ResponseResult>> getFullscreen();

    /**
     * GET with no parameters decoding ErrorDialogInfo.
     */
    @GET("https://api.example/nearby/fullscreen/avatar_not.php")
    Single<ApiResponse<ErrorDialogInfo>> getAvatarNotice();

    /**
     * GET with no parameters decoding MessageListResponse.
     */
    @GET("https://api.example/nearby/fullscreen/say_hello.php")
    Single<ApiResponse<MessageListResponse>> getSayHello();

    /**
     * GET with no parameters decoding LiveMicListResponse, the type the rank calls also use.
     */
    @GET("https://api.example/nearby/securitystaff.php")
    Single<ApiResponse<LiveMicListResponse>> getSecurityStaff();

    /**
     * All three fields are Strings here, whereas freezeUserAction and freezeUser take scene as an
     * int.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitymenu.php")
    Single<ApiResponse<MenuGroup>> getSecurityMenu(
            @Field("roomid") String roomid,
            @Field("userid") String userid,
            @Field("scene") String scene
    );

    /**
     * Sends only userid to securitystaff/add.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/add.php")
    Single<ApiResponse<ApiResponse2>> addSecurityStaff(@Field("userid") String userid);

    /**
     * Sends only userid to securitystaff/del.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/del.php")
    Single<ApiResponse<ApiResponse2>> deleteSecurityStaff(@Field("userid") String userid);

    /**
     * Same streams_id, roomid and s fields, in the same order, as shutDownLive, on a different
     * path.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/disabled.php")
    Single<ApiResponse<ApiResponse2>> disableSecurityUser(
            @Field("streams_id") String streamsId,
            @Field("roomid") String roomid,
            @Field("s") String s
    );

    /**
     * Same fields as disableSecurityUser, posted to shut_down.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/shut_down.php")
    Single<ApiResponse<ApiResponse2>> shutDownLive(
            @Field("streams_id") String streamsId,
            @Field("roomid") String roomid,
            @Field("s") String s
    );

    /**
     * Sends no s field, while freezeUser sends these three plus s; scene is an int and always
     * present.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/freeze_action.php")
    Single<ApiResponse<ApiResponse2>> freezeUserAction(
            @Field("userid") String userid,
            @Field("scene") int scene,
            @Field("roomid") String roomid
    );

    /**
     * As freezeUserAction, with s added last.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/freeze_user.php")
    Single<ApiResponse<ApiResponse2>> freezeUser(
            @Field("userid") String userid,
            @Field("scene") int scene,
            @Field("roomid") String roomid,
            @Field("s") String s
    );

    /**
     * Takes userid and roomid, while unfreezeUser takes only userid.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/unfreeze_action.php")
    Single<ApiResponse<ApiResponse2>> unfreezeAction(
            @Field("userid") String userid,
            @Field("roomid") String roomid
    );

    /**
     * Sends only userid to unfreeze_user.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/unfreeze_user.php")
    Single<ApiResponse<ApiResponse2>> unfreezeUser(@Field("userid") String userid);

    /**
     * roomid comes before streams_id here, the reverse of disableSecurityUser and shutDownLive.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/kickout.php")
    Single<ApiResponse<ApiResponse2>> kickoutUser(
            @Field("roomid") String roomid,
            @Field("streams_id") String streamsId,
            @Field("userid") String userid
    );

    /**
     * Five adjacent String parameters, so a swapped argument still compiles; call sites must keep
     * this order.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/kickout_voice.php")
    Single<ApiResponse<ApiResponse2>> kickVoiceUser(
            @Field("roomid") String roomid,
            @Field("voice_id") String voiceId,
            @Field("channelid") String channelId,
            @Field("streams_id") String streamsId,
            @Field("userid") String userid
    );

    /**
     * Sends the message text with streams_id, roomid, userid and s.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/warning.php")
    Single<ApiResponse<ApiResponse2>> warnUser(
            @Field("streams_id") String streamsId,
            @Field("roomid") String roomid,
            @Field("userid") String userid,
            @Field("message") String message,
            @Field("s") String s
    );

    /**
     * GET under /user with no parameters, returning a list of LeaveRecommendInfo.
     */
    @GET("https://api.example/user/viewinfo/leave_app_recommend")
    Single<ApiResponse<List<LeaveRecommendInfo>>> getLeaveRecommend();

    /**
     * Posts roomid and streams_id and decodes RoomUserResponse.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/liveroomrecommend.php")
    Single<ApiResponse<RoomUserResponse>> getLiveRoomRecommend(
            @Field("roomid") String roomid,
            @Field("streams_id") String streamsId
    );

    /**
     * Every field is a String, so callers convert numbers themselves: offset 0 and limit 20 are
     * passed as "0" and "20", and a null field is omitted.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/livelist.php")
    Single<ApiResponse<LiveRoomListResponse>> getLiveList(
            @Field("tab") String tab,
            @Field("offset") String offset,
            @Field("limit") String limit,
            @Field("timestamp") String timestamp
    );

    /**
     * Two text parts and two file parts; front and back each carry the part name the caller set
     * when building them.
     */
    @Multipart
    @POST("https://api.example/nearby/live/realnameauth.php")
    Single<ApiResponse<ApiResponse2>> submitRealNameAuth(
            @Part("truename") RequestBody truename,
            @Part("idnumber") RequestBody idnumber,
            @Part MultipartBody.Part front,
            @Part MultipartBody.Part back
    );

    /**
     * offset and limit are Strings here, sent with tag, and the result is a list of
     * UserVideoEntity.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/video_review")
    Single<ApiResponse<List<UserVideoEntity>>> getVideoReview(
            @Field("offset") String offset,
            @Field("limit") String limit,
            @Field("tag") String tag
    );
}
