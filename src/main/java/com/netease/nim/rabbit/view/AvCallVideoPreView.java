/*
 * Shows an incoming or outgoing call preview over a muted, looping video whose path comes from
 * joinInfo.videoUrl, along with the other user's avatar, name, badge, income line and tips.
 * setData fills the views, posts the tip runnable and sets up the player. onClick sends refuse and
 * receive taps to callback and uses avCallConfig.callState to stop a second accept, and
 * destroyView cancels the tip runnable. Unlike AvCallPreView it has no tags, wave or toggles, and
 * a receive tap with no network refuses the call.
 */
package com.netease.nim.rabbit.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ksyun.media.player.KSYTextureView;
import com.netease.nim.demo.R;
import com.netease.nim.demo.R2;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.pingan.baselibs.utils.NetworkUtil;
import com.dalretec.modellib.data.model.JoinInfo;

import lib.base.common.AppContextHolder;
import app.base.common.util.MediaPathHelper;
import app.base.common.util.ToastUtils;
import app.data.model.UserProfile2;

import java.io.IOException;
import java.util.List;

/***
 * 播放视频预览
 */
public class AvCallVideoPreView extends BaseAvPreView {

    /**
     * Plays the clip from setData with volume zero on both channels and looping on.
     */
    @BindView(R2.id.videoView)
    public KSYTextureView videoView;
    @BindView(R2.id.avchat_video_head)
    public HeadImageView avchatVideoHead;
    @BindView(R2.id.avchat_video_nickname)
    public TextView avchatVideoNickname;
    @BindView(R2.id.tv_tuhao)
    public TextView tvTuhao;
    @BindView(R2.id.avchat_notify)
    public TextView avchatNotify;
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
    /**
     * Assigned only when the config has tips; onClick and destroyView remove it from
     * avchatNotify's queue.
     */
    public NotifyRunnable notifyRunnable;

    @Override
    public int getViewId() {
        return R.layout.view_av_call_video_pre;
    }

    public AvCallVideoPreView(@NonNull Context context) {
        super(context);
    }

    public AvCallVideoPreView(@NonNull Context context,
                              @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AvCallVideoPreView(@NonNull Context context,
                              @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * There is no ClickUtils check here. Repeat taps are filtered only by the binding's
     * debouncing listener and by callState.
     */
    @OnClick({R2.id.refuse, R2.id.receive})
    public void onClick(View view) {
        if (callback == null) return;
        int viewId = view.getId();
        // Cancelling first means the posted tip runnable does not run once either button is
        // tapped.
        if (avchatNotify != null) avchatNotify.removeCallbacks(notifyRunnable);
        if (viewId == R.id.refuse) {
            if (isIncomingCall) {
                callback.refuseInvite();
            } else {
                callback.cancelCall();
            }
        } else if (viewId == R.id.receive) {
            // Here a missing network shows the toast and then calls refuseInvite, where
            // AvCallPreView only shows the toast.
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastUtils.show("当前网络异常，请检查网络");
                callback.refuseInvite();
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
            // The connecting text, then acceptInvite, then callState 1: a later tap reaches the
            // toast above instead of accepting again.
            avchatNotify.setText(getContext().getString(R.string.avchat_connecting));
            callback.acceptInvite();
            avCallConfig.callState = 1;
        }
    }

    @Override
    public void setData(AvCallConfig config) {
        super.setData(config);
        // Any of the three missing leaves the views as they were after super.setData.
        if (config == null || config.joinInfo == null || config.otherUserInfo == null) return;
        JoinInfo joinInfo = config.joinInfo;
        UserProfile2 otherUserInfo = config.otherUserInfo;

        // Outgoing calls get a cancel label and a hidden receive button; incoming calls get a
        // hang-up label and a visible one.
        refuse.setText(isIncomingCall ? "挂断" : "取消");
        rlReceive.setVisibility(!isIncomingCall ? View.GONE : View.VISIBLE);
        llBottomOption.setVisibility(View.VISIBLE);
        avchatVideoHead.loadAvatar(otherUserInfo.avatar);
        avchatVideoNickname.setText(otherUserInfo.nickname);

        // tvTuhao is never hidden here, so without a badge it keeps its previous visibility.
        if (otherUserInfo.wealthBadge != null) {
            tvTuhao.setVisibility(View.VISIBLE);
            tvTuhao.setText(
                    AppContextHolder.getContext()
                            .getString(R.string.format_level, otherUserInfo.wealthBadge.level));
        }

        // Null or empty income tips hide the line; on API 24 and up the two-argument fromHtml with
        // legacy mode is used, since the one-argument form is deprecated there.
        if (!TextUtils.isEmpty(joinInfo.incomeTips)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvIncomeTips.setText(Html.fromHtml(joinInfo.incomeTips, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvIncomeTips.setText(Html.fromHtml(joinInfo.incomeTips));
            }
            tvIncomeTips.setVisibility(View.VISIBLE);
        } else {
            tvIncomeTips.setVisibility(View.GONE);
        }

        // Only AVChatType.VIDEO's value gets the video icon on top; any other call type gets the
        // audio icon.
        receive.setCompoundDrawablesWithIntrinsicBounds(0,
                config.callType == AVChatType.VIDEO.getValue() ? R.drawable.ic_av_video_receive
                        : R.drawable.ic_av_audio_receive, 0, 0);

        List<String> tips = joinInfo.tips;
        if (tips == null || tips.isEmpty()) {
            avchatNotify.setText(getContext().getString(R.string.avchat_wait_recieve_video));
        } else {
            // The hint goes into joinInfo.tips itself, which must be modifiable; tips [A] becomes
            // [hint, A], the hint shows now and the runnable gets that same list 2000 ms later.
            List<String> withHint = joinInfo.tips;
            withHint.add(0, getContext().getString(R.string.avchat_wait_recieve_video));
            avchatNotify.setText(withHint.get(0));
            notifyRunnable = new NotifyRunnable();
            notifyRunnable.setTips(joinInfo.tips);
            notifyRunnable.setTvNotify(avchatNotify);
            avchatNotify.postDelayed(notifyRunnable, 2000);
        }
        // The source is the path MediaPathHelper returns for videoUrl, and prepareAsync is called
        // only after volume, looping, scaling and source are all set.
        try {
            videoView.setVolume(0, 0);
            videoView.setLooping(true);
            videoView.setVideoScalingMode(2);
            videoView.setDataSource(MediaPathHelper.getInstance()
                    .getCachedPath(getContext(), joinInfo.videoUrl));
            videoView.prepareAsync();
        } catch (IOException e) {
            // An IOException here skips prepareAsync, so setData still ends with the views filled
            // but no video prepared.
            e.printStackTrace();
        }
    }

    /** Stops the tip rotation in addition to the base teardown. */
    @Override
    public void destroyView() {
        // avchatNotify is null once the binding's unbind has run, hence the check.
        if (avchatNotify != null) avchatNotify.removeCallbacks(notifyRunnable);
        super.destroyView();
    }
}
