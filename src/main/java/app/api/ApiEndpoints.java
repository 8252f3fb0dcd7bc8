/*
 * Holds the server address fields, one on/off flag and a flat catalogue of absolute endpoint URLs
 * as string constants. Each URL repeats its host text literally instead of being built from host
 * or domain, so reassigning host or scheme at runtime never changes any of these URL strings.
 * Every URL field is a static final String set from a literal, so Java treats it as a compile-time
 * constant and copies its value into calling classes at compile time; editing a value means
 * recompiling those callers too. The enabled flag is the only state meant to change, through
 * setEnabled or by direct assignment, since the field is public.
 */
package app.api;

public class ApiEndpoints {
    //region URL Constants
    public static boolean enabled = false;


    /**
     * Mutable, unlike domain, though both start with the same text; none of the final URLs below
     * reads this field, so they keep their literal host whatever this is set to.
     */
    public static String host = "api-server.example";
    // Scheme of the calls that UserAgentInterceptor maps to host.
    public static String scheme = "https";
    /**
     * A constant whose text is also spelled out inside most URLs below rather than referenced, so
     * changing the server host means editing this and each matching literal in turn.
     */
    public static final String domain = "api-server.example";

    /**
     * URLs under /user/ on the app host, such as this one, are spread through the list rather than
     * grouped, so searching by path prefix is the reliable way to find a whole family.
     */
    public static final String putPacketsUrl = "https://api-server.example/user/putpackets.php";
    /**
     * The /nearby/live/ family, covering rooms, voice, connect, location lock, toggle, start and
     * rank, is likewise scattered; most of its paths end in .php, so the suffix must be kept
     * exactly as written.
     */
    public static final String liveVoiceRoomUrl = "https://api-server.example/nearby/live/live_voice_room.php";
    /**
     * The /nearby/club/ family is the largest group here; cancel_ask is its one path without a
     * .php suffix, while its neighbours connect_ask.php and deal_ask.php keep it.
     */
    public static final String clubMemberListUrl = "https://api-server.example/nearby/club/get_member_list.php";


    public static final String taskCenterUrl = "https://api-server.example/user/task_center.php";
    /**
     * Points at api.weixin.qq.com, not the app host, so changing domain or host never affects it;
     * the same holds for weixinUserInfoUrl and weixinAccessTokenUrl.
     */
    public static final String weixinRefreshTokenUrl = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
    /**
     * Both red packet actions sit under /user/getredpacket/, a folder named like the redPacketUrl
     * script but without its .php suffix.
     */
    public static final String openPacketUrl = "https://api-server.example/user/getredpacket/openpacket.php";
    public static final String liveVideoRoomUrl = "https://api-server.example/nearby/live/video_room.php";
    public static final String clubActiveUsersUrl = "https://api-server.example/nearby/club/active_users.php";
    public static final String callLogsUrl = "https://api-server.example/user/call_logs.php";
    public static final String weixinUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo";
    public static final String followListJsonUrl = "https://api-server.example/user/followlist/json.php";
    public static final String addVoiceUrl = "https://api-server.example/nearby/live/add_voice.php";
    public static final String quitClub2Url = "https://api-server.example/nearby/club/quit_club2.php";
    /**
     * The face_detection routes (update_img, compare_face, sign, login_face_verify, analyze) carry
     * no .php suffix, so appending one would produce a different path.
     */
    public static final String faceUpdateImgUrl = "https://api-server.example/user/face_detection/update_img";
    public static final String errorLogUrl = "https://api-server.example/user/upload/err_log.php";
    public static final String saveVoiceUrl = "https://api-server.example/nearby/live/save_voice.php";
    public static final String clubLocationLockUrl = "https://api-server.example/nearby/club/location_lock.php";
    public static final String faceCompareUrl = "https://api-server.example/user/face_detection/compare_face";
    public static final String packetDetailsUrl = "https://api-server.example/user/getredpacket/getpacketdetails.php";
    public static final String cancelVideoUrl = "https://api-server.example/nearby/live/cancel_video.php";
    public static final String clubUpdateNoticeUrl = "https://api-server.example/nearby/club/update_notice.php";
    public static final String faceSignUrl = "https://api-server.example/user/face_detection/sign";


    public static final String datingAlbumSetUrl = "https://api-server.example/user/dating_album_photo/set.php";
    public static final String liveConnectUrl = "https://api-server.example/nearby/live/connect.php";
    public static final String clubViewNoticeUrl = "https://api-server.example/nearby/club/view_notice.php";
    /**
     * Several /user/viewinfo/ routes omit .php while viewInfoUrl itself is the .php script; the
     * two forms name different resources and cannot be swapped.
     */
    public static final String leaveAppRecommendUrl = "https://api-server.example/user/viewinfo/leave_app_recommend";
    public static final String datingUploadUrl = "https://api-server.example/user/dating_upload.php";
    /**
     * URLs under /nearby/securitystaff/ share that prefix with securityStaffUrl, which is the .php
     * script of the same name rather than a folder index.
     */
    public static final String kickoutVoiceUrl = "https://api-server.example/nearby/securitystaff/kickout_voice.php";
    public static final String clubConnectAskUrl = "https://api-server.example/nearby/club/connect_ask.php";
    public static final String loginFaceVerifyUrl = "https://api-server.example/user/face_detection/login_face_verify";
    /**
     * The supei routes mix suffixed and bare paths, for example supei.php and start_supei.php
     * beside supei_index_text and deal_supei, so each must be used exactly as spelled.
     */
    public static final String supeiUrl = "https://api-server.example/user/supei/supei.php";
    public static final String liveLocationLockUrl = "https://api-server.example/nearby/live/location_lock.php";
    public static final String clubConnectApplysUrl = "https://api-server.example/nearby/club/connect_applys.php";
    public static final String supeiIndexTextUrl = "https://api-server.example/user/supei/supei_index_text";
    public static final String supeiGetNewIndexUrl = "https://api-server.example/user/supei/get_new_index";
    public static final String banSpeakUrl = "https://api-server.example/nearby/live/ban_speak.php";
    public static final String clubDealAskUrl = "https://api-server.example/nearby/club/deal_ask.php";
    /**
     * Under /video/cdr/ only talk_clone.php has a suffix; get_touzi, get_token and
     * call_no_face_tip are bare, and cdrUrl is the separate /video/cdr.php script.
     */
    public static final String touziUrl = "https://api-server.example/video/cdr/get_touzi";
    public static final String startSupeiUrl = "https://api-server.example/user/supei/start_supei.php";
    public static final String upJoinRoomUrl = "https://api-server.example/nearby/live/upjoinroom.php";
    public static final String clubCancelAskUrl = "https://api-server.example/nearby/club/cancel_ask";
    public static final String fishingTokenUrl = "https://api-server.example/user/viewinfo/fishing_token";
    public static final String quitSupeiUrl = "https://api-server.example/user/supei/quit_supei.php";
    public static final String liveToggleUrl = "https://api-server.example/nearby/live/toggle.php";
    public static final String securityMenuUrl = "https://api-server.example/nearby/securitymenu.php";
    public static final String sendFlowersUrl = "https://api-server.example/nearby/blogs/send_flowers";
    public static final String dealSupeiUrl = "https://api-server.example/user/supei/deal_supei";
    public static final String freezeActionUrl = "https://api-server.example/nearby/securitystaff/freeze_action.php";
    /**
     * URLs under /pay/ cover account, history, shop, orders, withdraw, share and nobility;
     * shop/open_goods_v2 and nobility/index_v2 carry a version token in the path itself.
     */
    public static final String myAccountUrl = "https://api-server.example/pay/myaccount.php";
    public static final String getTokenUrl = "https://api-server.example/video/cdr/get_token";
    /**
     * The box routes use camelCase segments (openBoxApi, boxIsOpen); URL paths are case-sensitive,
     * so altering their case would address a different path.
     */
    public static final String openBoxApiUrl = "https://api-server.example/user/box/openBoxApi";
    public static final String freezeUserUrl = "https://api-server.example/nearby/securitystaff/freeze_user.php";
    public static final String payHistoryUrl = "https://api-server.example/pay/history.php";
    public static final String openGoodsUrl = "https://api-server.example/pay/shop/open_goods_v2";
    public static final String boxIsOpenUrl = "https://api-server.example/user/box/boxIsOpen";
    public static final String unfreezeActionUrl = "https://api-server.example/nearby/securitystaff/unfreeze_action.php";
    public static final String payShopUrl = "https://api-server.example/pay/shop.php";
    public static final String webOrderUrl = "https://api-server.example/pay/web_order.php";
    public static final String cdrUrl = "https://api-server.example/video/cdr.php";
    public static final String unfreezeUserUrl = "https://api-server.example/nearby/securitystaff/unfreeze_user.php";
    public static final String payOrderUrl = "https://api-server.example/pay/order.php";
    public static final String shopAdUrl = "https://api-server.example/pay/shop/shop_ad.php";
    public static final String talkCloneUrl = "https://api-server.example/video/cdr/talk_clone.php";

    /**
     * sayHelloUrl and avatarNotUrl share the /nearby/fullscreen/ folder with fullscreenUrl's
     * script name, a pattern repeated for chatroom, chatrequest and blogs.
     */
    public static final String sayHelloUrl = "https://api-server.example/nearby/fullscreen/say_hello.php";
    public static final String payNotifyUrl = "https://api-server.example/pay/notify.php";
    /**
     * Holds the same text as shopAdUrl; because both are compile-time constants, Java interns them
     * to one String instance, so even a == comparison between them is true.
     */
    public static final String shopAdAltUrl = "https://api-server.example/pay/shop/shop_ad.php";
    public static final String videoStreamUrl = "https://api-server.example/video/stream.php";

    public static final String avatarNotUrl = "https://api-server.example/nearby/fullscreen/avatar_not.php";
    public static final String withdrawUrl = "https://api-server.example/pay/withdraw.php";
    public static final String blogsBannerUrl = "https://api-server.example/nearby/blogs/blogs_banner";
    public static final String videoVerifyUrl = "https://api-server.example/video/videoverify.php";
    /**
     * The /nearby/chatroom/ routes send.php, init.php, rooms.php and live_send.php all keep the
     * .php suffix.
     */
    public static final String chatroomSendUrl = "https://api-server.example/nearby/chatroom/send.php";
    public static final String payQuickListUrl = "https://api-server.example/pay/quicklist.php";
    /**
     * Unlike the chatroom routes, the /nearby/chatrequest/ family mixes bare paths (auto_send_msg,
     * one_click_reply, update_remark) with suffixed ones (get_notice.php, del_notice.php,
     * send.php).
     */
    public static final String autoSendMsgUrl = "https://api-server.example/nearby/chatrequest/auto_send_msg";
    public static final String videoJoinUrl = "https://api-server.example/video/join.php";
    public static final String chatroomInitUrl = "https://api-server.example/nearby/chatroom/init.php";
    public static final String prepayRequestUrl = "https://api-server.example/pay/web_order/prepay_request.php";
    public static final String oneClickReplyUrl = "https://api-server.example/nearby/chatrequest/one_click_reply";
    public static final String audioJoinUrl = "https://api-server.example/video/joinaudio.php";
    public static final String chatroomRoomsUrl = "https://api-server.example/nearby/chatroom/rooms.php";
    /**
     * URLs under /setting/ pair read and write routes per fee type, for example videofeerate.php
     * with setvideofee.php, and audiofeerate.php with setaudiofee.php.
     */
    public static final String settingGetUrl = "https://api-server.example/setting/get.php";
    public static final String updateRemarkUrl = "https://api-server.example/nearby/chatrequest/update_remark";
    public static final String videoSessionUrl = "https://api-server.example/video/session.php";
    public static final String blogsUrl = "https://api-server.example/nearby/blogs.php";
    public static final String settingSetUrl = "https://api-server.example/setting/set.php";
    public static final String setSayHelloUrl = "https://api-server.example/setting/setprivacy/set_say_hello";
    public static final String cdrVerifyUrl = "https://api-server.example/video/session/cdr_verify.php";
    public static final String blogDetailUrl = "https://api-server.example/nearby/blogs/detail.php";
    public static final String videoFeeRateUrl = "https://api-server.example/setting/videofeerate.php";
    /**
     * The /user/accost/ routes sit beside accostUrl, which is the /user/accost.php script rather
     * than a folder.
     */
    public static final String sayHelloListUrl = "https://api-server.example/user/accost/sayhello_list.php";
    public static final String chatRequestUrl = "https://api-server.example/nearby/chatrequest.php";
    public static final String blogPraiseUrl = "https://api-server.example/nearby/blogs/praise.php";
    public static final String setVideoFeeUrl = "https://api-server.example/setting/setvideofee.php";
    public static final String sayHelloDeleteUrl = "https://api-server.example/user/accost/sayhello_delete.php";
    public static final String searchUrl = "https://api-server.example/nearby/search.php";

    /**
     * URLs under /nearby/blogs/ mostly end in .php, but send_flowers, blogs_banner, new_blogs,
     * custom_tab and more_custom_tab are bare.
     */
    public static final String blogUploadUrl = "https://api-server.example/nearby/blogs/upload.php";
    public static final String audioFeeRateUrl = "https://api-server.example/setting/audiofeerate.php";
    public static final String sayHelloAddUrl = "https://api-server.example/user/accost/sayhello_add.php";
    public static final String searchIndexTopUrl = "https://api-server.example/nearby/search/index_top.php";
    public static final String blogAddUrl = "https://api-server.example/nearby/blogs/add.php";
    public static final String setAudioFeeUrl = "https://api-server.example/setting/setaudiofee.php";
    public static final String updateVideoUrl = "https://api-server.example/user/accost/update_video.php";
    public static final String nearbyFollowListUrl = "https://api-server.example/nearby/followlist.php";
    public static final String blogDeleteUrl = "https://api-server.example/nearby/blogs/delete.php";
    public static final String chatFeeRateUrl = "https://api-server.example/setting/chatfeerate.php";
    public static final String logoutUrl = "https://api-server.example/user/logout.php";
    public static final String funsUrl = "https://api-server.example/nearby/funs.php";
    public static final String blogUnlockUrl = "https://api-server.example/nearby/blogs/unlock.php";
    public static final String setChatFeeUrl = "https://api-server.example/setting/setchatfee.php";
    public static final String sayHelloReadSaveUrl = "https://api-server.example/user/accost/read_save.php";
    public static final String addFollowUrl = "https://api-server.example/nearby/addfollow.php";
    public static final String blogCommentsUrl = "https://api-server.example/nearby/blogs/comments.php";
    public static final String feedbackUrl = "https://api-server.example/setting/feedback.php";
    public static final String accostUrl = "https://api-server.example/user/accost.php";
    public static final String delFollowUrl = "https://api-server.example/nearby/delfollow.php";
    public static final String blogAddCommentsUrl = "https://api-server.example/nearby/blogs/add_comments.php";
    /**
     * The gift routes live under /gift/; getGifts.php mixes camelCase with a suffix, so its
     * spelling must be kept exactly as written.
     */
    public static final String giftShopUrl = "https://api-server.example/gift/giftshop.php";
    public static final String randNicknameUrl = "https://api-server.example/user/register/rand_nickname";
    public static final String delFunsUrl = "https://api-server.example/nearby/delfuns.php";
    public static final String blogNewCommentsUrl = "https://api-server.example/nearby/blogs/new_comments.php";
    public static final String userGiftUrl = "https://api-server.example/gift/usergift.php";
    public static final String nobilityIndexUrl = "https://api-server.example/pay/nobility/index_v2";
    /**
     * The /sys/ routes (init, init/abc, ext/get_new, ext/getAndroidMenu) sit apart from /user/ and
     * /nearby/, so a server move of /sys/ would touch only these fields.
     */
    public static final String sysInitUrl = "https://api-server.example/sys/init.php";
    public static final String reportUrl = "https://api-server.example/nearby/report.php";
    public static final String blogNewUrl = "https://api-server.example/nearby/blogs/new_blogs";
    public static final String giftsUrl = "https://api-server.example/gift/giftshop/getGifts.php";
    public static final String chatNoticeUrl = "https://api-server.example/nearby/chatrequest/get_notice.php";
    public static final String sysInitAbcUrl = "https://api-server.example/sys/init/abc.php";
    public static final String blockedUrl = "https://api-server.example/nearby/blocked.php";
    public static final String clubListUrl = "https://api-server.example/nearby/club/club_list.php";
    public static final String delChatNoticeUrl = "https://api-server.example/nearby/chatrequest/del_notice.php";
    public static final String extGetNewUrl = "https://api-server.example/sys/ext/get_new.php";
    /**
     * Holds a path after a leading token that is not a scheme and host, so it cannot be given to a
     * request builder as is; OkHttp's Request.Builder.url accepts only strings starting with http:
     * or https: and throws otherwise.
     */
    public static final String bkdmPath = "域名/sys/bkdm.php";
    public static final String unblockUrl = "https://api-server.example/nearby/unblock.php";
    public static final String clubUrl = "https://api-server.example/nearby/club.php";
    public static final String fullscreenUrl = "https://api-server.example/nearby/fullscreen.php";
    public static final String faceAnalyzeUrl = "https://api-server.example/user/face_detection/analyze";
    /**
     * The login and registration routes are spread out: openid_login.php, verifycode.php,
     * register.php, login.php, quicklogin.php, login/codelogin.php and login/reset_passwd.php,
     * plus a separate dating_login/reset_passwd.php.
     */
    public static final String openIdLoginUrl = "https://api-server.example/user/openid_login.php";
    public static final String chatRequestSendUrl = "https://api-server.example/nearby/chatrequest/send.php";
    public static final String clubSendUrl = "https://api-server.example/nearby/club/club_send.php";
    public static final String shareUrl = "https://api-server.example/pay/share.php";
    public static final String callNoIncomeUrl = "https://api-server.example/video/session/call_no_income.php";
    public static final String verifyCodeUrl = "https://api-server.example/user/verifycode.php";
    public static final String joinRoomUrl = "https://api-server.example/nearby/live/joinroom.php";
    public static final String clubPartyUrl = "https://api-server.example/nearby/club/get_party.php";
    public static final String shareDescriptionUrl = "https://api-server.example/pay/share/description.php";
    public static final String sendNoticeUrl = "https://api-server.example/video/session/send_notice.php";

    /**
     * Uses plain http and a numeric host, so neither the scheme field nor domain has any bearing
     * on it.
     */
    public static final String bkdmIpUrl = "http://203.0.113.2/bkdm.php";
    public static final String emptyString = "";

    public static final String registerUrl = "https://api-server.example/user/register.php";
    public static final String liveListUrl = "https://api-server.example/nearby/livelist.php";
    public static final String createClubUrl = "https://api-server.example/nearby/club/create_club.php";
    public static final String incomeUrl = "https://api-server.example/pay/income.php";
    public static final String callNoFaceTipUrl = "https://api-server.example/video/cdr/call_no_face_tip";
    public static final String loginUrl = "https://api-server.example/user/login.php";
    public static final String liveInitCheckUrl = "https://api-server.example/nearby/live/initcheck.php";
    public static final String clubInfoUrl = "https://api-server.example/nearby/club/get_club_info.php";
    public static final String setPrivacyUrl = "https://api-server.example/setting/setprivacy.php";
    public static final String videoReviewUrl = "https://api-server.example/nearby/video_review";
    public static final String uploadUrl = "https://api-server.example/user/upload.php";
    public static final String realNameAuthUrl = "https://api-server.example/nearby/live/realnameauth.php";
    public static final String clubInviteUrl = "https://api-server.example/nearby/club/invite_club.php";
    public static final String guardHelpUrl = "https://api-server.example/user/guardhelp.php";
    /**
     * The /user/user_call_log/ routes get_call and notice_task are bare paths, while callLogsUrl
     * is the separate /user/call_logs.php script.
     */
    public static final String getCallUrl = "https://api-server.example/user/user_call_log/get_call";
    public static final String imageVideoUploadUrl = "https://api-server.example/user/upload/image_video.php";
    public static final String liveStartUrl = "https://api-server.example/nearby/live/start.php";
    public static final String clubViewInviteUrl = "https://api-server.example/nearby/club/view_invite.php";
    /**
     * Ends with an open query parameter, so callers append the id directly; with id 42 the request
     * goes to guarddetail.php?userid=42, and any URL encoding of the value is the caller's job.
     */
    public static final String guardDetailUrl = "https://api-server.example/user/guarddetail.php?userid=";
    public static final String noticeTaskUrl = "https://api-server.example/user/user_call_log/notice_task";
    public static final String quickLoginUrl = "https://api-server.example/user/quicklogin.php";
    public static final String liveSessionDataUrl = "https://api-server.example/nearby/live/sessiondata.php";
    public static final String clubChooseUrl = "https://api-server.example/nearby/club/choose_club.php";
    public static final String funsListUrl = "https://api-server.example/user/funslist.php";
    public static final String qingmiUrl = "https://api-server.example/user/qingmi";
    public static final String resetPasswordUrl = "https://api-server.example/user/login/reset_passwd.php";
    public static final String liveRoomRankUrl = "https://api-server.example/nearby/live/roomrank.php";
    public static final String clubKickUrl = "https://api-server.example/nearby/club/kick_club.php";
    public static final String followListUrl = "https://api-server.example/user/followlist.php";
    public static final String getLabelUrl = "https://api-server.example/user/viewinfo/get_label";
    public static final String datingResetPasswordUrl = "https://api-server.example/user/dating_login/reset_passwd.php";
    public static final String liveOnlineUsersUrl = "https://api-server.example/nearby/live/onlineusers.php";
    public static final String clubInviteListUrl = "https://api-server.example/nearby/club/invite_list.php";
    public static final String meiliDescUrl = "https://api-server.example/user/meili_desc.php";
    public static final String addLabelUrl = "https://api-server.example/user/viewinfo/add_lebel";
    public static final String datingSendCodeUrl = "https://api-server.example/user/dating_sendcode.php";
    public static final String securityStaffUrl = "https://api-server.example/nearby/securitystaff.php";
    public static final String clubQuitUrl = "https://api-server.example/nearby/club/quit_club.php";
    public static final String caifuDescUrl = "https://api-server.example/user/caifu_desc.php";
    public static final String androidMenuUrl = "https://api-server.example/sys/ext/getAndroidMenu";
    public static final String codeLoginUrl = "https://api-server.example/user/login/codelogin.php";
    public static final String securityStaffAddUrl = "https://api-server.example/nearby/securitystaff/add.php";
    public static final String clubDisbandUrl = "https://api-server.example/nearby/club/disband_club.php";
    public static final String topUsersUrl = "https://api-server.example/user/topusers.php";
    public static final String followListViewUrl = "https://api-server.example/user/followlist/viewlist";
    public static final String updateUrl = "https://api-server.example/user/update.php";
    public static final String securityStaffDelUrl = "https://api-server.example/nearby/securitystaff/del.php";
    public static final String clubUpdateUrl = "https://api-server.example/nearby/club/update_club.php";
    /**
     * Holds the same text as topUsersUrl, so the two constants resolve to one interned String and
     * are interchangeable.
     */
    public static final String topUsersAltUrl = "https://api-server.example/user/topusers.php";
    public static final String getProfessionUrl = "https://api-server.example/user/viewinfo/get_profession";
    public static final String viewInfoUrl = "https://api-server.example/user/viewinfo.php";
    public static final String securityKickoutUrl = "https://api-server.example/nearby/securitystaff/kickout.php";
    public static final String clubMemberBanUrl = "https://api-server.example/nearby/club/club_member_ban.php";
    public static final String vipShopUrl = "https://api-server.example/pay/vipshop.php";
    public static final String blogCustomTabUrl = "https://api-server.example/nearby/blogs/custom_tab";
    public static final String viewInfoMenuUrl = "https://api-server.example/user/viewinfo/menu_extension";
    public static final String securityDisabledUrl = "https://api-server.example/nearby/securitystaff/disabled.php";
    public static final String clubMemberUnbindUrl = "https://api-server.example/nearby/club/club_member_unbind.php";
    public static final String myGuardianUrl = "https://api-server.example/user/myguardian.php";
    public static final String blogMoreCustomTabUrl = "https://api-server.example/nearby/blogs/more_custom_tab";
    public static final String bannerUrl = "https://api-server.example/user/banner.php";
    public static final String securityWarningUrl = "https://api-server.example/nearby/securitystaff/warning.php";
    public static final String clubSessionDataUrl = "https://api-server.example/nearby/club/club_session_data.php";
    public static final String guardListUrl = "https://api-server.example/user/guardlist.php";
    public static final String qingmiDeleteUrl = "https://api-server.example/user/qingmi/delete";
    public static final String userAddFollowUrl = "https://api-server.example/user/addfollow.php";
    public static final String securityShutDownUrl = "https://api-server.example/nearby/securitystaff/shut_down.php";
    public static final String clubConnectUrl = "https://api-server.example/nearby/club/club_connect.php";
    /**
     * Points at a static .html page under /help/, while privacyUrl in the same folder is a .php
     * script.
     */
    public static final String policyUrl = "https://api-server.example/help/policy.html";
    /**
     * The /user/we_chat/ routes belong to the app host, unlike the three Weixin URLs that address
     * api.weixin.qq.com directly.
     */
    public static final String weChatLookUpUrl = "https://api-server.example/user/we_chat/look_up.php";
    public static final String userDelFollowUrl = "https://api-server.example/user/delfollow.php";
    public static final String liveRoomRecommendUrl = "https://api-server.example/nearby/liveroomrecommend.php";
    public static final String clubDisconnectUrl = "https://api-server.example/nearby/club/club_disconnect.php";
    public static final String privacyUrl = "https://api-server.example/help/privacy.php";
    public static final String weChatCheckIdCardUrl = "https://api-server.example/user/we_chat/check_id_card.php";
    public static final String guardQueryUrl = "https://api-server.example/user/guardquery.php";
    public static final String liveEndBroadcastUrl = "https://api-server.example/nearby/live/endbroadcast.php";
    public static final String clubRankUrl = "https://api-server.example/nearby/club/club_rank.php";
    public static final String blacklistUrl = "https://api-server.example/user/blacklist.php";
    public static final String weChatApplyUrl = "https://api-server.example/user/we_chat/apply.php";
    public static final String redPacketUrl = "https://api-server.example/user/getredpacket.php";
    public static final String chatroomLiveSendUrl = "https://api-server.example/nearby/chatroom/live_send.php";
    public static final String clubAvOnOffUrl = "https://api-server.example/nearby/club/av_on_off.php";
    public static final String medalsUrl = "https://api-server.example/user/medals.php";
    public static final String weixinAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";

//endregion

    public static boolean isEnabled() {
        // A plain read with no other effect, equivalent to reading the public field directly.
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        // The parameter shadows the field, so the class-qualified name is needed; without the
        // ApiEndpoints prefix the assignment would only set the parameter to itself and leave the
        // flag unchanged.
        ApiEndpoints.enabled = enabled;
    }
}
