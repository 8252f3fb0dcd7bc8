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
import app.lib.core.data.model.chat.ChatMessage;
import app.club.model.ClubCard;
import app.club.model.ClubDetail;
import app.lib.core.data.model.club.ClubRoomData;
import app.lib.core.data.model.club.ClubSendResult;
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
import app.lib.core.nearby.response.ActionResult;
import app.lib.core.nearby.response.ApiResponse;

import g.b.e0;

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
    e0<ApiResponse<AdPayload>> searchNearby(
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
     * As with every method in this interface, the URL is absolute. Retrofit ignores the configured
     * base URL for these calls, so changing the base URL does not move any of them.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/search/index_top.php")
    e0<ApiResponse<List<TopUserInfo>>> searchIndexTop(
            @Field("offset") int offset,
            @Field("tab") String tab,
            @Field("limit") int limit
    );

    /**
     * The result is a map of strings to integers rather than ActionResult, and the server decides
     * which keys appear.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/addfollow.php")
    e0<ApiResponse<Map<String, Integer>>> addFollow(
            @Field("userid") String userid,
            @Field("roomid") String roomid
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/delfollow.php")
    e0<ApiResponse<ActionResult>> deleteFollow(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.example/nearby/followlist.php")
    e0<ApiResponse<List<UserDetail>>> getFollowList(
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    /**
     * lasttime is an int, so it can hold at most 2147483647. A second-based value fits, but a
     * millisecond epoch such as 1700000000000 does not.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/funs.php")
    e0<ApiResponse<List<FanInfo>>> getFuns(
            @Field("keyword") String keyword,
            @Field("offset") int offset,
            @Field("limit") int limit,
            @Field("lasttime") int lasttime
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/delfuns.php")
    e0<ApiResponse<ActionResult>> deleteFans(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.example/nearby/blocked.php")
    e0<ApiResponse<ActionResult>> blockUser(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.example/nearby/unblock.php")
    e0<ApiResponse<ActionResult>> unblockUser(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.example/nearby/report.php")
    e0<ApiResponse<ActionResult>> reportUser(
            @Field("userid") String userid,
            @Field("type") int type
    );

    // ---- 直播 ----
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/start.php")
    e0<ApiResponse<StartLiveResult>> startLive(
            @Field("roomname") String roomName,
            @Field("party_roomid") String partyRoomId,
            @Field("category") String category
    );

    /**
     * The result is read as UserProfileResponse, not ActionResult.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/endbroadcast.php")
    e0<ApiResponse<UserProfileResponse>> endBroadcast(
            @Field("roomid") String roomId,
            @Field("streams_id") String streamsId
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/live/joinroom.php")
    e0<ApiResponse<LiveRoomResult>> joinLiveRoom(
            @Field("roomid") String roomId,
            @Field("streams_id") String streamsId,
            @Field("category") String category
    );

    /**
     * uid is an int, so it is always sent. A 0 goes out as "0" and cannot be dropped the way a
     * null String can.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/upjoinroom.php")
    e0<ApiResponse<ActionResult>> upJoinRoom(
            @Field("uid") int uid,
            @Field("streams_id") String streamsId
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/live/onlineusers.php")
    e0<ApiResponse<LiveSectionGroup>> getOnlineUsers(
            @Field("offset") int offset,
            @Field("limit") int limit,
            @Field("roomid") String roomId,
            @Field("streams_id") String streamsId
    );

    /**
     * Takes the same three fields as joinLiveRoom and is also read as LiveRoomResult, but it posts
     * to sessiondata.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/sessiondata.php")
    e0<ApiResponse<LiveRoomResult>> getLiveSessionData(
            @Field("roomid") String roomId,
            @Field("streams_id") String streamsId,
            @Field("category") String category
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/live/initcheck.php")
    e0<ApiResponse<LiveInitResult>> checkLiveInit(
            @Field("category") String category,
            @Field("party_roomid") String partyRoomId
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/live/connect.php")
    e0<ApiResponse<LiveMicListResponse>> connectLive(
            @Field("limit") int limit,
            @Field("offset") int offset
    );

    /**
     * This endpoint takes the key stream_id, while most live calls use streams_id. The annotation
     * string is the wire key, so each one must stay exactly as written.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/roomrank.php")
    e0<ApiResponse<LiveMicListResponse>> getRoomRank(
            @Field("type") String type,
            @Field("offset") int offset,
            @Field("limit") int limit,
            @Field("stream_id") String streamId,
            @Field("userid") String userid,
            @Field("isroom") int isroom
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/live/cancel_video.php")
    e0<ApiResponse<ActionResult>> cancelVideo(
            @Field("live_userid") String liveUserid,
            @Field("is_video_voice") int isVideoVoice,
            @Field("userid") String userid,
            @Field("cancel") int cancel
    );

    /**
     * isaudio and isvideo are Strings here but ints in addVoice. Both are sent as text, so the int
     * 1 and the String "1" encode the same.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/toggle.php")
    e0<ApiResponse<ActionResult>> toggleLiveMedia(
            @Field("voice_id") String voiceId,
            @Field("stream_id") String streamId,
            @Field("isaudio") String isaudio,
            @Field("isvideo") String isvideo,
            @Field("s") String s
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/live/location_lock.php")
    e0<ApiResponse<ActionResult>> lockLiveLocation(
            @Field("stream_id") String streamId,
            @Field("location") int location,
            @Field("is_lock") int isLock,
            @Field("s") String s
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/live/ban_speak.php")
    e0<ApiResponse<ActionResult>> banSpeak(
            @Field("voice_id") String voiceId,
            @Field("stream_id") String streamId,
            @Field("ban_speak") int banSpeak,
            @Field("s") String s
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/live/add_voice.php")
    e0<ApiResponse<ActionResult>> addVoice(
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
     * Posts to the same add_voice.php as addVoice but sends no is_video_voice, isaudio or isvideo
     * keys at all, and puts channelid before location. Whatever the server does with those missing
     * keys applies here, so the two methods are not interchangeable.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/add_voice.php")
    e0<ApiResponse<ActionResult>> addVoiceChannel(
            @Field("live_category") String liveCategory,
            @Field("channelid") String channelId,
            @Field("location") int location,
            @Field("live_userid") String liveUserid,
            @Field("userid") String userid,
            @Field("voice_id") String voiceId,
            @Field("sign") String sign
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/live/save_voice.php")
    e0<ApiResponse<ActionResult>> saveVoice(
            @Field("live_category") String liveCategory,
            @Field("channelid") String channelId,
            @Field("live_userid") String liveUserid,
            @Field("userid") String userid,
            @Field("streams_id") String streamsId,
            @Field("uid") int uid,
            @Field("is_video_voice") int isVideoVoice,
            @Field("sign") String sign
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/live/live_voice_room.php")
    e0<ApiResponse<ActionResult>> enterLiveVoiceRoom(
            @Field("live_category") String liveCategory,
            @Field("live_userid") String liveUserid,
            @Field("userid") String userid,
            @Field("location") int location,
            @Field("is_video_voice") int isVideoVoice
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/live/video_room.php")
    e0<ApiResponse<ChatMessage>> enterVideoRoom(
            @Field("live_category") String liveCategory,
            @Field("live_userid") String liveUserid,
            @Field("userid") String userid
    );

    /**
     * Uses the same keys as sendRoomMessage but posts to live_send.php, and it never sends
     * forcepushlist.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/chatroom/live_send.php")
    e0<ApiResponse<ChatMessage>> sendLiveMessage(
            @Field("roomid") String roomId,
            @Field("content") String content,
            @Field("timestamp") String timestamp,
            @Field("danmu") int danmu,
            @Field("s") String s
    );

    // ---- 聊天室 ----
    @FormUrlEncoded
    @POST("https://api.example/nearby/chatroom/send.php")
    e0<ApiResponse<ChatMessage>> sendRoomMessage(
            @Field("roomid") String roomId,
            @Field("content") String content,
            @Field("timestamp") String timestamp,
            @Field("danmu") int danmu,
            @Field("forcepushlist") String forcePushList,
            @Field("s") String s
    );

    @GET("https://api.example/nearby/chatroom/init.php")
    e0<ApiResponse<ChatRequest>> initChatRoom(
            @Query("roomid") String roomId,
            @Query("timestamp") String timestamp,
            @Query("s") String s
    );

    @GET("https://api.example/nearby/chatroom/rooms.php")
    e0<ApiResponse<HomeData>> getChatRooms();

    @FormUrlEncoded
    @POST("https://api.example/nearby/chatrequest/send.php")
    e0<ApiResponse<ChatMessage>> sendChatRequest(
            @Field("userid") String userid,
            @Field("content") String content,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("msgtype") String msgtype
    );

    @GET("https://api.example/nearby/chatrequest.php")
    e0<ApiResponse<ChatRequest>> getChatRequest(@Query("userid") String userid);

    @GET("https://api.example/nearby/chatrequest/get_notice.php")
    e0<ApiResponse<List<TitledEntry>>> getChatNotice();

    @POST("https://api.example/nearby/chatrequest/del_notice.php")
    e0<ApiResponse<Object>> deleteChatNotice();

    /**
     * userids is one string, and the whole batch of recipients is carried in that single field.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/chatrequest/one_click_reply")
    e0<ApiResponse<PayCheckResponse>> oneClickReply(
            @Field("userids") String userids,
            @Field("content") String content,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("scene") String scene
    );

    @GET("https://api.example/nearby/chatrequest/auto_send_msg")
    e0<ApiResponse<List<String>>> getAutoSendMessages();

    @FormUrlEncoded
    @POST("https://api.example/nearby/chatrequest/update_remark")
    e0<ApiResponse<Object>> updateRemark(
            @Field("toid") String toid,
            @Field("remark_name") String remarkName
    );

    @FormUrlEncoded
    @POST("https://api.example/user/accost.php")
    e0<ApiResponse<Object>> accostUser(
            @Field("userid") String userid,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign
    );

    // ---- 俱乐部 ----
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/create_club.php")
    e0<ApiResponse<RoomRecord>> createClub(@Field("room_name") String roomName);

    @Multipart
    @POST("https://api.example/nearby/club/create_club.php")
    e0<ApiResponse<RoomRecord>> createClubWithAvatar(
            @Part("room_name") RequestBody roomName,
            @Part MultipartBody.Part file
    );

    @GET("https://api.example/nearby/club/club_list.php")
    e0<ApiResponse<List<RoomSummary>>> getClubList();

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/get_club_info.php")
    e0<ApiResponse<ClubDetail>> getClubInfo(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/get_member_list.php")
    e0<ApiResponse<List<MsgUserInfo>>> getClubMembers(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/active_users.php")
    e0<ApiResponse<List<MsgUserInfo>>> getActiveUsers(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_member_ban.php")
    e0<ApiResponse<ActionResult>> banClubMember(
            @Field("roomid") String roomId,
            @Field("userid") String userid
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_member_unbind.php")
    e0<ApiResponse<ActionResult>> unbindClubMember(
            @Field("roomid") String roomId,
            @Field("userid") String userid
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/update_club.php")
    e0<ApiResponse<ActionResult>> updateClubInfo(
            @Field("roomid") String roomId,
            @Field("room_name") String roomName,
            @Field("notice") String notice
    );

    /**
     * Shares update_club.php with updateClubInfo. This multipart call sends only roomid and the
     * avatar, so room_name and notice are left out entirely rather than sent empty.
     */
    @Multipart
    @POST("https://api.example/nearby/club/update_club.php")
    e0<ApiResponse<ActionResult>> updateClubAvatar(
            @Part("roomid") RequestBody roomId,
            @Part MultipartBody.Part avatar
    );

    /**
     * userids is a single form value, and the method always sends exactly one userids key. Any
     * list of ids has to be packed into that one string by the caller.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/kick_club.php")
    e0<ApiResponse<ActionResult>> kickClubMember(
            @Field("roomid") String roomId,
            @Field("userids") String userids
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/disband_club.php")
    e0<ApiResponse<ActionResult>> disbandClub(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/quit_club.php")
    e0<ApiResponse<ActionResult>> quitClub(@Field("roomid") String roomId);

    /**
     * Sends the same single roomid as quitClub but to quit_club2.php. The two methods reach
     * different scripts.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/quit_club2.php")
    e0<ApiResponse<ActionResult>> quitClubAlt(@Field("roomid") String roomId);

    /**
     * As with kickClubMember, every invited id travels inside one userids string.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/invite_club.php")
    e0<ApiResponse<ActionResult>> inviteToClub(
            @Field("roomid") String roomId,
            @Field("userids") String userids
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/choose_club.php")
    e0<ApiResponse<TargetInfo>> chooseClubInvite(
            @Field("inviteid") String inviteId,
            @Field("status") String status
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/view_invite.php")
    e0<ApiResponse<ClubCard>> getInviteDetail(@Field("invite_id") String inviteId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/invite_list.php")
    e0<ApiResponse<InviteList>> getInviteList(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/connect_ask.php")
    e0<ApiResponse<ActionResult>> connectClubAsk(
            @Field("roomid") String roomId,
            @Field("connect_type") String connectType,
            @Field("location") String location
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/connect_applys.php")
    e0<ApiResponse<List<ConnectUser>>> getConnectApplies(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/deal_ask.php")
    e0<ApiResponse<ActionResult>> dealClubAsk(
            @Field("roomid") String roomId,
            @Field("connect_type") String connectType,
            @Field("userid") String userid,
            @Field("deal") String deal
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/cancel_ask")
    e0<ApiResponse<ActionResult>> cancelClubAsk(
            @Field("roomid") String roomId,
            @Field("connect_type") String connectType
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_connect.php")
    e0<ApiResponse<ConnectInfo>> connectClub(
            @Field("roomid") String roomId,
            @Field("connect_type") String connectType,
            @Field("location") String location
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/location_lock.php")
    e0<ApiResponse<ActionResult>> lockClubLocation(
            @Field("roomid") String roomId,
            @Field("location") int location,
            @Field("is_lock") int isLock,
            @Field("s") String s
    );

    @Multipart
    @POST("https://api.example/nearby/club/update_notice.php")
    e0<ApiResponse<ActionResult>> updateClubNotice(
            @Part("roomid") RequestBody roomId,
            @Part("title") RequestBody title,
            @Part("descript") RequestBody descript
    );

    @Multipart
    @POST("https://api.example/nearby/club/update_notice.php")
    e0<ApiResponse<ActionResult>> updateClubNoticeWithImage(
            @Part("roomid") RequestBody roomId,
            @Part("title") RequestBody title,
            @Part("descript") RequestBody descript,
            @Part MultipartBody.Part pictures
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/view_notice.php")
    e0<ApiResponse<RoomShareInfo>> getClubNotice(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_disconnect.php")
    e0<ApiResponse<ActionResult>> disconnectClub(
            @Field("roomid") String roomId,
            @Field("connect_id") String connectId
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_rank.php")
    e0<ApiResponse<LiveMicListResponse>> getClubRank(
            @Field("roomid") String roomId,
            @Field("rank_type") String rankType,
            @Field("limit") int limit,
            @Field("offset") int offset
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_session_data.php")
    e0<ApiResponse<RoomInfo>> getClubSessionData(@Field("roomid") String roomId);

    /**
     * The wire keys are the annotation strings audio_status and vedio_status. Renaming the Java
     * parameters does not change what is sent.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/av_on_off.php")
    e0<ApiResponse<ActionResult>> toggleAudioVideo(
            @Field("roomid") String roomId,
            @Field("connect_id") String connectId,
            @Field("audio_status") String audioStatus,
            @Field("vedio_status") String vedioStatus
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/get_party.php")
    e0<ApiResponse<LiveStatus>> getClubParty(@Field("roomid") String roomId);

    /**
     * This posts to club.php, not to a script under club/, and it sends the same timestamp and s
     * pair as initChatRoom.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club.php")
    e0<ApiResponse<ClubRoomData>> getClubDetail(
            @Field("roomid") String roomId,
            @Field("timestamp") String timestamp,
            @Field("s") String s
    );

    /**
     * Sends the same fields as sendRoomMessage but to club_send.php, and the result is read as
     * ClubSendResult rather than ChatMessage.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_send.php")
    e0<ApiResponse<ClubSendResult>> sendClubMessage(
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
    e0<ApiResponse<DynamicBlogList>> getBlogs(
            @Field("tab") String tab,
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    /**
     * Posts to the same blogs.php as getBlogs with the same response type. The only difference is
     * the extra userid key.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs.php")
    e0<ApiResponse<DynamicBlogList>> getUserBlogs(
            @Field("tab") String tab,
            @Field("userid") String userid,
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    /**
     * This is blogs.php again, this time with a custom_id key. It is told apart from getBlogs and
     * getUserBlogs only by which extra key is present.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs.php")
    e0<ApiResponse<DynamicBlogList>> getCustomBlogs(
            @Field("tab") String tab,
            @Field("offset") int offset,
            @Field("limit") int limit,
            @Field("custom_id") String customId
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/detail.php")
    e0<ApiResponse<DynamicWrapper>> getBlogDetail(@Field("blogid") String blogid);

    /**
     * Returns the same DynamicWrapper type as getBlogDetail.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/unlock.php")
    e0<ApiResponse<DynamicWrapper>> unlockBlog(@Field("blogid") String blogid);

    /**
     * locked is an int, so it is always sent, while a null pictures or video_url String is
     * dropped.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/add.php")
    e0<ApiResponse<ActionResult>> addBlog(
            @Field("description") String description,
            @Field("pictures") String pictures,
            @Field("video_url") String videoUrl,
            @Field("locked") int locked
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/delete.php")
    e0<ApiResponse<ActionResult>> deleteBlog(@Field("blogid") String blogid);

    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/praise.php")
    e0<ApiResponse<ActionResult>> praiseBlog(@Field("blogid") String blogid);

    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/send_flowers")
    e0<ApiResponse<Object>> sendFlowers(@Field("blog_id") String blogId);

    /**
     * replyto_id is a String; a null value leaves the key out of the body entirely.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/add_comments.php")
    e0<ApiResponse<ActionResult>> addBlogComment(
            @Field("blogid") String blogid,
            @Field("replyto_id") String replyToId,
            @Field("content") String content
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/comments.php")
    e0<ApiResponse<List<BlogCommentInfo>>> getBlogComments(
            @Field("blogid") String blogid,
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/new_comments.php")
    e0<ApiResponse<List<DynamicComment>>> getNewComments(
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    @GET("https://api.example/nearby/blogs/blogs_banner")
    e0<ApiResponse<List<ImageRef>>> getBlogsBanner();

    @GET("https://api.example/nearby/blogs/custom_tab")
    e0<ApiResponse<List<ItemBrief>>> getCustomTabs();

    @GET("https://api.example/nearby/blogs/more_custom_tab")
    e0<ApiResponse<RecentHistory>> getMoreCustomTabs();

    @GET("https://api.example/nearby/blogs/new_blogs")
    e0<ApiResponse<NumberResponse>> getNewBlogs();

    @Multipart
    @POST("https://api.example/nearby/blogs/upload.php")
    e0<ApiResponse<Map<String, String>>> uploadBlogImage(@Part MultipartBody.Part file);

    // ---- 人脸识别 ----
    @GET("https://api.example/user/face_detection/sign")
    e0<ApiResponse<FaceSignInfo>> getFaceSignInfo();

    /**
     * The image reference is URL-encoded into the query string, so its full length ends up in the
     * request URL.
     */
    @GET("https://api.example/user/face_detection/login_face_verify")
    e0<ApiResponse<Object>> verifyLoginFace(@Query("img_url_a") String imageRef);

    @FormUrlEncoded
    @POST("https://api.example/user/face_detection/compare_face")
    e0<ApiResponse<Object>> compareFace(
            @Field("img_url_a") String imageA,
            @Field("img_url_b") String imageB
    );

    /**
     * Parts are written in parameter order, so the file part comes before the type part.
     */
    @Multipart
    @POST("https://api.example/user/face_detection/update_img")
    e0<ApiResponse<Map<String, String>>> updateFaceImage(
            @Part MultipartBody.Part file,
            @Part("type") RequestBody typeBody
    );

    // ---- 其他 ----
    @GET("https://api.example/nearby/fullscreen.php")
    e0<ApiResponse<ResponseResult>> getFullscreen();

    @GET("https://api.example/nearby/fullscreen/avatar_not.php")
    e0<ApiResponse<ErrorDialogInfo>> getAvatarNotice();

    @GET("https://api.example/nearby/fullscreen/say_hello.php")
    e0<ApiResponse<MessageListResponse>> getSayHello();

    @GET("https://api.example/nearby/securitystaff.php")
    e0<ApiResponse<LiveMicListResponse>> getSecurityStaff();

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitymenu.php")
    e0<ApiResponse<MenuGroup>> getSecurityMenu(
            @Field("roomid") String roomid,
            @Field("userid") String userid,
            @Field("scene") String scene
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/add.php")
    e0<ApiResponse<ActionResult>> addSecurityStaff(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/del.php")
    e0<ApiResponse<ActionResult>> deleteSecurityStaff(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/disabled.php")
    e0<ApiResponse<ActionResult>> disableSecurityUser(
            @Field("streams_id") String streamsId,
            @Field("roomid") String roomid,
            @Field("s") String s
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/shut_down.php")
    e0<ApiResponse<ActionResult>> shutDownLive(
            @Field("streams_id") String streamsId,
            @Field("roomid") String roomid,
            @Field("s") String s
    );

    /**
     * Unlike freezeUser, this call sends no s key.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/freeze_action.php")
    e0<ApiResponse<ActionResult>> freezeUserAction(
            @Field("userid") String userid,
            @Field("scene") int scene,
            @Field("roomid") String roomid
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/freeze_user.php")
    e0<ApiResponse<ActionResult>> freezeUser(
            @Field("userid") String userid,
            @Field("scene") int scene,
            @Field("roomid") String roomid,
            @Field("s") String s
    );

    /**
     * Takes a roomid, whereas unfreezeUser sends only userid.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/unfreeze_action.php")
    e0<ApiResponse<ActionResult>> unfreezeAction(
            @Field("userid") String userid,
            @Field("roomid") String roomid
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/unfreeze_user.php")
    e0<ApiResponse<ActionResult>> unfreezeUser(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/kickout.php")
    e0<ApiResponse<ActionResult>> kickoutUser(
            @Field("roomid") String roomid,
            @Field("streams_id") String streamsId,
            @Field("userid") String userid
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/kickout_voice.php")
    e0<ApiResponse<ActionResult>> kickVoiceUser(
            @Field("roomid") String roomid,
            @Field("voice_id") String voiceId,
            @Field("channelid") String channelId,
            @Field("streams_id") String streamsId,
            @Field("userid") String userid
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/warning.php")
    e0<ApiResponse<ActionResult>> warnUser(
            @Field("streams_id") String streamsId,
            @Field("roomid") String roomid,
            @Field("userid") String userid,
            @Field("message") String message,
            @Field("s") String s
    );

    @GET("https://api.example/user/viewinfo/leave_app_recommend")
    e0<ApiResponse<List<LeaveRecommendInfo>>> getLeaveRecommend();

    @FormUrlEncoded
    @POST("https://api.example/nearby/liveroomrecommend.php")
    e0<ApiResponse<RoomUserResponse>> getLiveRoomRecommend(
            @Field("roomid") String roomid,
            @Field("streams_id") String streamsId
    );

    @FormUrlEncoded
    @POST("https://api.example/nearby/livelist.php")
    e0<ApiResponse<LiveRoomListResponse>> getLiveList(
            @Field("tab") String tab,
            @Field("offset") String offset,
            @Field("limit") String limit,
            @Field("timestamp") String timestamp
    );

    /**
     * Both image parts are nameless MultipartBody.Part values, so each one must carry its own form
     * name. A null part is skipped, which means a missing back image leaves that part out instead
     * of failing here.
     */
    @Multipart
    @POST("https://api.example/nearby/live/realnameauth.php")
    e0<ApiResponse<ActionResult>> submitRealNameAuth(
            @Part("truename") RequestBody truename,
            @Part("idnumber") RequestBody idnumber,
            @Part MultipartBody.Part front,
            @Part MultipartBody.Part back
    );

    /**
     * This uses the same String paging as getLiveList, so a null offset, limit or tag omits that
     * key from the body.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/video_review")
    e0<ApiResponse<List<UserVideoEntity>>> getVideoReview(
            @Field("offset") String offset,
            @Field("limit") String limit,
            @Field("tag") String tag
    );
}
