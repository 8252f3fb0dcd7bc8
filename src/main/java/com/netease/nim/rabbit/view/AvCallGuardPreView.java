package com.netease.nim.rabbit.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.peita.R;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.pingan.baselibs.utils.NetworkUtil;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.JoinInfo;

import app.base.common.util.ToastUtils;
import baselib.utils.image.ImageLoader;
import app.data.model.UserProfile2;

import java.util.List;

public class AvCallGuardPreView extends BaseAvPreView {
    @BindView(R.id.iv_top)
    public ImageView ivTop;

    @BindView(R.id.iv_head)
    public HeadImageView ivHead;

    @BindView(R.id.rl_head)
    public RelativeLayout rlHead;

    @BindView(R.id.avchat_video_nickname)
    public TextView tvNick;

    @BindView(R.id.flag_layout)
    public LinearLayout flagLayout;

    @BindView(R.id.tv_guard_label)
    public ImageView tvGuardLabel;

    @BindView(R.id.iv_level)
    public ImageView ivLevel;

    @BindView(R.id.tv_tuhao)
    public TextView tvTuhao;

    @BindView(R.id.ll_level)
    public LinearLayout llLevel;

    @BindView(R.id.ll_label)
    public LinearLayout llLabel;

    @BindView(R.id.avchat_notify)
    public TextView avchatNotify;

    @BindView(R.id.tv_income_tips)
    public TextView tvIncomeTips;

    @BindView(R.id.tv_intimacy)
    public TextView tvIntimacy;

    @BindView(R.id.rl_intimacy)
    public RelativeLayout rlIntimacy;

    @BindView(R.id.receive)
    public TextView receive;

    @BindView(R.id.refuse)
    public TextView refuse;

    @BindView(R.id.ll_income_option)
    public LinearLayout llIncomeOption;

    @BindView(R.id.btn_hangup)
    public ImageButton btnHangup;

    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;

    public NotifyRunnable notifyRunnable;

    public AvCallGuardPreView(@NonNull Context context) {
        super(context);
    }

    public AvCallGuardPreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AvCallGuardPreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.view_av_pre_guard;
    }

    /**
     * With no callback every tap is ignored, including the tip rotation, which keeps running.
     * Otherwise any tap stops the rotating tip text before acting.
     */
    @OnClick({R.id.refuse, R.id.receive, R.id.btn_hangup})
    public void onClick(View view) {
        int id = view.getId();
        if (callback == null) {
            return;
        }
        if (avchatNotify != null) {
            avchatNotify.removeCallbacks(notifyRunnable);
        }
        if (id == R.id.refuse) {
            callback.refuseInvite();

        } else if (id == R.id.btn_hangup) {
            callback.cancelCall();

        } else if (id == R.id.receive) {
            // Accepting without a network refuses the invite instead, so the caller is not left
            // waiting.
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastUtils.show("当前网络异常，请检查网络");
                callback.refuseInvite();
                return;
            }
            if (avCallConfig == null) {
                return;
            }
            // A call that is already being connected must not be accepted twice
            if (avCallConfig.callState == 1) {
                ToastUtils.show("正在为您接通,请耐心等待");
                return;
            }
            avchatNotify.setText(getContext().getString(R.string.avchat_connecting));
            callback.acceptInvite();
            // Set only after `acceptInvite()`. From then on, further taps on receive show the
            // waiting toast.
            avCallConfig.callState = 1;
        }
    }

    @Override
    public void setData(AvCallConfig config) {
        super.setData(config);
        // With incomplete config only `super.setData` runs, and every view keeps its previous
        // content.
        if (config == null || config.joinInfo == null || config.otherUserInfo == null) {
            return;
        }
        JoinInfo joinInfo = config.joinInfo;
        UserProfile2 otherUserInfo = config.otherUserInfo;
        ImageLoader.load(otherUserInfo.avatar, ivHead);
        tvNick.setText(otherUserInfo.nickname);

        updateTags(config.otherUserInfo.callTags);
        // `llLevel` is only ever made visible here. An empty icon URL leaves it at whatever
        // visibility it already had.
        if (otherUserInfo.wealthBadge != null && !TextUtils.isEmpty(otherUserInfo.wealthBadge.imageUrl)) {
            ImageLoader.load(otherUserInfo.wealthBadge.imageUrl, ivLevel);
            tvTuhao.setText(String.valueOf(otherUserInfo.wealthBadge.level));
            llLevel.setVisibility(VISIBLE);
        }
        // Incoming calls show accept/refuse; outgoing calls show only the hang-up button. Exactly
        // one of the two is visible.
        llIncomeOption.setVisibility(config.isIncomingCall ? VISIBLE : View.GONE);
        btnHangup.setVisibility(!config.isIncomingCall ? VISIBLE : View.GONE);
        rlIntimacy.setBackgroundResource(config.isIncomingCall ?
                R.drawable.bg_incoming_intimacy : R.drawable.bg_out_intimacy);
        tvIntimacy.setText(String.valueOf(joinInfo.intimacyInfo.value));
        if (!TextUtils.isEmpty(joinInfo.incomeTips)) {
            // API 24 added the flags overload. `FROM_HTML_MODE_LEGACY` matches what the older
            // single-argument form does below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvIncomeTips.setText(Html.fromHtml(joinInfo.incomeTips, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvIncomeTips.setText(Html.fromHtml(joinInfo.incomeTips));
            }
            tvIncomeTips.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tip's space, so the surrounding layout does not
            // shift.
            tvIncomeTips.setVisibility(INVISIBLE);
        }

        if (config.joinInfo.tips != null && !config.joinInfo.tips.isEmpty()) {
            // Prepends the default waiting text to the config's own list, so index 0 is always the
            // generic text. Calling `setData` again with the same list prepends another copy.
            config.joinInfo.tips.add(0, getContext().getString(R.string.avchat_wait_recieve_video));
            // Show the first tip now and rotate through the rest after a delay
            avchatNotify.setText(config.joinInfo.tips.get(0));
            notifyRunnable = new NotifyRunnable();
            notifyRunnable.setTips(config.joinInfo.tips);
            notifyRunnable.setTvNotify(avchatNotify);
            avchatNotify.postDelayed(notifyRunnable, 2000);
        } else {
            // No tips means static text and no runnable is posted. `notifyRunnable` keeps whatever
            // value it had.
            avchatNotify.setText(getContext().getString(R.string.avchat_wait_recieve_video));
        }

    }

    /**
     * Rebuilds the tag row from scratch each call, so repeated `setData` calls never stack old
     * icons. A null or empty list leaves the row empty.
     */
    private void updateTags(List<IconInfo> callTags) {
        flagLayout.removeAllViews();
        if (callTags == null || callTags.isEmpty()) {
            return;
        }
        Resources resources = getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        for (int i = 0; i < callTags.size(); i++) {
            IconInfo iconInfo = callTags.get(i);
            if (iconInfo == null) {
                continue;
            }
            // Zero-sized tags are skipped. This also keeps `iconInfo.height` from being a divisor of
            // zero below.
            if (iconInfo.width == 0 || iconInfo.height == 0) {
                continue;
            }
            ImageView imageView = new ImageView(getContext());
            // Tag icons are 16dp high, width keeps the icon's aspect ratio
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconInfo.width * 16 / iconInfo.height, dm);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
            ImageLoader.load(iconInfo.url, imageView, ImageView.ScaleType.FIT_CENTER);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            // 5dp gap after every tag, including the last.
            params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
            flagLayout.addView(imageView, params);
        }
    }

    /** Stops the tip rotation in addition to the base teardown. */
    @Override
    public void destroyView() {
        if (avchatNotify != null) avchatNotify.removeCallbacks(notifyRunnable);
        super.destroyView();
    }

}
