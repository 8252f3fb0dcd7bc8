/*
 * Shows the other user's details before an audio or video call is answered, for both incoming and
 * outgoing calls. setData fills the bound views from an AvCallConfig, builds tag icons, starts a
 * wave animation and posts a NotifyRunnable holding the tip list on avchatNotify. Taps on refuse
 * and receive go through onClick to callback. notifyRunnable is shared by all three methods, and
 * accepting sets avCallConfig.callState to 1 so a repeat tap cannot accept again.
 */
package com.netease.nim.rabbit.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.demo.R;
import com.netease.nim.demo.R2;
import com.netease.nim.demo.avchat.widgets.WaveLineHelper;
import com.netease.nim.demo.avchat.widgets.WaveLineView;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.pingan.baselibs.utils.NetworkUtil;
import com.dalretec.modellib.data.model.IconInfo;

import lib.base.common.AppContextHolder;
import common.base.core.util.ClickUtils;
import app.base.common.util.ToastUtils;
import baselib.utils.image.ImageLoader;

import java.util.List;

/***
 * 通话前的预览界面
 */
public class AvCallPreView extends BaseAvPreView {

    @BindView(R2.id.avchat_video_head)
    public HeadImageView avchatVideoHead;
    @BindView(R2.id.avchat_video_nickname)
    public TextView avchatVideoNickname;
    @BindView(R2.id.tv_tuhao)
    public TextView tvTuhao;
    @BindView(R2.id.avchat_notify)
    public TextView avchatNotify;
    /**
     * Styled and animated by setData through mWaveHelper.
     */
    @BindView(R2.id.waveLine)
    public WaveLineView waveLine;

    @BindView(R2.id.tv_income_tips)
    public TextView tvIncomeTips;

    @BindView(R2.id.refuse)
    public TextView refuse;
    @BindView(R2.id.receive)
    public TextView receive;
    @BindView(R2.id.rl_receive)
    public RelativeLayout rlReceive;
    @BindView(R2.id.ll_bottom_option)
    public LinearLayout llBottomOption;
    @BindView(R2.id.flag_layout)
    public LinearLayout flagLayout;

    /**
     * Holds the video and mute toggles; setData makes it visible only on the gender and
     * stream-type check.
     */
    @BindView(R2.id.call_btns_ll)
    public LinearLayout call_btns_ll;
    @BindView(R2.id.video_control_tv)
    public TextView video_control_tv;
    @BindView(R2.id.mute_control_tv)
    public TextView mute_control_tv;

    /**
     * A new helper is created on each setData call; destroyView cancels the one held here.
     */
    public WaveLineHelper mWaveHelper;
    /**
     * Assigned only when the config has tips; onClick and destroyView remove it from
     * avchatNotify's queue.
     */
    public NotifyRunnable notifyRunnable;

    @Override
    public int getViewId() {
        return R.layout.view_av_call_pre_call;
    }

    public AvCallPreView(@NonNull Context context) {
        super(context);
    }

    public AvCallPreView(@NonNull Context context,
                         @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AvCallPreView(@NonNull Context context,
                         @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Handles both refuse and receive. It does nothing when there is no callback or
     * ClickUtils reports a rapid repeat tap.
     */
    @OnClick({R2.id.refuse, R2.id.receive})
    public void onClick(View view) {
        if (callback == null || ClickUtils.isFastClick()) return;
        int viewId = view.getId();

        // Cancelling first means the runnable posted by setData does not run once either button is
        // tapped.
        if (avchatNotify != null) avchatNotify.removeCallbacks(notifyRunnable);

        if (viewId == R.id.refuse) {
            if (isIncomingCall) {
                callback.refuseInvite();
            } else {
                callback.cancelCall();
            }
        } else if (viewId == R.id.receive) {
            // Without a network the tap only shows a toast; callState is left untouched, so a
            // later tap can still accept.
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastUtils.show("当前网络异常，请检查网络");
                return;
            }
            if (avCallConfig == null) {
                return;
            }
            // 1 表示正在接通
            if (avCallConfig.callState == 1) {
                ToastUtils.show("正在为您接通,请耐心等待");
                return;
            }
            // The connecting text, then acceptInvite, then callState 1: a second tap after this
            // reaches the toast above instead of accepting again.
            avchatNotify.setText(getContext().getString(R.string.avchat_connecting));
            callback.acceptInvite();
            avCallConfig.callState = 1;
        }
    }

    @Override
    public void setData(final AvCallConfig config) {
        super.setData(config);
        // Either one null leaves the views as they were after super.setData; otherUserInfo and
        // mUserInfo are used below without a check, so they must be set whenever joinInfo is.
        if (config == null || config.joinInfo == null) {
            return;
        }

        updateTags(config.otherUserInfo.callTags);
        // Outgoing calls get a cancel label and no receive button; incoming calls get a hang-up
        // label and the receive button.
        refuse.setText(isIncomingCall ? "挂断" : "取消");
        rlReceive.setVisibility(!isIncomingCall ? View.GONE : View.VISIBLE);
        llBottomOption.setVisibility(View.VISIBLE);
        avchatVideoHead.loadAvatar(config.otherUserInfo.avatar);
        avchatVideoNickname.setText(config.otherUserInfo.nickname);

        // tvTuhao is made visible here but never hidden, so without a badge it keeps its previous
        // visibility.
        if (config.otherUserInfo.wealthBadge != null) {
            tvTuhao.setVisibility(View.VISIBLE);
            tvTuhao.setText(
                    AppContextHolder.getContext()
                            .getString(R.string.format_level, config.otherUserInfo.wealthBadge.level));
        }

        // getStreamType() must not return null here, since equals is called on its result.
        if (config.mUserInfo.gender == 1 && config.getStreamType().equals("VIDEO")) {
            call_btns_ll.setVisibility(View.VISIBLE);
        }

        // Each tap flips the button's selected state and copies the new value into the config
        // passed to this call.
        video_control_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                video_control_tv.setSelected(!video_control_tv.isSelected());
                config.isNotVideo = video_control_tv.isSelected();
            }
        });
        mute_control_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mute_control_tv.setSelected(!mute_control_tv.isSelected());
                config.isMute = mute_control_tv.isSelected();
            }
        });

        // The wave gets a square shape and pink colours, and its helper is kept in mWaveHelper so
        // destroyView can cancel it.
        waveLine.setBorder(0, ContextCompat.getColor(getContext(), R.color.pink));
        waveLine.setShapeType(WaveLineView.ShapeType.SQUARE);
        waveLine.setWaveColor(ContextCompat.getColor(getContext(), R.color.pink),
                ContextCompat.getColor(getContext(), R.color.pink));
        mWaveHelper = new WaveLineHelper(waveLine, 0.2f);
        mWaveHelper.start();

        // Null or empty income tips hide the line; on API 24 and up the two-argument fromHtml with
        // legacy mode is used, since the one-argument form is deprecated there.
        if (!TextUtils.isEmpty(config.joinInfo.incomeTips)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvIncomeTips.setText(
                        Html.fromHtml(config.joinInfo.incomeTips, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvIncomeTips.setText(Html.fromHtml(config.joinInfo.incomeTips));
            }
            tvIncomeTips.setVisibility(View.VISIBLE);
        } else {
            tvIncomeTips.setVisibility(View.GONE);
        }

        // The top drawable is the video icon only when callType equals AVChatType.VIDEO's value;
        // any other value gets the audio icon.
        receive.setCompoundDrawablesWithIntrinsicBounds(0,
                config.callType == AVChatType.VIDEO.getValue() ? R.drawable.ic_av_video_receive
                        : R.drawable.ic_av_audio_receive, 0, 0);

        List<String> tips = config.joinInfo.tips;

        // With no tips, the waiting hint is shown and nothing is posted, so notifyRunnable keeps
        // its previous value, null on the first call.
        if (tips == null || tips.isEmpty()) {
            avchatNotify.setText(getContext().getString(R.string.avchat_wait_recieve_video));
        } else {
            List<String> withHint = config.joinInfo.tips;
            // The hint is inserted into config.joinInfo.tips itself, so that list must be
            // modifiable. Example: tips [A, B] becomes [hint, A, B]; the hint shows now and the
            // runnable, holding that same list, is posted to run 2000 ms later.
            withHint.add(0, getContext().getString(R.string.avchat_wait_recieve_video));
            avchatNotify.setText(withHint.get(0));
            notifyRunnable = new NotifyRunnable();
            notifyRunnable.setTips(config.joinInfo.tips);
            notifyRunnable.setTvNotify(avchatNotify);
            avchatNotify.postDelayed(notifyRunnable, 2000);
        }
    }

    /**
     * Old icons are removed first, so a null or empty list leaves flagLayout empty. Each icon is
     * 16 dp tall, with its width scaled to keep the icon's aspect ratio.
     */
    private void updateTags(List<IconInfo> list) {
        flagLayout.removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        for (int i = 0; i < list.size(); i++) {
            IconInfo iconInfo = list.get(i);
            // Entries that are null or have a zero dimension are skipped, which also keeps the
            // division below from using a zero height.
            if (iconInfo == null || iconInfo.width == 0 || iconInfo.height == 0) {
                continue;
            }
            // Example: an icon 48 wide and 24 high gives 48 * 16 / 24 = 32 dp wide by 16 dp high;
            // applyDimension turns both dp values into pixels by screen density, so at density 2
            // the box is 64 by 32 px.
            ImageView imageView = new ImageView(getContext());
            // 按 16dp 高度等比缩放宽度
            int size =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconInfo.width * 16 / iconInfo.height,
                            dm);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
            ImageLoader.load(iconInfo.url, imageView, ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, height);
            params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
            flagLayout.addView(imageView, params);
        }
    }

    /**
     * Stops the tip rotation and the wave animation in addition to the base teardown.
     */
    @Override
    public void destroyView() {
        // avchatNotify is null once the binding's unbind has run, hence the check.
        if (avchatNotify != null) avchatNotify.removeCallbacks(notifyRunnable);
        super.destroyView();
        // mWaveHelper stays null if setData never got past its early return.
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
    }
}
