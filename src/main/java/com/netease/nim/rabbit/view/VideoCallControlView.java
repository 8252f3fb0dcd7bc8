/*
 * Drives the overlay of a one-to-one audio or video call: the control buttons, the chat list, the
 * gift and barrage animation layer, and the tag, charm, guard, intimacy and shell badges.
 * setCallConfig fills the UI from the call config and its join info. onUserJoin binds the video
 * surfaces and starts the chronometer, and each tick then updates spend, the score label and the
 * guard/intimacy carousel. Incoming custom messages reach onNewNotification, which routes each one
 * by type to the chat list, an animation, a badge update or a forced camera close. Combo gifting
 * shares lastComboGift and combo across the gift-dialog listeners, the combo button and the
 * CountDownManager listener, and the combo ends when the countdown finishes.
 */
package com.netease.nim.rabbit.view;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.demo.R;
import com.netease.nim.demo.R2;
import com.netease.nim.demo.avchat.AvChatMsgAdapter;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.rabbit.mvp.presenter.AvCallPresenter;
import com.netease.nim.rabbit.pop.PopCallDialog1;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.adapter.WishgiftAdapter;
import com.netease.nim.uikit.business.session.dialog.SendGiftDialog;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.GlobalAnimView;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.BarrageMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.CloseCameraMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftBarrageMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftPrizeMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.UpdateShellMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.UpdateguardscoreMsg;
import com.netease.nim.uikit.rabbit.guard.GuardUtils;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dalretec.modellib.data.model.BarrageInfo;
import com.dalretec.modellib.data.model.ChatShellInfo;
import com.dalretec.modellib.data.model.Guardian;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.gift.Gift;

import app.core.base.util.CountDownManager;
import common.base.core.util.ClickUtils;
import base.utils.ScreenUtils;
import app.base.lib.utils.SoftKeyBoardUtil;
import app.base.common.util.ToastUtils;
import baselib.utils.image.ImageLoader;
import app.module.common.CallTipManager;
import app.module.common.router.ShellNavigatorProvider;
import app.module.common.router.ShellNavigator;
import app.module.data.manager.WalletManager;
import app.data.realm.UserCache;
import app.data.model.AppConfig;
import app.data.model.BeautyConfig;
import app.data.model.UserProfile2;
import app.data.model.WalletInfo;

import java.util.Arrays;
import java.util.List;

/**
 * 视频聊天控制层
 */
public class VideoCallControlView extends BaseControllerView implements
        Chronometer.OnChronometerTickListener,
        CountDownManager.Listener,
        VideoCallSurfaceView.DefTouch,
        SoftKeyBoardUtil.OnKeyBoardListener, BrowserView.WebLoadListener {

    /**
     * Feeds the horizontal top_gift row. It is created in init and filled in setCallConfig from
     * the join info's gifts, and tapping an item opens SendGiftDialog through
     * setWishGiftClickListener.
     */
    public WishgiftAdapter wishgiftAdapter;

    /**
     * init shows this icon only when the app config's isFristPay is "1". Tapping it loads the
     * config's prizeUrl into webView.
     */
    @BindView(R2.id.action_drag_iv)
    public View action_drag_iv;

    @BindView(R2.id.avchatVideoHead)
    public HeadImageView avchatVideoHead;

    @BindView(R2.id.tv_nick)
    public TextView tvNick;
    @BindView(R2.id.tv_jifen)
    public TextView tvJifen;
    /**
     * onUserJoin sets its base to the moment of the join and starts it, and each tick then runs
     * onChronometerTick.
     */
    @BindView(R2.id.chronommeter)
    public Chronometer avchatVideoTime;
    /**
     * The selected state mirrors muteCamera. setForceCloseCamera also makes it unclickable.
     */
    @BindView(R2.id.btn_close_camera)
    public ImageView btnCloseCamera;        //摄像头开关
    @BindView(R2.id.btn_endcall)
    public ImageButton btnEndcall;          //取消呼叫

    @BindView(R2.id.btn_msg)
    public ImageView btnMsg;              //消息
    @BindView(R2.id.btn_speaker)
    public ImageView btnSpeaker;              //扬声器
    @BindView(R2.id.btn_mute)
    public ImageView btnMute;              //静音
    @BindView(R2.id.btn_gift)
    public ImageView btnGift;              //礼物
    @BindView(R2.id.btn_switch_camera)
    public ImageView btnSwitchCamera;       //前后摄像头切换
    @BindView(R2.id.et_input)
    public EditText etInput;
    @BindView(R2.id.rv_chat)
    public RecyclerView rvMsg;
    @BindView(R2.id.input_bar)
    public LinearLayout inputBar;
    @BindView(R2.id.function_bar)
    public RelativeLayout functionBar;
    @BindView(R2.id.btn_send)
    public Button btnSend;

    @BindView(R2.id.tv_charm)
    public TextView tvCharm;
    @BindView(R2.id.flag_layout)
    public LinearLayout flagLayout;

    @BindView(R2.id.v_gift)
    public GlobalAnimView vGlobAnim;
    @BindView(R2.id.tv_desc)
    public TextView tvDesc;
    /**
     * Holds the local and peer video surfaces. setCallConfig registers this view as its DefTouch
     * handler.
     */
    @BindView(R2.id.vs)
    public VideoCallSurfaceView vSurface;

    @BindView(R2.id.extra_functionLayout)
    public RelativeLayout extraFunctionLayout;

    @BindView(R2.id.web_view)
    public BrowserView webView;

    /**
     * Reports keyboard show and hide to keyBoardShow and keyBoardHide. onDetachedFromWindow clears
     * its listener.
     */
    public SoftKeyBoardUtil softKeyBoardUtil;
    public AvChatMsgAdapter chatMsgAdapter;

    @BindView(R2.id.ll_guard)
    public LinearLayout llGuard;
    @BindView(R2.id.iv_guard)
    public ImageView ivGuard;
    @BindView(R2.id.ll_intimacy)
    public LinearLayout llIntimacy;
    @BindView(R2.id.iv_intimacy)
    public ImageView ivIntimacy;
    @BindView(R2.id.tv_intimacy_desc)
    public TextView tvIntimacyDesc;
    @BindView(R2.id.ll_shell)
    public LinearLayout llShell;
    @BindView(R2.id.tv_shell)
    public TextView tvShell;
    @BindView(R2.id.iv_shell)
    public ImageView ivShell;
    @BindView(R2.id.tv_time)
    public TextView timeTv;
    //关注
    @BindView(R2.id.attention_tv)
    public TextView attention_tv;

    /**
     * Each of these three flags is true while its stream or output is off. init reads them from
     * AVChatManager, and the matching button's selected state always follows the flag.
     */
    public boolean muteAudio;
    public boolean muteSpeaker;
    public boolean muteCamera;
    /**
     * The gift dialog callbacks set it and sendGift resends it. setComboBtnVisibility(GONE) clears
     * it when the combo ends.
     */
    public GiftChatMsg lastComboGift;//最后一个可连击礼物
    /**
     * Read from UserCache in init and may be null. init and the end-call branch check it before
     * use.
     */
    public AppConfig initConfig;

    public AvCallPresenter callPresenter;

    public VideoCallControlView(@NonNull Context context) {
        super(context);
    }

    public VideoCallControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCallControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the engine's current speaker, camera and microphone states first, so the buttons start
     * out matching the engine. It then sets up the chat list, the shell animation, the keyboard
     * listener, the first-pay icon and the wish gift row.
     */
    @Override
    public void init() {
        super.init();
        webView.setLoadListener(this);


        initConfig = UserCache.getInstance().getAppConfig();
        // The speaker flag is the inverse of speakerEnabled, so a selected speaker button means
        // the speaker is off.
        muteSpeaker = !AVChatManager.getInstance().speakerEnabled();
        muteCamera = AVChatManager.getInstance().isLocalVideoMuted();

        muteAudio = AVChatManager.getInstance().isLocalAudioMuted();
        BeautyConfig beauty = initConfig != null ? initConfig.beauty : null;
        btnCloseCamera.setSelected(muteCamera);
        btnSpeaker.setSelected(muteSpeaker);
        btnMute.setSelected(muteAudio);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvMsg.setLayoutManager(manager);
        chatMsgAdapter = new AvChatMsgAdapter(getContext());
        rvMsg.setAdapter(chatMsgAdapter);

        vGlobAnim.initShellAnim();

        // The cast needs the hosting context to be an Activity. The wish gift dialog later needs
        // it to be a FragmentActivity as well.
        softKeyBoardUtil = new SoftKeyBoardUtil((Activity) getContext());
        softKeyBoardUtil.setListener(this);


        // When initConfig is null, the icon keeps the visibility set in the layout.
        if (initConfig != null) {
            if ("1".equals(initConfig.isFristPay)) {
                action_drag_iv.setVisibility(VISIBLE);
            } else {
                action_drag_iv.setVisibility(GONE);
            }
        }
        wishgiftAdapter = new WishgiftAdapter();
        wishgiftAdapter.setList_item(1);
        // The wish gifts scroll in a single horizontal row.
        top_gift.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        top_gift.setAdapter(wishgiftAdapter);
        setWishGiftClickListener();
    }

    @Override
    public int getViewId() {
        return R.layout.view_video_call_control;
    }


    /**
     * True while the local camera is not muted.
     */
    @Override
    public boolean isOpenVideo() {
        return !muteCamera;
    }

    @Override
    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the input field's window token. keyBoardHide then swaps the
        // input bar back to the function bar.
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }

    @Override
    public void setPresenter(AvCallPresenter presenter) {
        callPresenter = presenter;
    }

    /**
     * A null config leaves the view unchanged. Otherwise otherUserInfo and mUserInfo are
     * dereferenced without checks, so both must be set. The method fills the header, follow
     * button, tags, charm level, guard and shell badges and wish gifts, and for gender 1 it also
     * pushes the config's mute choices to the engine.
     */
    @Override
    public void setCallConfig(AvCallConfig config) {
        super.setCallConfig(config);

        if (config != null) {
            UserProfile2 otherUserInfo = config.otherUserInfo;

            avchatVideoHead.loadAvatar(otherUserInfo.avatar);
            tvNick.setText(otherUserInfo.nickname);
            // The intimacy icon depends on the local user's gender, not the peer's.
            ivIntimacy.setImageResource(config.mUserInfo.gender == 1 ? R.drawable.ic_call_intimacy : R.drawable.ic_intimacy_ss);

            // The follow button shows only when isFollowed is 0. focusSuccess hides it after a
            // successful follow.
            if (otherUserInfo.isFollowed == 0) {
                attention_tv.setVisibility(VISIBLE);
            } else {
                attention_tv.setVisibility(GONE);
            }
            // Only when the local user's gender is 1 do the config's isNotVideo and isMute
            // override the states read in init. The engine is muted first, and then the buttons
            // and the local surface follow the same values.
            if (config.mUserInfo.gender == 1) {
                muteCamera = config.isNotVideo;
                muteAudio = config.isMute;
                AVChatManager.getInstance().muteLocalAudio(muteAudio);
                AVChatManager.getInstance().muteLocalVideo(muteCamera);
                btnCloseCamera.setSelected(muteCamera);
                btnMute.setSelected(muteAudio);

                if (muteCamera) {
                    vSurface.localVideoOff();
                } else {
                    vSurface.localVideoOn();
                }
            }

            List<IconInfo> tags = config.otherUserInfo.callTags;
            if (tags != null) {
                updateTags(tags);
            }

            // The charm layout is only ever made visible here. With no charm it keeps its layout
            // visibility.
            if (otherUserInfo.charm != null) {

                tvCharm.setText(getContext().getString(R.string.format_level, otherUserInfo.charm.level));
                charmLayout.setVisibility(VISIBLE);
            }

            JoinInfo joinInfo = config.joinInfo;
            if (joinInfo != null) {
                // spend starts at one price unit before any tick, so the gift shop sees a nonzero
                // spend at once. Each chronometer tick then recomputes it.
                spend = joinInfo.price;

                guardian = joinInfo.guardian;
                // isGuard is true only for a guardian whose status is 1. It controls the guard
                // label, the branch taken on each tick, and whether tapping ll_guard asks for
                // guard conditions.
                isGuard = guardian != null && guardian.status == 1;
                if (guardian != null) {
                    updateShell(guardian.shellInfo);
                }
                vSurface.setGuardLabelVisibility(isGuard ? VISIBLE : GONE);
            }
            // The camera on/off and front/back buttons appear only for video calls.
            boolean isVideo = config.callType == AVChatType.VIDEO.getValue();
            btnCloseCamera.setVisibility(isVideo ? VISIBLE : GONE);
            btnSwitchCamera.setVisibility(isVideo ? VISIBLE : GONE);
            // On an outgoing call the local preview starts in the small window. On an incoming
            // call it starts in the large one.
            vSurface.setLocalPreviewInSmallSize(!config.isIncomingCall);
            vSurface.setDefTouch(this);

            // The wish gift row is hidden when there is no join info or it has no gifts.
            List<Gift> gifts = joinInfo != null ? joinInfo.gifts : null;
            // The wish gift row is hidden when there is no join info or it has no gifts.
            if (gifts != null && gifts.size() > 0) {
                wishgiftAdapter.setNewData(gifts);
            } else {
                top_gift.setVisibility(GONE);
            }
        }
    }




    @Override
    public void onCallEstablished() {

    }

    /**
     * Acts only after the call is established, and only on streams whose flags say they should be
     * live. It undoes exactly what onActivityStop did, and it never changes the flags, so choices
     * the user made stay intact across a pause.
     */
    @Override
    public void onActivityResume() {
        if (vGlobAnim != null) {
            vGlobAnim.initShellAnim();
        }
        // initShellAnim runs again on every resume, not only in init.
        if (callConfig != null && callConfig.isCallEstablish && vSurface != null) {
            if (!muteCamera) {
                AVChatManager.getInstance().startVideoPreview();
                AVChatManager.getInstance().muteLocalVideo(false);
            }
            if (!muteAudio) {
                AVChatManager.getInstance().muteLocalAudio(false);
            }
        }
    }

    /**
     * Stops the preview and mutes the streams that are live while the Activity is stopped. The
     * flags stay unchanged, so onActivityResume turns back on only those streams.
     */
    @Override
    public void onActivityStop() {
        if (callConfig != null && callConfig.isCallEstablish && vSurface != null) {
            if (!muteCamera) {
                AVChatManager.getInstance().stopVideoPreview();
                AVChatManager.getInstance().muteLocalVideo(true);
            }
            if (!muteAudio) {
                AVChatManager.getInstance().muteLocalAudio(true);
            }
        }
    }

    @Override
    public void peerVideoOff() {
        // The superclass is updated first, then the surface shows the peer's video as off.
        super.peerVideoOff();
        if (vSurface != null) {
            vSurface.peerVideoOff();
        }
    }

    @Override
    public void peerVideoOn() {
        super.peerVideoOn();
        if (vSurface != null) {
            vSurface.peerVideoOn();
        }
    }

    /**
     * Sends the dice text to the peer and adds the returned message to the local chat list.
     * callConfig must be set.
     */
    @Override
    public void sendDice(String text) {
        addMsgData(NimCustomMsgManager.sendVideoDiceMsg(callConfig.otherUserInfo.userId, text, callConfig.mUserInfo));
    }


    @Override
    public void onDetachedFromWindow() {
        // Stops the timer, closes the session and drops the keyboard listener, the combo countdown
        // listener and the callback, so nothing calls back into a detached view.
        super.onDetachedFromWindow();

        // Stopping the chronometer ends the ticks that write to views and call controlCallback.
        if (avchatVideoTime != null) {
            avchatVideoTime.stop();
        }

        if (vSurface != null) {
            vSurface.closeSession();
        }

        if (softKeyBoardUtil != null) {
            softKeyBoardUtil.setListener(null);
        }
        // Without this, the combo countdown would keep calling onCountDownTicks and
        // onCountDownFinish on a detached view.
        CountDownManager.getInstance().removeListener(this);

        controlCallback = null;
    }

    /**
     * The account argument is not used. The large surface is bound to calledId and the small one
     * to callId, and resetting the base makes the displayed time count from the join.
     */
    @Override
    public void onUserJoin(String account) {
        if (vSurface == null) {
            return;
        }
        vSurface.initLargeSurfaceView(callConfig.calledId);
        vSurface.initSmallSurfaceView(callConfig.callId);
        avchatVideoTime.setOnChronometerTickListener(this);
        avchatVideoTime.setBase(SystemClock.elapsedRealtime());
        avchatVideoTime.start();
    }

    @Override
    public void focusSuccess() {
        // Records the follow in the shared config, so the button stays hidden if setCallConfig
        // later reads otherUserInfo again.
        callConfig.otherUserInfo.isFollowed = 1;
        attention_tv.setVisibility(GONE);
    }

    /**
     * Runs once per chronometer tick. In order, it recomputes spend, updates the score label,
     * notifies controlCallback.countTime, advances tempInterval and then picks the guard/intimacy
     * display.
     */
    @Override
    public void onChronometerTick(Chronometer chronometer) {
        long elapsed = SystemClock.elapsedRealtime() - chronometer.getBase();
        int min = (int) (elapsed / 6000L);

        if (callConfig != null) {
            JoinInfo joinInfo = callConfig.joinInfo;
            if (joinInfo != null) {
                // spend charges one price unit per started minute. elapsed / 60 is integer
                // division, then the division by 1000 is done in double and rounded up. So 90000
                // ms gives 1500, then 1.5, then 2 units, and 0 ms gives a spend of 0.
                spend = joinInfo.price * (int) Math.ceil(Math.ceil(elapsed / 60) / 1000);
            }
            // Uses integer math, so min 3 with videoRate 20 gives 3 * 20 / 10 = 6. The label
            // changes only for a positive score, so at 0 it keeps its earlier text.
            int score = min * callConfig.mUserInfo.videoRate / 10;
            if (score > 0) {
                tvJifen.setText(getContext().getString(R.string.format_jifen, String.valueOf(score)));
            }
        }

        if (controlCallback != null) {
            controlCallback.countTime();
        }
        // tempInterval counts ticks since the last carousel switch, and setGuardIntimacyCarousel
        // resets it.
        tempInterval++;


        // An active guard with remaining time, or no active guard at all, uses the carousel. An
        // active guard with no remaining time pins showType to 1 on every tick.
        if (guardian != null && isGuard) {
            if (guardian.remainTime > 0) {
                setGuardIntimacyCarousel();
            } else {
                showType = 1;
                refreshGuardView(tempInterval, false);
            }
        } else {
            setGuardIntimacyCarousel();
        }
    }

    /**
     * Alternates the badge: showType 0 (intimacy) holds for 30 ticks, then switches to 1 (guard)
     * and resets the counter; showType 1 holds for 15 ticks, then returns to 0. For example,
     * counting from 0 in showType 0, tick 30 switches to guard, and 15 ticks later it switches
     * back.
     */
    private void setGuardIntimacyCarousel() {

        if (showType == 0) {
            if (tempInterval == 30) {
                showType = 1;
                tempInterval = 0;
            }
            refreshGuardView(1, true);

        } else {
            if (tempInterval == 15) {
                showType = 0;
                refreshGuardView(tempInterval, true);
                tempInterval = 0;
            }
        }
    }

    private void refreshGuardView(int animDuration, boolean showAnim) {
    }

    /**
     * btn_combo is handled before the fast-click check, so every rapid combo tap sends another
     * gift. Fast taps on any other listed id are dropped.
     */
    @OnClick({
            R2.id.btn_close_camera, R2.id.btn_gift,
            R2.id.btn_speaker, R2.id.btn_msg,
            R2.id.btn_mute, R2.id.btn_endcall,
            R2.id.btn_switch_camera,
            R2.id.btn_send,
            R2.id.btn_combo,
            R2.id.btn_dice,
            R2.id.attention_tv,
            R2.id.ll_guard,
            R2.id.action_drag_iv,
            R2.id.iv_hide
    })
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_combo) {//发送礼物
            sendGift();
            return;
        }

        // All other buttons ignore taps that ClickUtils reports as too quick.
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (i == R.id.btn_msg) {//消息
            showMsgInput();
        } else if (i == R.id.btn_speaker) {//扬声器
            // Flips the flag and button first, then asks AvController to toggle. The flag and the
            // engine stay matched because both start from init's read.
            muteSpeaker = !muteSpeaker;
            btnSpeaker.setSelected(muteSpeaker);
            AvController.getInstance().toggleSpeaker();
        } else if (i == R.id.btn_mute) {//静音
            muteAudio = !muteAudio;
            btnMute.setSelected(muteAudio);
            AvController.getInstance().toggleMute();
        } else if (i == R.id.btn_close_camera) {//开关摄像头
            // The local surface switches before AvController closes or opens the camera, so the
            // preview reflects the new state at once.
            muteCamera = !muteCamera;
            btnCloseCamera.setSelected(muteCamera);
            if (muteCamera) {
                vSurface.localVideoOff();
            } else {
                vSurface.localVideoOn();
            }
            AvController.getInstance().closeCamera(muteCamera);
        } else if (i == R.id.btn_switch_camera) {//前后切换
            AvController.getInstance().switchCamera();
        } else if (i == R.id.btn_gift) {//礼物
            // Opens the gift shop for the peer, passing the current combo gift and
            // giftShopListener. It then ends the running combo: the countdown listener is dropped,
            // and setComboBtnVisibility(GONE) sends the combo-end message and clears
            // lastComboGift. Nothing happens when the customization or its listener is null.
            SessionCustomization customization = SessionHelper.getAvChatCustomization();
            if (customization != null && customization.onSendGiftButtonClickListener != null) {


                UserProfile2 otherUserInfo = callConfig.otherUserInfo;

                customization.onSendGiftButtonClickListener.onClick(getContext(),
                        otherUserInfo.userId,
                        lastComboGift,
                        MsgUserInfo.fromUserInfo(otherUserInfo),
                        giftShopListener);

                CountDownManager.getInstance().removeListener(this);
                setComboBtnVisibility(GONE);
            }
        } else if (i == R.id.btn_send) {//发送文字消息
            String inputText = etInput.getText().toString();
            // Empty input is ignored. Whitespace-only text is still sent.
            if ("".equals(inputText)) {
                return;
            }
            if (callConfig != null) {
                UserProfile2 otherUserInfo = callConfig.otherUserInfo;
                if (otherUserInfo != null) {
                    UserProfile2 mUserInfo = callConfig.mUserInfo;
                    if (mUserInfo != null) {
                        addMsgData(NimCustomMsgManager.sendVideoTextMessage(otherUserInfo.userId, inputText, mUserInfo));
                        etInput.getText().clear();
                    }
                }
            }
        } else if (i == R.id.btn_endcall) {//取消呼叫

            // A confirmation dialog appears only when the local user's gender is not 1 and their
            // userId differs from callId. Under 60 of callTime, and when hangupNotIncome is not
            // "0", it warns that hanging up forfeits income; otherwise it shows a softer prompt.
            // In all other cases the Activity closes directly.
            if (callConfig != null && callConfig.mUserInfo != null) {

                if (callConfig.mUserInfo.gender != 1 && !callConfig.mUserInfo.userId.equals(callConfig.callId)) {

                    if (callConfig.callTime < 60
                            && initConfig != null && !"0".equals(initConfig.hangupNotIncome)) {
                        PopCallDialog1.build(getContext(), 1, false)
                                .setTitle("挂断提醒").setContent("主动挂断将不会获得收益哦，确认不继续聊一下吗？").setButton("再聊一会", null, "去意已决", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (controlCallback != null) {
                                    controlCallback.closeActivity();
                                }
                            }
                        }).show(v);
                    } else {
                        PopCallDialog1.build(getContext(), 1, false)
                                .setContent("相遇不易，确认不继续聊一下吗？").setButton("再聊一会", null, "去意已决", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (controlCallback != null) {
                                    controlCallback.closeActivity();
                                }
                            }
                        }).show(v);
                    }
                } else {
                    if (controlCallback != null) {
                        controlCallback.closeActivity();
                    }
                }
            } else {
                if (controlCallback != null) {
                    controlCallback.closeActivity();
                }
            }

        } else if (i == R.id.ll_guard) {//守护
            // Requests guard conditions only when not already guarding. An existing guard makes
            // the tap do nothing.
            if (!isGuard && callConfig.otherUserInfo != null) {
                GuardUtils.requestGuardCondition((Activity) getContext(), callConfig.otherUserInfo.userId);
            }

        } else if (i == R.id.btn_dice) {
            controlCallback.getDice();
        } else if (i == R.id.attention_tv) {
            controlCallback.attention(callConfig.otherUserInfo.userId);
        } else if (i == R.id.action_drag_iv) {
            // Starts loading the prize page. rl_web is shown later by loadFinish, and iv_hide or
            // loadClose hides it.
            webView.load(initConfig.prizeUrl);
        } else if (i == R.id.iv_hide) {
            rl_web.setVisibility(GONE);
        }
    }


    /**
     * Does nothing before init creates the adapter. Otherwise it appends the message and scrolls
     * to the newest item once there are at least two items.
     */
    private void addMsgData(BaseCustomMsg msg) {
        if (chatMsgAdapter == null) {
            return;
        }
        chatMsgAdapter.addData(msg);
        if (chatMsgAdapter.getItemCount() > 1) {
            rvMsg.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
        }
    }

    /**
     * 新通知消息
     *
     * @param msg
     */
    @Override
    public void onNewNotification(BaseCustomMsg msg) {
        // Two independent steps: a message whose cmd is in showMsgType goes to the chat list, and
        // then its class decides which animation, badge or camera action follows. A gift message
        // can therefore both appear in the list and play its animation.
        if (msg == null) {
            return;
        }

        if (showMsgType.contains(msg.cmd)) {
            addMsgData(msg);
        }

        if (msg instanceof GiftChatMsg) {
            showGiftMsgAnim((GiftChatMsg) msg);
        } else if (msg instanceof GiftPrizeMsg) {
            addGiftPrizeMsg((GiftPrizeMsg) msg);
        } else if (msg instanceof GiftBarrageMsg) {
            addBarrageModel((((GiftBarrageMsg) msg).barrage));
        } else if (msg instanceof BarrageMsg) {
            addBarrageModel(((BarrageMsg) msg).barrage);
        } else if(msg instanceof UpdateguardscoreMsg){
            updateGuardScore(((UpdateguardscoreMsg) msg).guardscore);
        } else if (msg instanceof UpdateShellMsg) {
            updateShell(((UpdateShellMsg) msg).shellInfo);
        } else if ("endcamera".equals(msg.cmd)) {
            // The cast assumes any message with cmd "endcamera" is a CloseCameraMsg. The close
            // applies only when its channel id matches this call's chatId.
            CloseCameraMsg cameraMsg = (CloseCameraMsg) msg;
            if (isCurrentChat(cameraMsg.channelid)) {
                if (!TextUtils.isEmpty(cameraMsg.msg)) {
                    ToastUtils.show(cameraMsg.msg);
                }
                setForceCloseCamera();
            }
        }
    }

    /**
     * 强制关闭摄像头
     */
    private void setForceCloseCamera() {
        // Closes the camera through the controller and disables the camera button, so the camera
        // cannot be reopened from this view. muteCamera and the button record the close, so
        // onActivityResume keeps the camera off.
        muteCamera = true;
        btnCloseCamera.setSelected(true);
        AvController.getInstance().closeCamera(true);
        btnCloseCamera.setClickable(false);
    }

    /**
     * 是否是当前聊天
     *
     * @param chatId
     * @return
     */
    private boolean isCurrentChat(long chatId) {
        // False when there is no config. Otherwise the chat ids must be equal.
        return callConfig != null && chatId == callConfig.chatId;
    }

    /**
     * The cmds whose messages go to the chat list. Arrays.asList gives a fixed-size list, so add
     * or remove would throw.
     */
    public List<String> showMsgType = Arrays.asList("live_notice", "videotext", "gift", "LIVE_DICE");


    private void addGiftPrizeMsg(GiftPrizeMsg msg) {
        if (vGlobAnim != null) {
            vGlobAnim.addGiftPrizeAnim(msg);
        }
    }

    /**
     * Passed to the gift shop by the btn_gift tap. getSpend reports the running call spend,
     * onGiftDismiss resumes the combo with the gift handed back, and onSendGiftMsg records a sent
     * gift as the combo gift and shows it.
     */
    public GiftShopListener giftShopListener = new GiftShopListener() {
        @Override
        public int getSpend() {
            Log.e("GiftShopListener spend", spend + "");
            return spend;
        }

        @Override
        public void onGiftDismiss(GiftChatMsg lastComboGift) {
            // Registers for the countdown before showing the button, so ticks reach timeTv and the
            // countdown's finish can end the combo.
            CountDownManager.getInstance().addListener(VideoCallControlView.this);
            VideoCallControlView.this.lastComboGift = lastComboGift;
            setComboBtnVisibility(View.VISIBLE);
        }

        @Override
        public void onSendGiftMsg(GiftChatMsg msg) {
            if (msg == null) {
                return;
            }
            lastComboGift = msg;
            addMsgData(lastComboGift);
            showGiftMsgAnim(lastComboGift);
        }
    };

    private void showGiftMsgAnim(GiftChatMsg msg) {
        if (vGlobAnim != null) {
            vGlobAnim.showGiftAnim(msg);
        }
    }

    private void addBarrageModel(BarrageInfo barrage) {
        if (vGlobAnim != null) {
            vGlobAnim.addBarrageAnim(barrage);
        }
    }

    /**
     * Focuses the field and swaps the function bar for the input bar before requesting the
     * keyboard. keyBoardHide reverses the swap.
     */
    private void showMsgInput() {
        etInput.requestFocus();
        inputBar.setVisibility(View.VISIBLE);
        functionBar.setVisibility(GONE);

        InputMethodManager inputMethodManager = (InputMethodManager) (getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        inputMethodManager.showSoftInput(etInput, 0);
    }


    /**
     * 发送礼物
     */
    private void sendGift() {
        // Does nothing without a combo gift. It checks the locally cached wallet, deducts the
        // price and saves the wallet before sending, then bumps the combo count into multi_amount.
        // For example, gold 100 and price 30 save 70, and combo 2 becomes 3.
        if (lastComboGift != null) {


            WalletInfo walletInfo = WalletManager.getWalletInfo();
            int myGold = walletInfo.gold;
            int needGold = lastComboGift.info.gift.price;

            // When gold is short, it shows a tip and returns with the wallet, combo and message
            // untouched.
            if (myGold < needGold) {
                CallTipManager.getInstance().showTip(
                        getContext().getString(com.dalretec.apppublicmodule.R.string.gold_not_enough),
                        "sendgift", "call");
                return;
            }


            walletInfo.gold = myGold - needGold;
            WalletManager.saveWalletInfo(walletInfo);

            combo++;
            lastComboGift.multi_amount = combo;
            NimCustomMsgManager.sendGiftMsg(lastComboGift, "call", SessionTypeEnum.P2P);

            // Restarting the countdown on each send extends the time in which another combo tap
            // still counts.
            CountDownManager.getInstance().start();
            addMsgData(lastComboGift);
            showGiftMsgAnim(lastComboGift);
        }
    }


    /**
     * The running count of the current combo. It is copied from multi_amount when the button
     * shows, increased by each send, and reset to 1 when the combo ends.
     */
    public int combo;
    /**
     * The call spend in price units. setCallConfig seeds it, each tick recomputes it, and getSpend
     * reports it.
     */
    public int spend;

    //配置连击按钮显示
    private void setComboBtnVisibility(int visibility) {
        // With no combo gift the button is always hidden. Showing copies multi_amount into combo
        // and loads the gift icon. Hiding sends the combo-end message, clears the gift and resets
        // combo to 1, and because the gift is cleared, a second hide sends no second end message.
        if (lastComboGift == null) {
            btn_combo.setVisibility(GONE);
        } else {
            if (visibility == VISIBLE) {
                combo = lastComboGift.multi_amount;
                ImageLoader.load(lastComboGift.info.gift.imageUrl, giftIv);
            } else {
                NimCustomMsgManager.sendComboEndMsg(lastComboGift);
                lastComboGift = null;
                combo = 1;
            }
            btn_combo.setVisibility(visibility);
        }
    }

    @Override
    public void onCountDownTicks(long time) {
        // Shows the remaining countdown value on the combo button.
        timeTv.setText(String.valueOf(time));
    }

    @Override
    public void onCountDownFinish() {
        // The countdown ending ends the combo the same way the gift button does.
        setComboBtnVisibility(View.GONE);
    }

    /**
     * Lifts the input bar by the keyboard height, and the chat list by that height plus 50dp, so
     * the list stays above the bar. For example, an 800px keyboard at density 3 gives the list a
     * margin of 800 + 150 = 950px.
     */
    @Override
    public void keyBoardShow(int height) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) inputBar.getLayoutParams();
        params.bottomMargin = height;
        inputBar.setLayoutParams(params);

        ViewGroup.MarginLayoutParams rvMsgParams = (ViewGroup.MarginLayoutParams) rvMsg.getLayoutParams();
        rvMsgParams.bottomMargin = height + ScreenUtils.dp2px(getContext(), 50.0F);
        rvMsg.setLayoutParams(rvMsgParams);
    }

    /**
     * Restores the function bar and the list's 50dp margin. The input bar is hidden, and its
     * margin is set again on the next keyBoardShow.
     */
    @Override
    public void keyBoardHide(int height) {
        inputBar.setVisibility(GONE);
        functionBar.setVisibility(VISIBLE);

        ViewGroup.MarginLayoutParams rvMsgParams = (ViewGroup.MarginLayoutParams) rvMsg.getLayoutParams();
        rvMsgParams.bottomMargin = ScreenUtils.dp2px(getContext(), 50.0F);
        rvMsg.setLayoutParams(rvMsgParams);
    }

    /**
     * 是否正在守护中
     */
    public boolean isGuard = false;


    /**
     * 展示内容索引 0 親密度 1 守护
     */
    public int showType = 0;
    /**
     * 守护信息
     */
    @Nullable
    public Guardian guardian;

    public long freeCall = 0L;

    /**
     * 刷新试图间隔控制 1s
     */
    public int tempInterval = 0;

    /**
     * Does nothing before views are bound. The badge shows only when the info and its icon are
     * present, and the click listener opens the shell's locationUrl. The icon is scaled to a 14dp
     * height while keeping its aspect ratio: a 60x20 icon at density 3 gets height 42px and width
     * 60 * 42 / 20 = 126px.
     */
    private void updateShell(final ChatShellInfo shellInfo) {
        if (llShell == null) {
            return;
        }
        if (shellInfo != null && shellInfo.icon != null) {
            llShell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShellNavigator navigator = ShellNavigatorProvider.getNavigator();
                    if (navigator != null) {
                        navigator.open((Activity) getContext(), shellInfo.locationUrl);
                    }
                }
            });

            tvShell.setText(shellInfo.text);
            IconInfo icon = shellInfo.icon;
            ViewGroup.LayoutParams layoutParams = ivShell.getLayoutParams();
            layoutParams.width = icon.width * ScreenUtils.dp2px(14.0F) / icon.height;
            layoutParams.height = ScreenUtils.dp2px(14.0F);
            ivShell.setLayoutParams(layoutParams);
            ImageLoader.load(icon.url, ivShell);

            llShell.setVisibility(VISIBLE);
        } else {
            llShell.setVisibility(GONE);
        }
    }


    /**
     * Ignored without a guardian. Otherwise it stores the score and shows it with a degree sign,
     * so 25 becomes "25°".
     */
    private void updateGuardScore(int score) {
        if (guardian != null) {
            guardian.score = score;
            tvIntimacyDesc.setText(String.format("%s°", String.valueOf(guardian.score)));
        }
    }

    @Override
    public void loadFinish() {
        // The web container appears only once the page has loaded, so a blank frame is never
        // shown.
        rl_web.setVisibility(VISIBLE);
    }

    @Override
    public void loadClose() {
        rl_web.setVisibility(GONE);
    }

    @BindView(R2.id.charm_layout)
    public LinearLayout charmLayout;
    @BindView(R2.id.rl_web)
    public RelativeLayout rl_web;

    //    展示连击礼物按钮，发送连击礼物，抬手停止礼物
    @BindView(R2.id.btn_combo)
    public View btn_combo;
    @BindView(R2.id.gift_iv)
    public ImageView giftIv;

    /**
     * Hidden by setCallConfig when the join info has no wish gifts.
     */
    @BindView(R2.id.top_gift)
    public RecyclerView top_gift;

    /**
     * 更新标签展示
     *
     * @param tags
     */
    private void updateTags(List<IconInfo> tags) {
        // Clears the old tags first, so repeated calls don't stack views. Tags that are null or
        // have a zero width or height are skipped, which also keeps the division below from
        // hitting zero.
        flagLayout.removeAllViews();
        if (tags != null && !tags.isEmpty()) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            for (int i = 0; i < tags.size(); i++) {
                IconInfo info = tags.get(i);
                if (info == null || info.width == 0 || info.height == 0) {
                    continue;
                }
                ImageView imageView = new ImageView(getContext());

                // The width keeps the aspect ratio at a 12dp height, using integer math in dp. For
                // example, a 40x16 tag gives 40 * 12 / 16 = 30dp, which is 60px at density 2, with
                // a 24px height and a 10px right gap.
                int width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, info.width * 12 / info.height, dm);
                int height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12, dm);
                ImageLoader.load(info.url, imageView, ImageView.ScaleType.FIT_CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
                flagLayout.addView(imageView, layoutParams);
            }
        }
    }

    /**
     * Each tap opens SendGiftDialog for the peer. When the tapped gift has the same id as the
     * current combo gift, the dialog continues that combo with its count. Otherwise it starts with
     * no combo gift and a count of 0.
     */
    private void setWishGiftClickListener() {
        wishgiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Gift item = (Gift) adapter.getItem(position);

                WalletInfo walletInfo = WalletManager.getWalletInfo();
                MsgUserInfo userInfo = MsgUserInfo.fromUserInfo(callConfig.otherUserInfo);

                int combo = 0;
                GiftChatMsg lastComboGift = null;

                if (item != null && VideoCallControlView.this.lastComboGift != null && item.id.equals(VideoCallControlView.this.lastComboGift.info.gift.id)) {
                    lastComboGift = VideoCallControlView.this.lastComboGift;
                    combo = lastComboGift.multi_amount;
                }

                // This dialog gets its own listener: getSpend returns 0 and dismiss is ignored,
                // unlike giftShopListener.
                new SendGiftDialog().setGift(item).setChoseUser(userInfo).setSend_type("call").setLastComboGift(lastComboGift).setCombo(combo).setForward(userInfo.userId).setGiftShopListener(new GiftShopListener() {
                    @Override
                    public int getSpend() {
                        return 0;
                    }

                    @Override
                    public void onGiftDismiss(GiftChatMsg lastComboGift) {

                    }

                    @Override
                    public void onSendGiftMsg(GiftChatMsg msg) {
                        // A single multi-type gift becomes the new combo gift. Showing the button
                        // sets combo to multi_amount, and the decrement lets sendGift's increment
                        // land back on multi_amount: 3 becomes 2 here, then 3 in sendGift. Any
                        // other gift is only added to the chat list and animated.
                        if ("multi".equals(msg.info.gift.type) && msg.info.count == 1) {

                            VideoCallControlView.this.lastComboGift = msg;
                            CountDownManager.getInstance().addListener(VideoCallControlView.this);
                            setComboBtnVisibility(View.VISIBLE);
                            if (VideoCallControlView.this.lastComboGift.multi_amount > 0) {
                                VideoCallControlView.this.combo = VideoCallControlView.this.lastComboGift.multi_amount - 1;
                            }
                            sendGift();

                        } else {
                            addMsgData(msg);
                            showGiftMsgAnim(msg);

                        }
                    }
                }).show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
            }
        });
    }
}
