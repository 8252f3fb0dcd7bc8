/*
 * Shows the post-call summary screen for an audio/video call, built from an AvCallConfig passed as
 * JSON in the launching intent. initData decodes the config and fills in the other party's
 * profile. It then picks one of two layouts by the current user's gender value: 2 shows an
 * earnings panel, and any other value shows a horizontal list of recommended users. After a short
 * delay it asks AvCallEndPresenter for end-of-call data, and the presenter answers through
 * getEndDataSuccess or onTipMsg, both of which dismiss the loading dialog shown before the
 * request. Taps on follow, back, help, the speed link and refresh all go through onClick, and
 * onNewIntent reruns the whole setup with the new intent.
 */
package com.netease.nim.rabbit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.demo.R;
import com.netease.nim.rabbit.mvideoplayer.HomeSingleRecyclerHelper;
import com.netease.nim.rabbit.mvp.AvCallEndMvpView;
import com.netease.nim.rabbit.mvp.presenter.AvCallEndPresenter;
import com.netease.nim.rabbit.pop.PopCallDialog1;
import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.modellib.data.model.IconInfo;

import app.data.model.GiftStatistics;
import app.data.model.ProfileDetail;
import app.data.model.RecommendUser;
import app.data.model.UserProfile2;

import common.base.core.util.ClickUtils;
import app.base.common.util.JsonUtil;
import base.utils.ScreenUtils;
import app.base.common.util.StatusBarHelper;
import app.base.common.util.ToastUtils;
import baselib.utils.image.ImageLoader;
import app.module.ui.router.RouteHandler;
import app.module.ui.router.RouterManager;
import common.sdk.ui.dialog.LoadingDialog;
import app.model.data.api.UserApi2;

import java.util.List;

/**
 * 音视频通话结束界面
 */
public class AvEndCallActivity extends BaseActivity implements AvCallEndMvpView,
        BaseQuickAdapter.OnItemClickListener {


    /**
     * Holds the intent extra key under which start stores the call config JSON and initData reads
     * it back.
     */
    public interface Data {
        String CallData = "CallData";
    }

    /**
     * Serializes the config with JsonUtil so initData can rebuild it with fromJson;
     * FLAG_ACTIVITY_NEW_TASK allows launching from a context that is not an Activity.
     */
    public static void start(Context context, AvCallConfig callConfig) {
        Intent intent = new Intent(context, AvEndCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(AvEndCallActivity.Data.CallData, JsonUtil.toJson(callConfig));
        context.startActivity(intent);
    }

    @BindView(R.id.tv_desc1)
    public TextView tvDesc1;
    @BindView(R.id.tv_title1)
    public TextView tvTitle1;
    @BindView(R.id.tv_desc2)
    public TextView tvDesc2;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.tv_desc3)
    public TextView tvDesc3;
    @BindView(R.id.tv_title3)
    public TextView tvTitle3;
    @BindView(R.id.tv_desc4)
    public TextView tvDesc4;
    @BindView(R.id.tv_title4)
    public TextView tvTitle4;
    @BindView(R.id.iv_anchor_head)
    public ImageView ivAnchorHead;
    @BindView(R.id.question_iv)
    public ImageView question_iv;
    @BindView(R.id.tv_nick)
    public TextView tvNick;
    @BindView(R.id.reward_tv)
    public TextView reward_tv;
    @BindView(R.id.ll_label)
    public LinearLayout llLabel;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.tv_user_id)
    public TextView tvUserId;
    @BindView(R.id.tv_speed)
    public TextView tv_speed;
    @BindView(R.id.tv_receive_speed)
    public TextView tv_receive_speed;

    @BindView(R.id.ll_anchor_info)
    public RelativeLayout llAnchorInfo;
    @BindView(R.id.btn_focus)
    public Button btnFocus;
    @BindView(R.id.btn_back)
    public Button btnBack;
    @BindView(R.id.ll_bottom_title)
    public LinearLayout llBottomTitle;
    @BindView(R.id.rv_def)
    public RecyclerView rvDef;

    @BindView(R.id.data_gl)
    public View data_gl;
    @BindView(R.id.fresh_ll)
    public View fresh_ll;
    @BindView(R.id.flag_layout)
    public LinearLayout flagLayout;

    /**
     * Created in init; onDestroy detaches it from this view.
     */
    public AvCallEndPresenter presenter;
    public AvCallConfig callConfig;//呼叫的配置信息
    /**
     * Created on the first non-earnings setup and reused on later initData calls; destroyed in
     * onDestroy.
     */
    public HomeSingleRecyclerHelper homeSingleRecyclerHelper;
    /**
     * Set in initData from the current user's gender value, true only when it is 2, and read again
     * in getEndDataSuccess to decide which panel the result fills.
     */
    public boolean showEarnings;//是否显示主播的收益
    /**
     * Created at most once, so a repeat initData keeps the same adapter and getEndDataSuccess only
     * replaces its data.
     */
    public AvCallEndUserAdapter adapter;
    public LoadingDialog loadingDialog;

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        // Status bar settings are applied here, before the layout is returned, so the screen is
        // drawn translucent with light status-bar text from the start.
        isStatusBarTextBlack = false;
        StatusBarHelper.setTranslucent(this);
        return R.layout.activity_av_end_call;
    }

    @Override
    public void init() {
        presenter = new AvCallEndPresenter(this);
        loadingDialog = new LoadingDialog(this, "数据结算中...", true);
        initData();
    }

    /**
     * True only between initData scheduling the delayed request and that request being sent; the
     * refresh button refuses to fire during that window.
     */
    public boolean isLoading = false;

    private void initData() {
        // The status bar is translucent, so the help icon's top margin is the status bar height
        // plus 10 dp, which keeps the icon below the bar.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) question_iv.getLayoutParams();
        ll.topMargin = ScreenUtils.getStatusBarHeight(this) + ScreenUtils.dp2px(this, 10);
        question_iv.setLayoutParams(ll);
        callConfig = JsonUtil.fromJson(getIntent().getStringExtra(AvEndCallActivity.Data.CallData), AvCallConfig.class);
        // A missing or unparseable extra leaves nothing to show, so the screen closes at once.
        if (callConfig == null) {
            finish();
            return;
        }
        final UserProfile2 userToTalk = callConfig.otherUserInfo;
        // Without the other party's profile the method stops here, before any view setup, loading
        // dialog or data request.
        if (userToTalk == null) return;
        List<IconInfo> callTags = userToTalk.callTags;
        if (callTags != null) {
            updateTags(callTags);
        }
        UserProfile2 userProfile = UserApi2.getCurrentUser();
        showEarnings = userProfile.gender == 2;
        llAnchorInfo.setVisibility(showEarnings ? View.VISIBLE : View.GONE);
        llBottomTitle.setVisibility(!showEarnings ? View.VISIBLE : View.GONE);
        rvDef.setVisibility(userProfile.gender == 2 ? View.GONE : View.VISIBLE);
        question_iv.setVisibility(showEarnings ? View.VISIBLE : View.INVISIBLE);
        // For the earnings layout the back button gets a 20 dp bottom margin; posting defers the
        // change to a later pass of the main thread's message queue.
        if (userProfile.gender == 2)
            btnBack.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams) btnBack.getLayoutParams();
                    cl.bottomMargin = ScreenUtils.dp2px(getMContext(), 20);
                    btnBack.setLayoutParams(cl);
                }
            });
        tv_speed.setVisibility(showEarnings ? View.VISIBLE : View.GONE);
        tv_receive_speed.setVisibility(showEarnings ? View.VISIBLE : View.GONE);
        ImageLoader.load(userToTalk.avatar, ivAnchorHead);
        tvNick.setText(userToTalk.nickname);
        // Example: username 1001 with an empty city gives "ID:1001 | 未知".
        tvUserId.setText(String.format("ID:%s | %s", userToTalk.username, TextUtils.isEmpty(userToTalk.city) ? "未知" : userToTalk.city));
        // Users already followed (isFollowed == 1) get no follow button, and the button is also
        // made non-clickable.
        btnFocus.setVisibility(userToTalk.isFollowed == 1 ? View.GONE : View.VISIBLE);
        btnFocus.setClickable(userToTalk.isFollowed != 1);
        // Gender value 1 gets the male background and icon; any other value gets the female ones.
        tv_age.setBackgroundResource(userToTalk.gender == 1 ? R.drawable.bg_male_age : R.drawable.bg_female_age);
        tv_age.setCompoundDrawablesWithIntrinsicBounds(1 == userToTalk.gender ? R.drawable.ic_sex_male : R.drawable.ic_sex_female, 0, 0, 0);
        tv_age.setText(String.valueOf(userToTalk.age));
        if (!showEarnings) {//展示推荐的用户
            rvDef.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // initData can run again from onNewIntent, so the previous decoration is removed first
            // to stop the spacing from stacking up.
            if (rvDef.getItemDecorationCount() > 0) {
                rvDef.removeItemDecorationAt(0);
            }
            rvDef.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    RecyclerView.LayoutManager manager = parent.getLayoutManager();
                    int padding = ScreenUtils.dp2px(15.0F);
                    outRect.top = padding;
                    outRect.left = padding;
                    outRect.bottom = padding;
                    // Every item gets 15 dp top, left and bottom; only the last item also gets a
                    // right offset, so neighbours are 15 dp apart and the list ends with 15 dp of
                    // trailing space.
                    if (parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {
                        outRect.right = padding;
                    }
                }
            });
            if (homeSingleRecyclerHelper == null)
                homeSingleRecyclerHelper = new HomeSingleRecyclerHelper(rvDef, R.id.videoView);
            // Stale child views are cleared before the first adapter is attached; item taps go to
            // onItemClick.
            if (adapter == null) {
                rvDef.removeAllViews();
                adapter = new AvCallEndUserAdapter(homeSingleRecyclerHelper);
                adapter.setOnItemClickListener(this::onItemClick);
                rvDef.setAdapter(adapter);
            }
        }
        // The request is delayed 2 s for the earnings layout and 1 s otherwise; the loading dialog
        // covers that wait and is dismissed by getEndDataSuccess or onTipMsg.
        loadingDialog.show();
        int delayed = showEarnings ? 2_000 : 1_000;
        isLoading = true;
        ivAnchorHead.postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoading = false;
                if (presenter != null) {
                    // The ids and times are sent as strings, e.g. a startTime of 1500 is passed as
                    // "1500".
                    if (callConfig != null)
                        presenter.getEndData(callConfig.calledId, callConfig.callId, String.valueOf(callConfig.chatId), String.valueOf(callConfig.startTime), String.valueOf(callConfig.callTime));
                }
            }
        }, delayed);
    }

    @Override
    public void getEndDataSuccess(ProfileDetail profile) {
        // The dialog is dismissed before the null check so that a null result still clears it.
        if (loadingDialog != null) loadingDialog.dismiss();
        if (profile == null) return;
        if (showEarnings) {//更新收益
            GiftStatistics giftStatistics = profile.statistics;
            if (null != giftStatistics) {
                // Each of the four statistics is filled only when present, so a missing one leaves
                // its views with their previous text.
                if (null != giftStatistics.receivedGift) {
                    setEarningsText(tvDesc1, giftStatistics.receivedGift.number);
                    setEarningsText(tvTitle1, giftStatistics.receivedGift.text);
                }
                if (null != giftStatistics.shellProfit) {
                    setEarningsText(tvDesc2, giftStatistics.shellProfit.number);
                    setEarningsText(tvTitle2, giftStatistics.shellProfit.text);
                    // The reward line is only ever shown here, never hidden again, and only when
                    // its text is non-empty.
                    if (!TextUtils.isEmpty(giftStatistics.shellProfit.rewardText)) {
                        reward_tv.setText(giftStatistics.shellProfit.rewardText);
                        reward_tv.setVisibility(View.VISIBLE);
                    }
                }
                if (null != giftStatistics.charmGain) {
                    setEarningsText(tvDesc3, giftStatistics.charmGain.number);
                    setEarningsText(tvTitle3, giftStatistics.charmGain.text);
                }
                if (null != giftStatistics.talkTime) {
                    setEarningsText(tvDesc4, giftStatistics.talkTime.number);
                    setEarningsText(tvTitle4, giftStatistics.talkTime.text);
                }
            }
            // The tag holds a route string that onClick opens when the help icon is tapped; a null
            // tag makes the tap do nothing.
            findViewById(R.id.question_iv).setTag(profile.rightExplainTarget);
            if (null != profile.extendInfo) {
                setEarningsText(tv_speed, profile.extendInfo.describe);
                setEarningsText(tv_receive_speed, profile.extendInfo.describeTwo);
                // Adds the underline bit to the existing paint flags instead of replacing them, so
                // the other flags are kept.
                tv_receive_speed.getPaint().setFlags(tv_receive_speed.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tv_receive_speed.setTag(profile.extendInfo.describeTwoTarget);
            }
        } else {//展示推荐列表
            // An empty or missing list leaves the current recommendations in place.
            if (profile.recommendList != null && !profile.recommendList.isEmpty() && adapter != null) {
                adapter.setNewData(profile.recommendList);
            }
        }
        // Status "0" shows the refresh row and hides the data grid with INVISIBLE, which keeps its
        // space in the layout; any other status, including null, shows the data.
        if ("0".equals(profile.status)) {
            fresh_ll.setVisibility(View.VISIBLE);
            data_gl.setVisibility(View.INVISIBLE);
        } else {
            fresh_ll.setVisibility(View.GONE);
            data_gl.setVisibility(View.VISIBLE);
        }
        // A popup appears only when there is non-empty description text.
        if (profile.popupContent != null && !TextUtils.isEmpty(profile.popupContent.describe)) {
            PopCallDialog1.build(getMContext(), 1, true).setTitle(profile.popupContent.title).setContent(profile.popupContent.describe).setButton("确定", null).show(rvDef);
        }
    }

    /**
     * Renders the text as HTML, so server strings can carry markup; API 24 and above use the
     * two-argument fromHtml with legacy mode, and older versions use the single-argument form.
     */
    public void setEarningsText(TextView tv, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv.setText(Html.fromHtml(text));
        }
    }

    @Override
    @OnClick({R.id.btn_focus, R.id.btn_back, R.id.question_iv, R.id.tv_receive_speed, R.id.fresh_tv})
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any branch runs.
        if (ClickUtils.isFastClick()) return;
        int vid = v.getId();
        if (vid == R.id.btn_focus) {//关注
            // The follow request goes through the presenter and the screen closes right away
            // without waiting for its result.
            if (callConfig != null && callConfig.otherUserInfo != null)
                presenter.focus(callConfig.otherUserInfo.userId);
            finish();
        } else if (vid == R.id.btn_back) {//返回
            finish();
        } else if (vid == R.id.question_iv || vid == R.id.tv_receive_speed) {
            // Both views carry a route string set in getEndDataSuccess; until that arrives the tag
            // is null and the tap is ignored.
            if (v.getTag() != null) {
                RouterManager.getRouteHandler().open(this, (String) v.getTag());
            }
        } else if (vid == R.id.fresh_tv) {
            // While the initial delayed request is still pending, a manual refresh is refused with
            // a toast.
            if (isLoading) {
                ToastUtils.show("加载数据中");
                return;
            }
            loadingDialog.show();
            if (presenter != null && callConfig != null) {
                presenter.getEndData(callConfig.calledId, callConfig.callId, String.valueOf(callConfig.chatId), String.valueOf(callConfig.startTime), String.valueOf(callConfig.callTime));
            }
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void onTipMsg(String message) {
        // Besides showing the message, dismisses the loading dialog so it does not stay up after
        // the presenter reports a message.
        ToastUtils.show(message);
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void onTipMsg(int message) {
    }

    /**
     * Rebuilds the tag icon row from scratch; an empty or null list leaves the row empty.
     */
    private void updateTags(List<IconInfo> tags) {
        flagLayout.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        for (int i = 0; i < tags.size(); i++) {
            IconInfo iconInfo = tags.get(i);
            // Entries with a zero width or height are skipped, which also keeps the division below
            // from using a zero height.
            if (iconInfo == null || iconInfo.width == 0 || iconInfo.height == 0) {
                continue;
            }
            ImageView img = new ImageView(this);
            // Each icon is 14 dp tall, with its width scaled to keep the aspect ratio: a 60x20
            // icon becomes 60*14/20 = 42 dp wide, and each icon gets a 5 dp right margin.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconInfo.width * 14 / iconInfo.height, metrics);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, metrics);
            ImageLoader.load(iconInfo.url, img, ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            lp.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
            flagLayout.addView(img, lp);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter item is cast to RecommendUser, and its url is opened through the router when
        // both the item and the handler are present.
        RecommendUser recommendUser = (RecommendUser) adapter.getItem(position);
        if (recommendUser != null) {
            RouteHandler routeHandler = RouterManager.getRouteHandler();
            if (routeHandler != null) {
                routeHandler.open(this, recommendUser.url);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that initData reads the new extra rather than the one the
        // activity was first started with.
        setIntent(intent);
        initData();
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter and releases the recycler helper before the base class tears
        // down.
        if (presenter != null) presenter.detachView();
        if (homeSingleRecyclerHelper != null) {
            homeSingleRecyclerHelper.destroy();
        }
        super.onDestroy();
    }
}
