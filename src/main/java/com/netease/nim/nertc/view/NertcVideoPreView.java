/*
 * Pre-call screen shown while an outgoing call rings or an incoming call waits. setData fills in
 * the peer's avatar, name, badge, tag icons and income tips, and starts a wave animation and a
 * rotating tip line. Taps on refuse and receive go to the callback inherited from BaseAvPreView.
 * Accepting first asks for call permissions, checks the network and sets callConfig.callState to 1
 * to block a second accept. The mute and video toggles write directly into the AvCallConfig passed
 * to setData. destroyView stops the wave, and a tap on either button stops the tip rotation.
 */
package com.netease.nim.nertc.view;

import android.app.Activity;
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

import com.chat.peita.R;
import com.netease.nim.demo.avchat.widgets.WaveLineHelper;
import com.netease.nim.demo.avchat.widgets.WaveLineView;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.rabbit.view.BaseAvPreView;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.pingan.baselibs.utils.NetworkUtil;
import com.dalretec.modellib.data.model.IconInfo;

import lib.base.common.AppContextHolder;
import common.base.core.util.ClickUtils;
import app.base.lib.util.PermissionHelper;
import app.base.common.util.ToastUtils;
import baselib.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NertcVideoPreView
    extends BaseAvPreView
{
    @BindView(R.id.rl_receive)
    public RelativeLayout rlReceive;
    @BindView(R.id.receive)
    public TextView receive;
    @BindView(R.id.refuse)
    public TextView refuse;
    @BindView(R.id.avchat_video_head)
    public HeadImageView avchatVideoHead;
    @BindView(R.id.avchat_notify)
    public TextView avchatNotify;
    @BindView(R.id.waveLine)
    public WaveLineView waveLine;
    @BindView(R.id.call_btns_ll)
    public LinearLayout call_btns_ll;
    @BindView(R.id.mute_control_tv)
    public TextView mute_control_tv;
    @BindView(R.id.video_control_tv)
    public TextView video_control_tv;
    /**
     * Created in setData, so it is null until then; destroyView checks it for that reason.
     */
    public WaveLineHelper mWaveHelper;
    @BindView(R.id.avchat_video_nickname)
    public TextView avchatVideoNickname;
    @BindView(R.id.ll_bottom_option)
    public LinearLayout llBottomOption;
    /**
     * Only created when joinInfo carries tips.
     */
    public NotifyRunnable notifyRunnable;

    public NertcVideoPreView(@NonNull Context context) {
        super(context);
    }
    @BindView(R.id.tv_income_tips)
    public TextView tvIncomeTips;
    @BindView(R.id.tv_tuhao)
    public TextView tvTuhao;
    @BindView(R.id.flag_layout)
    public LinearLayout flagLayout;
    public NertcVideoPreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NertcVideoPreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void destroyView() {
        super.destroyView();
        if (this.mWaveHelper != null) {
            this.mWaveHelper.cancel();
        }
    }

    @Override
    public int getViewId() {
        return com.netease.nim.demo.R.layout.view_av_call_pre_call;
    }

    /**
     * Taps are ignored without a callback or when ClickUtils reports a fast repeat. The tip
     * rotation is stopped before either button is handled.
     */
    @OnClick({R.id.refuse, R.id.receive})
    public void onClick(View view) {
        int id = view.getId();
        if (this.callback == null || ClickUtils.isFastClick()) {
            return;
        }

        if (this.avchatNotify != null) {
            this.avchatNotify.removeCallbacks(this.notifyRunnable);
        }

        // Refuse rejects an incoming invite and cancels an outgoing call.
        if (id == com.netease.nim.demo.R.id.refuse) {
            if (this.isIncomingCall) {
                this.callback.refuseInvite();
            } else {
                this.callback.cancelCall();
            }
        } else if (id == com.netease.nim.demo.R.id.receive) {
            // The view's context must be an Activity for the permission request.
            PermissionHelper.requestCallPermissions((Activity)getContext(), new PermissionHelper.PermissionCallback()
                {
                    @Override
                    public void onRequestSuccess() {
                        if (!NetworkUtil.isNetworkAvailable(NertcVideoPreView.this.getContext())) {
                            ToastUtils.show("当前网络异常，请检查网络");
                            return;
                        }
                        // No config means nothing to accept.
                        if (NertcVideoPreView.this.avCallConfig == null) {
                            return;
                        }
                        // callState 1 means the call is already being connected
                        if (NertcVideoPreView.this.avCallConfig.callState == 1) {
                            ToastUtils.show("正在为您接通,请耐心等待");
                        } else {
                            NertcVideoPreView.this.avchatNotify.setText(NertcVideoPreView.this.getContext().getString(com.netease.nim.demo.R.string.avchat_connecting));
                            NertcVideoPreView.this.callback.acceptInvite();

                            // Set after acceptInvite, so a second tap shows the waiting toast
                            // instead of accepting again.
                            NertcVideoPreView.this.avCallConfig.callState = 1;
                        }
                    }
                });
        }
    }

    /**
     * Returns before touching any widget when the config or its joinInfo is missing. Beyond that,
     * otherUserInfo and mUserInfo must both be set.
     */
    @Override
    public void setData(final AvCallConfig callConfig) {
        super.setData(callConfig);
        if (callConfig == null || callConfig.joinInfo == null) {
            return;
        }

        updateTags(callConfig.otherUserInfo.callTags);
        // Incoming calls label the button hang up, outgoing ones cancel.
        this.refuse.setText(this.isIncomingCall ? "挂断" : "取消");
        // The receive row shows only for incoming calls.
        this.rlReceive.setVisibility(this.isIncomingCall ? View.VISIBLE : View.GONE);
        this.llBottomOption.setVisibility(View.VISIBLE);

        this.avchatVideoHead.loadAvatar(callConfig.otherUserInfo.avatar);
        this.avchatVideoNickname.setText(callConfig.otherUserInfo.nickname);
        // The badge is only ever made visible here; a null badge leaves it as the layout had it.
        if (callConfig.otherUserInfo.wealthBadge != null) {
            this.tvTuhao.setVisibility(View.VISIBLE);
            this.tvTuhao.setText(AppContextHolder.getContext().getString(com.netease.nim.demo.R.string.format_level, callConfig.otherUserInfo.wealthBadge.level));
        }
        // The mute and video toggles only appear for gender 1 on a VIDEO stream.
        if (callConfig.mUserInfo.gender == 1 && callConfig.getStreamType().equals("VIDEO")) {
            this.call_btns_ll.setVisibility(View.VISIBLE);
        }

        // Each toggle flips its selected state and mirrors it into the shared config: a selected
        // video button means isNotVideo is true, and a selected mute button means isMute is true.
        this.video_control_tv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    NertcVideoPreView.this.video_control_tv.setSelected(!NertcVideoPreView.this.video_control_tv.isSelected());
                    callConfig.isNotVideo = NertcVideoPreView.this.video_control_tv.isSelected();
                }
            });

        this.mute_control_tv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    NertcVideoPreView.this.mute_control_tv.setSelected(!NertcVideoPreView.this.mute_control_tv.isSelected());
                    callConfig.isMute = NertcVideoPreView.this.mute_control_tv.isSelected();
                }
            });

        this.waveLine.setBorder(0, ContextCompat.getColor(getContext(), com.netease.nim.demo.R.color.pink));
        this.waveLine.setShapeType(WaveLineView.ShapeType.SQUARE);
        this.waveLine.setWaveColor(ContextCompat.getColor(getContext(), com.netease.nim.demo.R.color.pink),
            ContextCompat.getColor(getContext(), com.netease.nim.demo.R.color.pink));
        // A new helper is built and started on each setData call.
        this.mWaveHelper = new WaveLineHelper(this.waveLine, 0.2F);
        this.mWaveHelper.start();

        if (!TextUtils.isEmpty(callConfig.joinInfo.incomeTips)) {
            // API 24 and later take the explicit legacy mode; older versions use the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.tvIncomeTips.setText(Html.fromHtml(callConfig.joinInfo.incomeTips, Html.FROM_HTML_MODE_LEGACY));
            } else {
                this.tvIncomeTips.setText(Html.fromHtml(callConfig.joinInfo.incomeTips));
            }
            this.tvIncomeTips.setVisibility(View.VISIBLE);
        } else {
            this.tvIncomeTips.setVisibility(View.GONE);
        }

        // The accept icon follows the call type, video or audio.
        this.receive.setCompoundDrawablesWithIntrinsicBounds(0, (callConfig.callType == AVChatType.VIDEO
            .getValue()) ? com.netease.nim.demo.R.drawable.ic_av_video_receive : com.netease.nim.demo.R.drawable.ic_av_audio_receive, 0, 0);
        List<String> tips = callConfig.joinInfo.tips;
        // Without server tips only the static waiting text is shown, and no rotation starts.
        if (tips == null || tips.isEmpty()) {
            this.avchatNotify.setText(getContext().getString(com.netease.nim.demo.R.string.avchat_wait_recieve_video));
            return;
        }
        tips = callConfig.joinInfo.tips;
        // The waiting text is inserted into joinInfo.tips itself, so the shared list now starts
        // with it. The rotation therefore cycles through it together with the server tips.
        tips.add(0, getContext().getString(com.netease.nim.demo.R.string.avchat_wait_recieve_video));
        this.avchatNotify.setText(tips.get(0));
        this.notifyRunnable = new NotifyRunnable();
        this.notifyRunnable.setTips(callConfig.joinInfo.tips);
        this.notifyRunnable.setTvNotify(this.avchatNotify);
        // The first switch happens after 2000 ms; after that the runnable reposts itself.
        this.avchatNotify.postDelayed(this.notifyRunnable, 2000L);
    }

    /**
     * Rebuilds the tag row from scratch. Null entries and entries with a zero width or height are
     * skipped; the height check keeps the division below from being by zero.
     */
    private void updateTags(List<IconInfo> tags) {
        this.flagLayout.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            return;
        }
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        for (int i = 0; i < tags.size(); i++) {
            IconInfo info = tags.get(i);
            if (info != null) {

                if (info.width != 0) {

                    if (info.height == 0)
                        continue;
                    ImageView img_flag = new ImageView(getContext());

                    // icons are 16dp high, width keeps the icon's aspect ratio
                    int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, info.width * 16 / info.height, dm);
                    int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, dm);

                    ImageLoader.load(info.url, img_flag, ImageView.ScaleType.FIT_CENTER);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                    // 5 dp gap after each icon.
                    lp.rightMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, dm);
                    this.flagLayout.addView(img_flag, lp);
                }
            }
        }
    }

    // shows the next tip every two seconds
    public static class NotifyRunnable implements Runnable {
        /**
         * setData installs a list with at least one entry, the waiting text, before the first run.
         */
        public List<String> tips;
        public TextView tvNotify;

        public NotifyRunnable() {
            this.tips = new ArrayList<>();
        }
        /**
         * Starts at 0, the entry setData already shows, so the first run moves to index 1. With
         * three tips the shown index goes 1, 2, 0, 1 and so on.
         */
        public int index;
        @Override
        public void run() {
            // Without a target view the rotation ends and is not reposted.
            if (this.tvNotify == null) {
                return;
            }
            this.index++;
            this.index %= this.tips.size();
            this.tvNotify.setText(this.tips.get(this.index));
            // Keeps rescheduling every 2000 ms until onClick removes it from the text view.
            this.tvNotify.postDelayed(this, 2000L);
        }

        public void setTips(List<String> list) {
            this.tips = list;
        }

        public void setTvNotify(TextView tv) {
            this.tvNotify = tv;
        }
    }

}
