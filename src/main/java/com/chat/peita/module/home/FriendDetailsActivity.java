/*
 * Shows one user's profile page, opened with that user's id in EXTRA_FRIEND_ID. init reads the id,
 * decides whether this is the current user's own profile, shows a cached copy if one exists, and
 * then calls loadFriendInfo. That method fetches the profile and, chained after it, the gift list.
 * bindFriend fills the header, tabs, icon rows, verification list and guard bar, and stores the
 * profile in friend, which the follow, block, report, gift, greet, chat and call actions read. A
 * muted looping player shows a locally cached profile video in the header, and the lifecycle
 * callbacks pause, resume and release it.
 */
package com.chat.peita.module.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.chat.peita.R;
import com.chat.peita.utils.AppBarStateChangeListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ksyun.media.player.IMediaPlayer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.rabbit.mvideoplayer.MyKSYTextureView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.GlobalAnimView;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.guard.GuardUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.ViewPagerAdapter;
import com.pingan.baselibs.widget.ActionSheetDialog;
import com.pingan.baselibs.widget.TitleLayout;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.net.ApiError;

import baselib.utils.image.ImageLoader;
import app.base.common.util.MediaPathHelper;
import base.utils.ScreenUtils;
import app.base.common.util.StatusBarHelper;
import app.base.common.util.ToastUtils;
import core.base.lib.util.event.EventDispatcher;
import app.base.core.widget.PopupBuilder;
import common.app.main.Navigator;
import app.main.core.adapter.VerifyAdapter;
import core.main.app.call.CallLauncher;
import core.main.app.dialog.ErrorDialog;
import core.main.app.dialog.GiftPopup;
import core.main.app.dialog.RealVerifyDialog;
import app.main.core.dialog.TipDialog;
import core.main.app.module.home.tag.TagAdapter;
import link.router.UrlRouter;
import common.sdk.ui.dialog.LoadingDialog;
import app.model.data.api.GiftApi;
import app.data.api.UserApi;
import app.model.data.api.UserApi2;
import app.api.ApiResponse2;
import lib.model.data.net.callback.HttpCallback;
import common.sdk.stats.event.Analytics;
import app.data.realm.UserCache;
import app.data.model.Badge;
import app.data.model.FriendEvent;
import app.data.model.GiftItem;
import app.data.model.PromptInfo;
import app.data.model.ReportReasonType;
import app.data.model.UserInfo3;
import app.data.model.UserProfile2;
import app.data.model.WxLoginResult;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendDetailsActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnInfoListener {
    /**
     * Intent extra with the id of the user to show; init shows a toast and finishes the screen
     * when it is missing or empty.
     */
    public static final String EXTRA_FRIEND_ID = "friendid";
    /**
     * Boolean intent extra; when true, the chat button finishes this screen instead of opening a
     * new one-to-one session.
     */
    public static final String EXTRA_ISP2P_JUMP = "ISP2P_JUMP";

    @BindView(R.id.vp_content)
    public ViewPager vp_content;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.btn_video)
    public Button btnVideo;
    @BindView(R.id.btn_chat)
    public Button btnChat;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Server profile set by bindFriend, and null until the first load returns. Several click
     * handlers check it before use.
     */
    public UserProfile2 friend;
    /**
     * Cached copy looked up in init. When it is non-null it is shown at once, and onDestroy
     * deletes that cache entry.
     */
    public UserInfo3 friendInfo;
    public FriendGiftView giftView;
    public FriendDynamicView blogView;
    public String aboutTitle;
    public String blogTitle;
    /**
     * Index of the tab whose title is enlarged. Only onPageSelected updates it, so onTabSelect
     * still sees the previous value.
     */
    public int selectedTab = 0;
    public VerifyAdapter verifyAdapter;
    public String friendId = null;
    public PopupBuilder reverifyPopup;
    public PopupBuilder weCodePopup;

    /**
     * True when the shown profile belongs to the signed-in user. It picks the edit title action,
     * hides the bottom bar and shows the post-publishing entry.
     */
    public boolean isSelf;
    public UserProfile2 currentUser;
    public LoadingDialog loadingDialog;
    @BindView(R.id.guard_bar)
    public View guardBar;
    @BindView(R.id.iv_guard)
    public RoundedImageView ivGuard;
    @BindView(R.id.tv_guard_title)
    public TextView tvGuardTitle;
    @BindView(R.id.tv_guard_subtitle)
    public TextView tvGuardSubtitle;
    @BindView(R.id.tv_video_price)
    public TextView tvVideoPrice;
    @BindView(R.id.tv_audio_price)
    public TextView tvAudioPrice;
    @BindView(R.id.btn_follow)
    public Button mBtnFollow;


    public String userId;
    /**
     * Last gift message reported by the gift shop; it is passed back into the gift button's
     * handler on the next open.
     */
    public GiftChatMsg giftMsg;
    /**
     * Gift shop callbacks: closing the shop stores its gift message, and sending stores it and
     * plays the full-screen gift animation. A null sent message is ignored, and getSpend always
     * returns 0.
     */
    public GiftShopListener giftShopListener = new GiftShopListener() {
        @Override
        public void onGiftDismiss(GiftChatMsg giftChatMsg) {
            giftMsg = giftChatMsg;
        }

        @Override
        public void onSendGiftMsg(GiftChatMsg giftChatMsg) {
            if (giftChatMsg == null) {
                return;
            }
            giftMsg = giftChatMsg;
            showGiftAnim(giftMsg);
        }

        @Override
        public int getSpend() {
            return 0;
        }
    };
    /**
     * Set from outside through setNeedReload. onResume reloads only when this is set and the
     * profile is the user's own; loadFriendInfo clears it.
     */
    public boolean needReload = false;
    /**
     * Set when a video call starts from this screen, so onResume reloads the profile on return;
     * loadFriendInfo clears it again.
     */
    public boolean videoStarted = false;

    /**
     * Muted looping video player created in initView. It is attached to the header only when a
     * cached video file exists, and is released and set to null in onDestroy.
     */
    public MyKSYTextureView player;

    @BindView(R.id.level_iv)
    public ImageView level_iv;

    @BindView(R.id.status_iv)
    public ImageView status_iv;

    @BindView(R.id.line_tv)
    public TextView line_tv;

    @BindView(R.id.ll_blog_send)
    public View ll_blog_send;
    @BindView(R.id.scrollView)
    public JudgeNestedScrollView scrollView;
    @BindView(R.id.verify_rv)
    public RecyclerView verify_rv;

    @BindView(R.id.bottom_bar)
    public View mBottomBar;

    @BindString(R.string.gender_female)
    public String female;
    @BindString(R.string.gender_male)
    public String male;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.video_rl)
    public View video_rl;
    @BindView(R.id.fl_video_head)
    public FrameLayout flVideoHead;

    @BindView(R.id.sign_tv)
    public TextView sign_tv;
    @BindView(R.id.tags_rv)
    public RecyclerView tags_rv;
    public TagAdapter tagAdapter;
    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.btn_greet_loog)
    public Button btn_greet_loog;
    @BindView(R.id.btn_weCode)
    public Button btn_weCode;
    @BindView(R.id.appbar_layout)
    public AppBarLayout appbar_layout;
    @BindView(R.id.title_bar)
    public TitleLayout mTitleBar;
    @BindView(R.id.iv_guard_icon)
    public ImageView ivGuardIcon;
    @BindView(R.id.iv_guard_cover)
    public ImageView ivGuardCover;
    @BindView(R.id.v_glob_anim)
    public GlobalAnimView vGlobAnim;
    @BindView(R.id.btn_video_loog)
    public Button btn_video_loog;
    @BindView(R.id.flag_layout)
    public LinearLayout flagLayout;
    @BindView(R.id.flag2_layout)
    public LinearLayout flag2Layout;

    /**
     * Turns off the base activity's title bar; this screen uses the title_bar view from its own
     * layout instead.
     */
    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public View getContentView() {
        return null;
    }

    /**
     * Besides returning the layout id, this makes the status bar transparent on Lollipop and above
     * and asks for dark status-bar text, each time the base class requests the id.
     */
    @Override
    public int getContentViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.setStatusBarColor(this, 0);
        }
        StatusBarHelper.setDarkText(true, this);
        return R.layout.activity_friend_details;
    }

    @Override
    public void init() {
        Intent data = getIntent();
        if (null != data) {
            friendId = data.getStringExtra(EXTRA_FRIEND_ID);
        }
        // Without an id there is nothing to load, so the screen ends here.
        if (TextUtils.isEmpty(friendId)) {
            ToastUtils.show(R.string.param_error);
            finish();
            return;
        }
        currentUser = UserApi2.getCurrentUser();
        // With no signed-in user, everything below is skipped, including the cached display and
        // the network load.
        if (currentUser == null) {
            return;
        }
        isSelf = friendId.equals(currentUser.getUserId());
        if (isSelf) {
            mTitleBar.setRightText(R.string.edit, this);
        } else {
            mTitleBar.setRightImage(R.mipmap.ic_more_option, this);
            // For other users only: asks the IM user-info provider to fetch this user in the
            // background, with no callback.
            NimUIKit.getUserInfoProvider().getUserInfoAsync(friendId, null);
        }

        mBottomBar.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        if (isSelf) {
            ll_blog_send.setVisibility(View.VISIBLE);
        } else {
            ll_blog_send.setVisibility(View.GONE);
        }

        // A current user with gender 1 sees the video button and no greet button; any other gender
        // sees greet instead. The WeChat-code button is hidden in both cases.
        if (currentUser.getGender() != 1) {
            btn_video_loog.setVisibility(View.GONE);
            btn_greet_loog.setVisibility(View.VISIBLE);
            btn_weCode.setVisibility(View.GONE);
        } else {
            btn_video_loog.setVisibility(View.VISIBLE);
            btn_greet_loog.setVisibility(View.GONE);
            btnVideo.setVisibility(View.GONE);
            btn_weCode.setVisibility(View.GONE);
        }
        // A cached entry for this id fills the header right away, before the network result
        // arrives.
        friendInfo = UserCache.getInstance().findFriend(friendId);
        if (null != friendInfo) {
            bindUserInfo(friendInfo);
        }
        loadingDialog = new LoadingDialog(this);
        // The network load runs even after a cached copy was shown, and its data overwrites the
        // header.
        loadFriendInfo();
    }

    @Override
    public void initView() {
        Analytics.trackPage("detail");
        isStatusBarTextBlack = false;
        mTitleBar.setLeftButton(0, R.mipmap.ic_back_white, this);
        mTitleBar.setTitleRes(0);
        player = new MyKSYTextureView(this);
        RelativeLayout.LayoutParams layoutParams;
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        player.setLayoutParams(layoutParams);
        player.setLooping(true);
        // Volume 0 on both channels keeps the header video silent, and looping keeps it playing.
        player.setVolume(0.0f, 0.0f);
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setVideoScalingMode(2);
        // Makes the header image square: its height is set to the screen width.
        ivHead.getLayoutParams().height = ScreenUtils.screenWidth;
        setSupportActionBar(toolbar);
        scrollView.setNeedScroll(false);
        // Dark icons on a light bar only when fully collapsed; both the expanded and the
        // in-between states use the white-on-transparent look.
        appbar_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.EXPANDED) {
                    //展开状态
                    updateTitleBar(false);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    updateTitleBar(true);
                } else {
                    //中间状态
                    updateTitleBar(false);
                }
            }
        });
        verifyAdapter = new VerifyAdapter(getMContext());
        verify_rv.setAdapter(verifyAdapter);
        // This list never scrolls by itself; together with the settings below, scrolling is left
        // to the enclosing page.
        verify_rv.setLayoutManager(new LinearLayoutManager(getMContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // 不抢占焦点，也不参与嵌套滚动
        verify_rv.setFocusable(false);
        verify_rv.clearFocus();
        verify_rv.setNestedScrollingEnabled(false);
        btnVideo.setVisibility(View.VISIBLE);
        List<View> pages = new ArrayList<>();
        giftView = new FriendGiftView(this);
        blogView = new FriendDynamicView(this);
        // Placeholder tab titles; bindFriend replaces them with the gender-specific title and the
        // real post count.
        aboutTitle = "关于TA";
        blogTitle = "动态 (0)";
        // Position 0 is titled from aboutTitle and every other position from blogTitle. Reading
        // the fields lets the titles change after loading.
        pagerAdapter = new ViewPagerAdapter() {
            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return aboutTitle;
                }
                return blogTitle;
            }
        };
        pages.add(giftView);
        pages.add(blogView);
        // Order matters: giftView is page 0 and blogView is page 1, which matches getPageTitle and
        // the title views that bindFriend updates.
        pagerAdapter.setViews(pages, null);
        vp_content.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp_content);
        updateTitleBar(false);
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // position is the new page and selectedTab is still the previous one. The startup bold on
            // tab 0 is removed the first time a change starts from tab 0, and nothing sets it
            // back.
            @Override
            public void onPageSelected(int position) {
                if (selectedTab == 0) {
                    tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT);
                }
                // Example: swiping from tab 0 to tab 1 sets tab 0's title to 16 and tab 1's to 22,
                // then records 1.
                tabLayout.getTitleView(selectedTab).setTextSize(16);
                tabLayout.getTitleView(position).setTextSize(22);
                selectedTab = position;
            }
        });
        // Starting state: tab 0 is 22 and bold, matching selectedTab's initial value of 0.
        TextView textView = tabLayout.getTitleView(0);
        textView.setTextSize(22);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // A tap resizes the titles but does not record the new index; only onPageSelected stores
        // it in selectedTab.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabLayout.getTitleView(selectedTab).setTextSize(16);
                tabLayout.getTitleView(position).setTextSize(22);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tabLayout.setCurrentTab(0);
        tabLayout.setSelected(true);
        tags_rv.setLayoutManager(new LinearLayoutManager(getMContext(), LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new TagAdapter();
        tags_rv.setAdapter(tagAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK reaches the posts page; every other result goes to
        // the base class only.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (null != blogView)
                blogView.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Title-bar right action. The text button, set on one's own profile, opens profile editing.
     * The image button, set for other users, opens the report and block sheet.
     */
    @Override
    @OnClick({R.id.iv_title_right, R.id.tv_title_right})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                Navigator.openEditProfile(this);
                return;
            case R.id.iv_title_right:
                report();
                return;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache entry is deleted only if init found one for this id.
        if (null != friendInfo) {
            UserCache.getInstance().deleteFriendsByUserId(friendId);
        }
        if (null != player) {
            player.release();
        }
        // After release the player is set to null, so the player checks in onResume and onPause
        // skip it.
        player = null;

    }

    private void showGiftAnim(GiftChatMsg giftMsg) {
        if (null != vGlobAnim) vGlobAnim.showGiftAnim(giftMsg);
    }

    /**
     * Clears both reload flags, shows the loading dialog, then fetches the profile and binds it
     * before requesting the gift list. An error in either request shows its text and closes the
     * dialog; the gift page gets data only on success.
     */
    private void loadFriendInfo() {
        videoStarted = false;
        needReload = false;
        if (TextUtils.isEmpty(friendId)) {
            return;
        }
        loadingDialog.show();
        UserApi2.getUserInfo(friendId)
                .flatMap(new io.reactivex.functions.Function<UserProfile2, SingleSource<List<GiftItem>>>() {
                    @Override
                    public SingleSource<List<GiftItem>> apply(UserProfile2 profile) throws Exception {
                        // Binding happens between the two requests, so the header is filled even
                        // when the gift request then fails.
                        bindFriend(profile);
                        return GiftApi.getGiftList(friendId, 6, 0);
                    }
                })
                .subscribe(new HttpCallback<List<GiftItem>>() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.show(errorMsg);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(List<GiftItem> entries) {
                        if (null != giftView) {
                            giftView.setGifts(entries);
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Fills the header from the cached record: avatar, video price, name and both icon rows. The
     * first row uses each icon's own size, unlike the filtered builder used for server data.
     */
    private void bindUserInfo(UserInfo3 info) {
        ImageLoader.load(info.getAvatar(), ivHead);
        tvVideoPrice.setText(info.getVideoRateText());
        tvName.setText(info.getNickName());
        fillFlagLayout(info.getTags());
        fillFlag2Layout(info.getTagsName());
    }

    private void bindFriend(UserProfile2 profile) {
        this.friend = profile;
        // A null profile is stored in friend, and nothing else on screen changes.
        if (null == profile) {
            return;
        }
        // The player is attached only when the profile video is already cached locally and the
        // player has no source yet, so a later reload does not restart a playing video.
        String localVideoPath = MediaPathHelper.getInstance().getCachedPath(this, friend.getVideoUrl());
        if (!TextUtils.isEmpty(localVideoPath) && null != player && TextUtils.isEmpty(player.getDataSource())) {
            flVideoHead.removeAllViews();
            video_rl.setVisibility(View.VISIBLE);
            flVideoHead.addView(player);
            try {
                player.setDataSource(localVideoPath);
                player.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Stored separately because checkMessageStatus reads userId rather than friend.
        userId = friend.getUserId();
        // Followed 0 shows the follow text with the unfollow icon; any other value shows the
        // unfollow text with the follow icon.
        mBtnFollow.setText(friend.getFollowed() == 0 ? R.string.follow : R.string.unfollow);
        mBtnFollow.setCompoundDrawablesWithIntrinsicBounds(0, friend.getFollowed() == 0 ? R.drawable.ic_unfollow : R.drawable.ic_follow, 0, 0);
        ImageLoader.load(profile.getAvatar(), ivHead);
        // Gender 1 uses the male pronoun in the tab title; any other value uses the female one.
        aboutTitle = "关于" + (friend.getGender() == 1 ? "他" : "她");
        // The count is the size of the returned posts list; for example, 3 posts gives a title
        // ending in (3).
        blogTitle = "动态 (" + profile.getDynamicInfo().getDynamics().size() + ")";

        tabLayout.getTitleView(0).setText(aboutTitle);
        tabLayout.getTitleView(1).setText(blogTitle);
        String status = "";
        String color = "#00E427";
        // Status codes 1 to 5 each pick a label and a dot color. Any other code leaves the label
        // empty and keeps the green default color.
        switch (profile.getStatus()) {
            case 1:
                status = "在线";
                color = "#00E427";
                break;
            case 2:
                status = "活跃";
                color = "#FF9C00";
                break;
            case 3:
                status = "通话中";
                color = "#9841FF";
                break;
            case 4:
                status = "勿扰";
                color = "#FF4B4B";
                break;
            case 5:
                status = "离线";
                color = "#BFBFBF";
                break;
            default:
                break;
        }
        line_tv.setText(status);
        status_iv.setBackgroundColor(Color.parseColor(color));
        tvVideoPrice.setText(profile.getVideoPrice());
        tvAudioPrice.setText(profile.getAudioPrice());
        tvName.setText(profile.getNickname());

        // Server data uses the builders that skip zero-sized icons and scale each icon to 16 dp
        // high.
        fillFlagLayoutFiltered(profile.getIcons());
        fillFlag2LayoutClickable(profile.getVerifyIcons());

        if (null != giftView) {
            giftView.setUserData(profile, isSelf);
        }
        if (null != blogView) {
            blogView.setUserData(profile, isSelf);
        }
        // Any greet state other than "0", including null, shows the button as sent and selected.
        // Being selected makes onViewClicked skip further greetings.
        if (!"0".equals(friend.getGreetState())) {// 已打招呼
            btn_greet_loog.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_greet_p, 0, 0, 0);
            btn_greet_loog.setText("已发送");
            btn_greet_loog.setTextColor(getResources().getColor(R.color.white));
            btn_greet_loog.setSelected(true);
        }
        // Gender 1 takes the first level badge. Any other gender takes the second badge, which
        // requires at least two entries and a non-null second one.
        if (profile.getLevels() != null && !profile.getLevels().isEmpty()) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            if (profile.getGender() == 1) {
                Badge badge = profile.getLevels().get(0);
                if (badge != null) {
                    // Keeps the badge's aspect ratio at 16 dp high; a 60 by 20 badge becomes 48 by
                    // 16 dp before the dp-to-pixel conversion.
                    int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, badge.getWidth() * 16 / badge.getHeight(), dm);
                    int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
                    ImageLoader.displaySized(badge.getIconUrl(), level_iv, w, h);
                }
            } else {
                if (profile.getLevels().size() >= 2 && profile.getLevels().get(1) != null) {
                    Badge badge = profile.getLevels().get(1);
                    int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, badge.getWidth() * 16 / badge.getHeight(), dm);
                    int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
                    ImageLoader.displaySized(badge.getIconUrl(), level_iv, w, h);
                }
            }
        }
        // Visibility changes only when a verify detail exists. A non-empty item list fills and
        // shows the list, and an empty or null one hides it. A null detail leaves the list as it
        // was.
        if (null != profile.getVerifyDetail()) {
            if (null != profile.getVerifyDetail().getItems() && profile.getVerifyDetail().getItems().size() > 0) {
                verifyAdapter.setNewData(profile.getVerifyDetail().getItems());
                verifyAdapter.notifyDataSetChanged();
                verify_rv.setVisibility(View.VISIBLE);
            } else {
                verify_rv.setVisibility(View.GONE);
            }
        }
        // Tags are replaced only when the list is non-empty, so an empty list keeps any tags
        // already shown.
        if (profile.getTags() != null && !profile.getTags().isEmpty()) {
            tagAdapter.setNewData(profile.getTags());
        }
        // Runs last because it reads friend, which is set at the top of this method.
        updateGuardBar();
    }

    /**
     * Rebuilds the first icon row. Each icon keeps its own width and height in dp and gets a 5 dp
     * bottom margin.
     */
    private void fillFlagLayout(List<IconInfo> list) {
        flagLayout.removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(this);
            IconInfo icon = list.get(i);
            int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, icon.getWidth(), dm);
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, icon.getHeight(), dm);
            ImageLoader.displaySized(icon.getUrl(), imageView, w, h);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
            flagLayout.addView(imageView, params);
        }
    }

    /**
     * Rebuilds the second icon row from cached data. Null icons and icons with zero height are
     * skipped, so the ratio division below always has a non-zero divisor. Each icon is 16 dp tall.
     */
    private void fillFlag2Layout(List<IconInfo> list) {
        flag2Layout.removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        for (int i = 0; i < list.size(); i++) {
            IconInfo icon = list.get(i);
            if (null == icon || icon.getHeight() == 0) continue;
            ImageView imageView = new ImageView(this);
            int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, icon.getWidth() * 16 / icon.getHeight(), dm);
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
            params.bottomMargin = ScreenUtils.dp2px(5.0F);
            imageView.setLayoutParams(params);
            ImageLoader.load(icon.getUrl(), imageView);
            flag2Layout.addView(imageView);
            // Type "2" and type "1" icons open the reverify popup with different texts. Other
            // types, or a null type, get no click listener.
            if (icon.getType() != null && icon.getType().equals("2")) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReverifyPopup(getString(R.string.face_self_content));
                    }
                });
            } else if (icon.getType() != null && icon.getType().equals("1")) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReverifyPopup(getString(R.string.face_real_content));
                    }
                });
            } else {
                imageView.setOnClickListener(null);
            }
        }
    }

    /**
     * Same steps and click rules as fillFlag2Layout, applied to the server profile's verify icons.
     */
    private void fillFlag2LayoutClickable(List<IconInfo> list) {
        flag2Layout.removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        for (int i = 0; i < list.size(); i++) {
            IconInfo icon = list.get(i);
            if (null == icon || icon.getHeight() == 0) continue;
            ImageView imageView = new ImageView(this);
            int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, icon.getWidth() * 16 / icon.getHeight(), dm);
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
            params.bottomMargin = ScreenUtils.dp2px(5.0F);
            imageView.setLayoutParams(params);
            ImageLoader.load(icon.getUrl(), imageView);
            flag2Layout.addView(imageView);
            if (icon.getType() != null && icon.getType().equals("2")) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReverifyPopup(getString(R.string.face_self_content));
                    }
                });
            } else if (icon.getType() != null && icon.getType().equals("1")) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReverifyPopup(getString(R.string.face_real_content));
                    }
                });
            } else {
                imageView.setOnClickListener(null);
            }
        }
    }

    /**
     * Skips null icons and icons with zero width or height, and scales the rest to 16 dp tall with
     * fit-center. For example, 40 by 20 becomes 32 by 16 dp.
     */
    private void fillFlagLayoutFiltered(List<IconInfo> list) {
        flagLayout.removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        for (int i = 0; i < list.size(); i++) {
            IconInfo icon = list.get(i);
            if (null != icon && icon.getWidth() != 0 && icon.getHeight() != 0) {
                ImageView imageView = new ImageView(this);
                int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, icon.getWidth() * 16 / icon.getHeight(), dm);
                int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
                ImageLoader.load(icon.getUrl(), imageView, ImageView.ScaleType.FIT_CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
                params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
                flagLayout.addView(imageView, params);
            }
        }
    }

    /**
     * Collapsed uses dark icons, a light background and black title text. Not collapsed uses white
     * icons and a transparent background.
     */
    private void updateTitleBar(boolean isCollapsed) {
        mTitleBar.setLeftIcon(isCollapsed ? R.mipmap.icon_back : R.mipmap.ic_back_white);
        mTitleBar.setRightIcon(isCollapsed ? R.mipmap.ic_more_black_option : R.mipmap.ic_more_option);
        mTitleBar.setBackgroundResource(isCollapsed ? R.color.c_f5f5f5 : R.color.transparent);
        mTitleBar.setLineColor(isCollapsed ? R.color.common_window_background : R.color.transparent);
        mTitleBar.titleText.setTextColor(ContextCompat.getColor(this, isCollapsed ? R.color.black : R.color.white));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Precedence makes this (needReload && isSelf) || videoStarted. The reload flag counts
        // only on one's own profile, while a started video call reloads any profile.
        if (needReload && isSelf || videoStarted) {
            loadFriendInfo();
        }
        if (null != player && player.isPlayable()) {
            player.runInForeground();
            player.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing video is paused; below Android N the player is also told it is running in
        // the background.
        if (null != player && player.isPlaying()) {
            player.pause();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                player.runInBackground(false);
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mediaPlayer, int percent) {

    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
    }

    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        Log.e("live onError", "video reload Exception");
        // Every error is logged. Only code -10011 reloads the profile's remote video URL and
        // prepares again, and any exception during that retry is printed.
        if (what == -10011) {
            try {
                player.reload(friend.getVideoUrl(), false);
                player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    public void updateGuardBar() {
        // The bar is hidden when there is no guard or no guard state. Otherwise the avatar, the
        // optional cover and icon (each sized from its dp dimensions), the titles and the click
        // handler are filled before it is shown.
        if (friend.getGuard() == null || friend.getGuard().getGuardState() == null) {
            guardBar.setVisibility(View.GONE);
            return;
        }
        ImageLoader.load(friend.getGuard().getAvatar(), ivGuard);
        if (friend.getGuardCover() != null && !TextUtils.isEmpty(friend.getGuardCover().getUrl())) {
            ivGuardCover.setVisibility(View.VISIBLE);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, friend.getGuardCover().getWidth(), dm);
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, friend.getGuardCover().getHeight(), dm);
            ImageLoader.displaySized(friend.getGuardCover().getUrl(), ivGuardCover, w, h);
        } else {
            ivGuardCover.setVisibility(View.GONE);
        }
        tvGuardTitle.setText(friend.getGuard().getTitle());
        tvGuardSubtitle.setText(friend.getGuard().getSubtitle());
        if (friend.getGuard().getIcon() != null && !TextUtils.isEmpty(friend.getGuard().getIcon().getUrl())) {
            ivGuardIcon.setVisibility(View.VISIBLE);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, friend.getGuard().getIcon().getWidth(), dm);
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, friend.getGuard().getIcon().getHeight(), dm);
            ImageLoader.displaySized(friend.getGuard().getIcon().getUrl(), ivGuardIcon, w, h);
        } else {
            ivGuardIcon.setVisibility(View.GONE);
        }
        // Click order: a non-empty jump URL is routed first. Otherwise, guard state 1 opens this
        // user's guard detail web page, and any other state requests the guard conditions.
        guardBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(friend.getGuard().getJumpUrl())) {
                    UrlRouter.handleUrl((Activity) getMContext(), friend.getGuard().getJumpUrl());
                    return;
                }
                if (friend.getGuard().getGuardState() == 1) {
                    String url = "https://app.example/user/guarddetail.php?userid=" + friend.getUserId();
                    Navigator.openWeb(FriendDetailsActivity.this, url, null, true);
                    return;
                }
                GuardUtils.requestGuardCondition(FriendDetailsActivity.this, friend.getUserId());
            }
        });
        guardBar.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.btn_follow,
            R.id.fl_video_head,
            R.id.btn_video,
            R.id.btn_gift,
            R.id.ll_blog_send,
            R.id.btn_weCode,
            R.id.btn_chat,
            R.id.btn_greet_loog,
            R.id.btn_video_loog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_follow:
                toggleFollow();
                break;
            case R.id.fl_video_head:
                Navigator.openVideoPreview(getMContext(), friendId);
                break;
            case R.id.btn_video:
            // Both video buttons start a call only once the profile has loaded. videoStarted makes
            // onResume reload the profile when the user returns.
            case R.id.btn_video_loog: {
                Analytics.trackEvent(this, "DetailsPage_VideoClick");
                if (null != friend) {
                    CallLauncher.startCall(this, friend.getUserId(),
                            AVChatType.VIDEO);
                    videoStarted = true;
                }
            }
            break;
            case R.id.btn_chat: {
                if (null == friend) {
                    return;
                }
                Analytics.trackEvent(this, "DetailsPage_ChatClick");
                // When the screen was opened from a chat, as the extra signals, finishing returns
                // to that chat instead of stacking a new session.
                if (getIntent().getBooleanExtra(EXTRA_ISP2P_JUMP, false)) {
                    finish();
                } else {
                    /**
                     * 聊天页面
                     */
                    NimUIKit.startP2PSession(this, friend.getUserId());
                }


            }
                break;
            case R.id.ll_blog_send:
                Navigator.openBlogPublish(this, 2);
                break;
            case R.id.btn_weCode:
                showWeCodePopup();
                break;
            case R.id.btn_gift:
                // The gift shop opens only when the one-to-one session customization supplies a
                // gift button listener, and results come back through giftShopListener.
                SessionCustomization customization = SessionHelper.getP2pCustomization();
                if (customization != null && customization.onSendGiftButtonClickListener != null) {
                    customization.onSendGiftButtonClickListener.onClick(getMContext(), friend.getUserId(), giftMsg, MsgUserInfo.fromUserInfo(friend), giftShopListener);
                }
                break;
            case R.id.btn_greet_loog:
                // A selected button means the greeting was already sent, so the click is ignored.
                if (!view.isSelected()) {
                    sendGreet(friend.getUserId());
                }
                break;
        }
    }

    /**
     * Wraps the attachment in a custom IM message; sendGreet passes null text and config and sets
     * the config afterwards.
     */
    @NonNull
    public static IMMessage createMessage(String sessionId, MsgAttachment attachment, SessionTypeEnum sessionType, String text, CustomMessageConfig config) {
        return MessageBuilder.createCustomMessage(sessionId, sessionType, text, attachment, config);
    }

    public void sendGreet(String userId) {
        // The second argument is the current time in whole seconds; for example, 12345 ms becomes
        // "12".
        UserApi.greet(userId, String.valueOf(System.currentTimeMillis() / 1000))
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an ApiError with code 200 or 205 shows a tip dialog with the
                        // server's message, and 205 also marks the button as sent. Other errors
                        // show nothing.
                        if (e instanceof ApiError) {
                            ApiError apiError = (ApiError) e;
                            if (apiError.getCode() == 200 || apiError.getCode() == 205) {
                                String errorMsg = apiError.getErrorMsg();
                                new TipDialog(getMContext()).setTitle("温馨提示").setContent(errorMsg).setButton("我确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show(scrollView);
                                if (apiError.getCode() == 205) {
                                    btn_greet_loog.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_greet_p, 0, 0, 0);
                                    btn_greet_loog.setText("已发送");
                                    btn_greet_loog.setSelected(true);
                                    btn_greet_loog.setTextColor(getResources().getColor(R.color.white));
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // An info map in the result decides the local message. A text_ext other
                        // than "shouye_audio" saves a custom text message. That value instead has
                        // the voice clip at the msg URL saved with the given duration.
                        Map<String, Object> map = (Map<String, Object>) result;
                        if (map != null && map.containsKey("info")) {
                            Map<String, Object> audioDataMap = (Map<String, Object>) map.get("info");
                            String textExt = (String) audioDataMap.get("text_ext");
                            String msg = (String) audioDataMap.get("msg");
                            if (!"shouye_audio".equals(textExt)) {
                                CommonTextMsg commonTextMsg = new CommonTextMsg();
                                commonTextMsg.text_ext = textExt;
                                commonTextMsg.msg = msg;
                                IMMessage textMsg = FriendDetailsActivity.createMessage(userId, commonTextMsg, SessionTypeEnum.P2P, null, null);
                                CustomMessageConfig config = new CustomMessageConfig();
                                config.enableUnreadCount = false;
                                textMsg.setConfig(config);
                                textMsg.setDirect(MsgDirectionEnum.Out);
                                textMsg.setStatus(MsgStatusEnum.read);
                                // The text message is saved with the flag true, while the voice
                                // path passes false to saveMessageToLocalEx.
                                NIMClient.getService(MsgService.class).saveMessageToLocal(textMsg, true);
                                sendAudioIfPresent(null, null, null);
                            } else {
                                String duration = (String) audioDataMap.get("duration");
                                sendAudioIfPresent(msg, duration, userId);
                            }
                        }
                        // The button is marked as sent on every successful response, even one
                        // without an info map. A FriendEvent with this user id is then dispatched.
                        btn_greet_loog.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_greet_p, 0, 0, 0);
                        btn_greet_loog.setText("已发送");
                        btn_greet_loog.setSelected(true);
                        btn_greet_loog.setTextColor(getResources().getColor(R.color.white));
                        FriendEvent friendEvent = new FriendEvent();
                        friendEvent.userId = userId;
                        EventDispatcher.getInstance().dispatch(friendEvent);
                    }
                });
    }

    public void sendAudioIfPresent(String path, String duration, String userId) {
        // A null or empty path means there is no clip to save.
        if (!TextUtils.isEmpty(path)) {
            sendAudio(path, duration, userId);

        }
    }

    public void sendAudio(String url, String duration, String userId) {
        // Runs AudioSendTask on a new thread, so its file check, download start and message save
        // happen off the calling thread.
        new Thread(new AudioSendTask(this, url, userId, duration)).start();
    }

    private void toggleFollow() {
        if (null == friend) {
            return;
        }
        // Followed 0 means not yet followed; any other value unfollows.
        if (friend.getFollowed() == 0) {
            follow();
        } else {
            unfollow();
        }
    }

    private void follow() {
        loadingDialog.show();
        UserApi2.follow(friend.getUserId()).subscribe(new HttpCallback<ApiResponse2>() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.show(errorMsg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ApiResponse2 data) {
                ToastUtils.show(R.string.follow_success);
                friend.setFollowed(1);
                mBtnFollow.setText(R.string.unfollow);
                mBtnFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_follow, 0, 0);
                loadingDialog.dismiss();
            }
        });
    }

    private void unfollow() {
        loadingDialog.show();
        UserApi2.unfollow(friend.getUserId())
                .subscribe(new HttpCallback<ApiResponse2>() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.show(errorMsg);
                        loadingDialog.dismiss();
                    }

                    // Mirrors follow: success sets followed to 0 and restores the follow text and
                    // icon.
                    @Override
                    public void onSuccess(ApiResponse2 data) {
                        ToastUtils.show(R.string.del_follow_success);
                        friend.setFollowed(0);
                        mBtnFollow.setText(R.string.follow);
                        mBtnFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_unfollow, 0, 0);
                        loadingDialog.dismiss();
                    }
                });
    }

    private void showCallTypeDialog() {
        if (friend == null) return;
        new AlertDialog.Builder(this)
                .setItems(R.array.call_type, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 of the call_type array starts a video call, and any other item
                        // starts an audio call.
                        CallLauncher.startCall(FriendDetailsActivity.this, friend.getUserId(),
                                which == 0 ? AVChatType.VIDEO : AVChatType.AUDIO);
                    }
                }).show();
    }

    private void report() {
        if (friend == null) {
            return;
        }
        // The blocked flag is read once when the sheet is built, and the second item's label
        // offers the opposite action.
        boolean blacklisted = friend.getBlacklisted() == 1;
        ActionSheetDialog dialog = new ActionSheetDialog(this)
                .builder()
                .addSheetItem("举报", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showReportDialog();
                            }
                        });

        dialog.addSheetItem(blacklisted ? "取消拉黑" : "拉黑",
                ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        toBlackList(blacklisted);
                    }
                })
                .show();
    }

    private void toBlackList(boolean blacklisted) {
        // Unblocking runs at once, while blocking first asks for confirmation.
        if (blacklisted) {
            removeFromBlack();
        } else {
            showConfirmDialog();
        }
    }

    private void showConfirmDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.black_list_tip)
                .setCancelable(true)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                addToBlack();
                dialog.dismiss();
            }
        })
                .show();
    }

    private void removeFromBlack() {
        UserApi.removeFromBlackList(friend.getUserId())
                .subscribe(new HttpCallback<ApiResponse2>() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.show("移除黑名单失败");
                    }

                    @Override
                    public void onSuccess(ApiResponse2 webResult) {
                        ToastUtils.show("移除黑名单成功");
                        // Only success clears the local flag, so the next sheet offers blocking
                        // again.
                        friend.setBlacklisted(0);
                    }
                });
    }

    private void addToBlack() {
        UserApi.addToBlackList(friend.getUserId())
                .subscribe(new HttpCallback<ApiResponse2>() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.show("加入黑名单失败");
                    }

                    @Override
                    public void onSuccess(ApiResponse2 webResult) {
                        ToastUtils.show("加入黑名单成功");
                        // Only success sets the local flag to 1, so the next sheet offers
                        // unblocking.
                        friend.setBlacklisted(1);
                    }
                });
    }

    private void showReportDialog() {
        // Lists the reasons from ReportReasonType.getReasons; the chosen item's code goes to
        // startReport, and a null item sends nothing.
        final ArrayAdapter<ReportReasonType> adapter =
                new ArrayAdapter<ReportReasonType>(this, android.R.layout.simple_list_item_1, ReportReasonType.getReasons());

        new AlertDialog.Builder(this)
                .setTitle(R.string.tip_off)
                .setNegativeButton(android.R.string.cancel, null)
                .setAdapter(adapter,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ReportReasonType reason = adapter.getItem(which);
                                if (null != reason) {
                                    startReport(reason.code);
                                }
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    private void startReport(int type) {
        loadingDialog.show();
        UserApi.report(friend.getUserId(), type)
                .subscribe(new HttpCallback<ApiResponse2>() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.show(R.string.tip_off_failed);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ApiResponse2 other) {
                        ToastUtils.show(R.string.tip_off_success);
                        loadingDialog.dismiss();
                    }
                });
    }

    public void showWeCodePopup() {
        // WeChat state "1" goes straight to checkMessageStatus. "0" shows an in-review popup whose
        // confirm button opens the chat. Any other value, including null, shows a not-set popup
        // whose confirm button runs the check.
        String weChatState = friend.getWeChatState();
        if (!"1".equals(weChatState)) {
            View pop;
            if ("0".equals(weChatState)) {
                pop = getLayoutInflater().inflate(R.layout.pop_we_code_incheck, null, false);
                pop.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        weCodePopup.dismiss();
                        SessionHelper.startP2PSession(getMContext(), friend.getUserId());
                    }
                });

            } else {
                pop = getLayoutInflater().inflate(R.layout.pop_we_code_notset, null, false);
                pop.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        weCodePopup.dismiss();
                        checkMessageStatus();
                    }
                });
            }
            // A new popup is built on each call and stored in weCodePopup, which the button
            // listeners dismiss. Its width is the screen width minus 90 dp.
            weCodePopup = new PopupBuilder.Builder(this)
                    .setFocusable(true)
                    .setBackgroundDim(0.5f)
                    .setContentView(pop)
                    .setSize(ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 90), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .build();
            weCodePopup.prepare();
            weCodePopup.showAtLocation(giftView, Gravity.CENTER, 0, 0);

            pop.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    weCodePopup.dismiss();
                }
            });
        } else {
            checkMessageStatus();
        }

    }

    public void checkMessageStatus() {
        // Safety tips take priority: they are shown, and the popup's button repeats this check.
        // Otherwise, wxStatus "10003" and "10002" open their dialogs and "10000" shows a toast,
        // each only when a result is present. Any other status does nothing.
        UserApi2.checkWeChat(userId).subscribe(new HttpCallback<WxLoginResult>() {
            @Override
            public void onSuccess(WxLoginResult check) {
                // 显示警告
                if (null != check.safetyTips) {
                    new GiftPopup(getMContext()).showAt(giftView, check.safetyTips, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkMessageStatus();
                        }
                    });
                    return;
                }
                if (null != check.wxStatus) {
                    switch (check.wxStatus) {
                        case "10003": // 通知
                        {
                            PromptInfo promptInfo = check.result;
                            if (null != promptInfo) {
                                new ErrorDialog(getMContext()).showAt(giftView, check.result);
                            }
                        }
                        break;
                        case "10002": // 通知实名认证
                        {
                            PromptInfo promptInfo = check.result;
                            if (null != promptInfo) {
                                new RealVerifyDialog(getMContext()).showAt(giftView, check.result);
                            }
                        }
                        break;
                        case "10000": {
                            PromptInfo promptInfo = check.result;
                            if (null != promptInfo) {
                                ToastUtils.show(promptInfo.tips);
                            }
                        }
                        break;
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        });

    }

    public void setNeedReload(boolean needReload) {
        // Read by onResume, which reloads the profile only on one's own page when this is true.
        this.needReload = needReload;
    }

    public void showReverifyPopup(String content) {
        // Builds a new popup each time, 30 dp narrower than the screen and centered over the app
        // bar; its finish button only closes it.
        View pop = getLayoutInflater().inflate(R.layout.pop_reverify_face, null, false);
        TextView textView = pop.findViewById(R.id.content_tv);
        reverifyPopup = new PopupBuilder.Builder(this)
                .setFocusable(true)
                .setBackgroundDim(0.5f)
                .setContentView(pop)
                .setSize(ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 30), ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        reverifyPopup.prepare();
        pop.findViewById(R.id.finish_two_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reverifyPopup.dismiss();
            }
        });
        textView.setText(content);
        reverifyPopup.showAtLocation(appbar_layout, Gravity.CENTER, 0, 0);
    }
}
