/*
 * Drives the in-call screen of a one-to-one NERtc audio or video call, binding the layout's
 * controls and reacting to call events, chat notifications and gift sends. setCallConfig fills the
 * peer's details, guard state, price and wish-gift list. onUserJoin binds the two surfaces and
 * starts the chronometer, whose every tick recomputes spend and points and advances the
 * guard/intimacy carousel. Gift combos pass through lastComboGift, combo and the shared
 * CountDownManager: a send registers this view and restarts the countdown, and its finish, or a
 * new gift-panel open, hides the combo button and ends the combo. Incoming custom messages go
 * through onNewNotification, which lists some of them and animates or applies the rest.
 */
package com.netease.nim.nertc.view;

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
import com.netease.lava.nertc.sdk.NERtc;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;
import com.netease.nim.demo.R;
import com.netease.nim.demo.R2;
import com.netease.nim.demo.avchat.AvChatMsgAdapter;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.rabbit.mvp.presenter.AvCallPresenter;
import com.netease.nim.rabbit.pop.PopCallDialog1;
import com.netease.nim.rabbit.view.AvController;
import com.netease.nim.rabbit.view.BaseControllerView;
import com.netease.nim.rabbit.view.BrowserView;
import com.netease.nim.rabbit.view.VideoCallSurfaceView;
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
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;
import com.dalretec.modellib.data.model.BarrageInfo;
import com.dalretec.modellib.data.model.ChatShellInfo;
import com.dalretec.modellib.data.model.Guardian;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.gift.Gift;

import common.base.core.util.ClickUtils;
import app.core.base.util.CountDownManager;
import base.utils.ScreenUtils;
import app.base.lib.utils.SoftKeyBoardUtil;
import app.base.common.util.ToastUtils;
import baselib.utils.image.ImageLoader;
import app.module.common.CallTipManager;
import app.module.common.router.ShellNavigator;
import app.module.common.router.ShellNavigatorProvider;
import app.module.data.manager.WalletManager;
import app.data.realm.UserCache;
import app.data.model.AppConfig;
import app.data.model.UserProfile2;
import app.data.model.WalletInfo;

import java.util.Arrays;
import java.util.List;

public class NertcVideoView extends BaseControllerView implements Chronometer.OnChronometerTickListener, CountDownManager.Listener, VideoCallSurfaceView.DefTouch, SoftKeyBoardUtil.OnKeyBoardListener, BrowserView.WebLoadListener {
    @BindView(R2.id.vSurface)
    public NertcVideoSurfaceView vSurface;
    @BindView(R2.id.btn_switch_camera)
    public ImageView btnSwitchCamera;
    @BindView(R2.id.btn_close_camera)
    public ImageView btnCloseCamera;
    @BindView(R2.id.btn_speaker)
    public ImageView btnSpeaker;
    @BindView(R2.id.btn_mute)
    public ImageView btnMute;
    @BindView(R2.id.btn_endcall)
    public ImageButton btnEndcall;
    @BindView(R2.id.avchat_video_head)
    public HeadImageView avchatVideoHead;
    @BindView(R2.id.tv_jifen)
    public TextView tvJifen;
    @BindView(R2.id.tv_nick)
    public TextView tvNick;
    @BindView(R2.id.tv_charm)
    public TextView tvCharm;
    @BindView(R2.id.charm_layout)
    public LinearLayout charmLayout;
    @BindView(R2.id.avchat_video_time)
    public Chronometer avchatVideoTime;
    @BindView(R2.id.bottom_share_ll)
    public LinearLayout llShell;
    @BindView(R2.id.llIntimacy)
    public LinearLayout llIntimacy;
    @BindView(R2.id.ll_guard)
    public LinearLayout llGuard;
    @BindView(R2.id.iv_shell)
    public ImageView ivShell;
    @BindView(R2.id.tv_shell)
    public TextView tvShell;
    @BindView(R2.id.tv_intimacy_desc)
    public TextView tvIntimacyDesc;
    @BindView(R2.id.iv_intimacy)
    public ImageView ivIntimacy;
    @BindView(R2.id.iv_guard)
    public ImageView ivGuard;

    @BindView(R2.id.iv_rank)
    public ImageView giftIv;
    @BindView(R2.id.tv_desc)
    public TextView tvDesc;

    @BindView(R2.id.flag_layout)
    public LinearLayout flagLayout;

    @BindView(R2.id.function_bar)
    public RelativeLayout functionBar;
    @BindView(R2.id.extra_function_layout)
    public RelativeLayout extraFunctionLayout;

    @BindView(R2.id.rv_msg)
    public RecyclerView rvMsg;
    @BindView(R2.id.inputBar)
    public LinearLayout inputBar;
    @BindView(R2.id.et_input)
    public EditText etInput;
    @BindView(R2.id.btn_send)
    public Button btnSend;

    @BindView(R2.id.vGlobAnim)
    public GlobalAnimView vGlobAnim;
    @BindView(R2.id.btn_gift)
    public ImageView btnGift;
    @BindView(R2.id.btn_msg)
    public ImageView btnMsg;

    @BindView(R2.id.btn_combo)
    public View btn_combo;
    @BindView(R2.id.time_tv)
    public TextView timeTv;
    @BindView(R2.id.webView)
    public BrowserView webView;

    @BindView(R2.id.action_drag_iv)
    public View action_drag_iv;

    @BindView(R2.id.rl_web)
    public RelativeLayout rl_web;

    @BindView(R2.id.quality_tv)
    public TextView quality_tv;

    public AvChatMsgAdapter chatMsgAdapter;
    public NERTCVideoCall nertcVideoCall;
    /**
     * Running combo count. sendGift pre-increments it before stamping it onto
     * lastComboGift.multi_amount, and setComboBtnVisibility reseeds it from the gift (show) or
     * sets it to 1 (hide).
     */
    public int combo; // 当前连击的数量

    @BindView(R2.id.top_gift)
    public RecyclerView top_gift;

    @BindView(R2.id.attention_tv)
    public TextView attention_tv;

    /**
     * Gift whose combo is in progress; null when no combo is active, which is also what keeps the
     * combo button hidden.
     */
    public GiftChatMsg lastComboGift; // 当前连击的礼物
    /**
     * Each flag mirrors the selected state of its button (btnMute, btnSpeaker, btnCloseCamera), so
     * a toggle must update both the flag and the button.
     */
    public boolean muteAudio, muteSpeaker, muteCamera; // 音频、扬声器和摄像头
    public AppConfig initConfig;
    /**
     * Cost shown to the gift shop through giftShopListener.getSpend. setCallConfig seeds it with
     * the join price and each chronometer tick recomputes it from elapsed time.
     */
    public int spend; // 当前价格

    public SoftKeyBoardUtil softKeyBoardUtil;
    public WishgiftAdapter wishgiftAdapter;

    public Guardian guardian;

    /**
     * Only notifications whose cmd is in this list are added to the chat list in
     * onNewNotification; the type-based animation dispatch runs whatever the cmd is.
     */
    public List<String> showMsgType = Arrays.asList(
            "live_notice",
            "videotext",
            "gift",
            "LIVE_DICE");

    /**
     * Carousel phase: 0 holds for 30 chronometer ticks, then 1 holds for 15 ticks, then it returns
     * to 0. tempInterval counts the ticks within the current phase.
     */
    public int showType = 0;
    public long freeCall = 0;
    public int tempInterval = 0; // 计时
    public boolean isGuard;

    public NertcVideoView(@NonNull Context context) {
        super(context);
    }

    public NertcVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NertcVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getViewId() {
        return R.layout.view_video_call_nertc;
    }

    @Override
    public void init() {
        // super.init is expected to bind the views; every bound field used below would be null
        // without it.
        super.init();
        webView.setLoadListener(this);
        this.nertcVideoCall = NERTCVideoCall.sharedInstance();
        // 是否开启摄像头、静音
        this.muteCamera = false;
        this.muteAudio = false;

        //功放开关
        this.muteSpeaker = !NERtcEx.getInstance().isSpeakerphoneOn();

        btnCloseCamera.setSelected(muteCamera);
        btnSpeaker.setSelected(muteSpeaker);
        btnMute.setSelected(muteAudio);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvMsg.setLayoutManager(layoutManager);
        this.chatMsgAdapter = new AvChatMsgAdapter(getContext());
        rvMsg.setAdapter(chatMsgAdapter);

        vGlobAnim.initShellAnim();

        // The constructor argument is a cast of getContext(), so this view must be inflated
        // directly in an Activity context; a wrapped context would throw ClassCastException here.
        softKeyBoardUtil = new SoftKeyBoardUtil((Activity) getContext());
        softKeyBoardUtil.setListener(this);

        quality_tv.setVisibility(GONE);

        initConfig = UserCache.getInstance().getAppConfig();
        // The draggable prize entry is shown only when isFristPay is "1". With no cached config
        // its layout visibility is left as inflated.
        if (initConfig != null) {
            if ("1".equals(initConfig.isFristPay)) {
                action_drag_iv.setVisibility(VISIBLE);
            } else {
                action_drag_iv.setVisibility(GONE);
            }
        }

        wishgiftAdapter = new WishgiftAdapter();
        // The wish-gift strip is a horizontal list; its data arrives later in setCallConfig, which
        // hides the strip when the join info carries no gifts.
        wishgiftAdapter.setList_item(1);
        top_gift.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        top_gift.setAdapter(wishgiftAdapter);
        setWishGiftClickListener();
    }

    private void setWishGiftClickListener(){
        wishgiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a wish gift opens the send dialog for that gift. If it is the gift of
                // the running combo, the dialog continues from the combo's multi_amount; otherwise
                // it starts from 0.
                Gift gift = (Gift) adapter.getItem(position);
                WalletManager.getWalletInfo();

                MsgUserInfo toUserInfo = MsgUserInfo.fromUserInfo(callConfig.otherUserInfo);
                GiftChatMsg mGiftChatMsg = null;
                int combo = 0;
                // The gift id is compared by equals, so a different gift instance with the same id
                // still continues the current combo.
                if (gift != null && lastComboGift != null && gift.id.equals(lastComboGift.info.gift.id)) {
                    combo = lastComboGift.multi_amount;
                    mGiftChatMsg = lastComboGift;
                } else {
                    combo = 0;
                }
                new SendGiftDialog()
                        .setGift(gift)
                        .setChoseUser(toUserInfo)
                        .setSend_type( "call")
                        .setLastComboGift(mGiftChatMsg)
                        .setCombo(combo)
                        .setForward(toUserInfo.userId)
                        .setGiftShopListener(new GiftShopListener() {
                            @Override
                            public int getSpend() {
                                // This dialog's listener reports a spend of 0, unlike
                                // giftShopListener further down, which returns the time-based
                                // spend.
                                return 0;
                            }

                            @Override
                            public void onSendGiftMsg(GiftChatMsg msg) {
                                // Only an accepted multi-type gift (status 1) starts a combo. Any
                                // other result is listed and animated once, with no combo state
                                // touched.
                                if ("multi".equals(msg.info.gift.type) && msg.info.status == 1) {
                                    lastComboGift = msg;
                                    CountDownManager.getInstance().addListener(NertcVideoView.this);
                                    setComboBtnVisibility(View.VISIBLE);
                                    // setComboBtnVisibility has just copied multi_amount into
                                    // combo. Subtracting one lets sendGift's pre-increment restore
                                    // it: multi_amount 1 sets combo 0, and sendGift then sends
                                    // with combo 1 and multi_amount 1.
                                    if (lastComboGift.multi_amount > 0) {
                                        NertcVideoView.this.combo = lastComboGift.multi_amount - 1;
                                    }
                                    sendGift();
                                } else {
                                    addMsgData(msg);
                                    showGiftMsgAnim(msg);
                                }
                            }

                            @Override
                            public void onGiftDismiss(GiftChatMsg msg) {

                            }
                        })
                        .show(((FragmentActivity) getContext()).getSupportFragmentManager(),null);
            }
        });
    }

    @Override
    public void onActivityResume() {
        if (vGlobAnim != null) {
            vGlobAnim.initShellAnim();
        }
        // The lifecycle hooks touch the media only once the call is established and the surface is
        // bound. The mute flags are checked so a camera or microphone the user turned off stays
        // off after resume.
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

    @Override
    public void onActivityStop() {
        if (callConfig != null && callConfig.isCallEstablish && vSurface != null) {
            if (!muteCamera) {
                // Stop turns preview and local streams off only when the user had them on, which
                // pairs with onActivityResume turning the same ones back on.
                AVChatManager.getInstance().stopVideoPreview();
                AVChatManager.getInstance().muteLocalVideo(true);
            }
            if (!muteAudio) {
                AVChatManager.getInstance().muteLocalAudio(true);
            }
        }
    }

    @Override
    public void onCallEstablished() {

    }

    /**
     * Also makes the close-camera button unclickable, so the camera cannot be switched back on
     * from this view. muteCamera and the button record the close, so onActivityResume keeps the
     * camera off.
     */
    private void setForceCloseCamera() {
        muteCamera = true;
        btnCloseCamera.setSelected(true);
        AvController.getInstance().closeCamera(true);
        btnCloseCamera.setClickable(false);
    }

    @OnClick({R2.id.btn_endcall, R2.id.btn_send, R2.id.btn_msg, R2.id.btn_speaker, R2.id.btn_mute, R2.id.btn_combo, R2.id.btn_gift, R2.id.et_input, R2.id.btn_switch_camera, R2.id.btn_close_camera, R2.id.ll_guard, R2.id.btn_dice, R2.id.attention_tv, R2.id.action_drag_iv, R2.id.iv_hide, R2.id.quality_tv})
    public void onClick(View v) {
        // Combo taps are handled before the fast-click guard so that rapid repeated taps each send
        // another gift in the combo.
        if (v.getId() == R.id.btn_combo) {
            sendGift();
            return;
        }

        // Every other control ignores taps that the click throttle reports as too fast.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_msg) {
            showMsgInput();
        } else if (id == R.id.btn_speaker) {
            muteSpeaker = !muteSpeaker;
            btnSpeaker.setSelected(muteSpeaker);

            // muteSpeaker is the inverse of speakerphone-on: selecting the button routes audio
            // away from the speaker.
            NERtcEx.getInstance().setSpeakerphoneOn(!muteSpeaker);
        } else if (id == R.id.btn_mute) {
            muteAudio = !muteAudio;
            btnMute.setSelected(muteAudio);
            nertcVideoCall.muteLocalAudio(muteAudio);
        } else if (id == R.id.btn_close_camera) {
            muteCamera = !muteCamera;
            btnCloseCamera.setSelected(muteCamera);
            if (muteCamera) {
                // A camera off through this button is shown through the surface view's local video
                // methods; setForceCloseCamera instead makes the button unclickable so it cannot
                // be reversed here.
                vSurface.localVideoOff();
            } else {
                vSurface.localVideoOn();
            }
        } else if (id == R.id.btn_switch_camera) {
            NERtcEx.getInstance().switchCamera();
        } else if (id == R.id.btn_gift) {
            SessionCustomization avChatCustomization = SessionHelper.getAvChatCustomization();
            if (avChatCustomization != null) {
                SessionCustomization.GiftButtonClickListener onSendGiftButtonClickListener = avChatCustomization.onSendGiftButtonClickListener;
                if (onSendGiftButtonClickListener != null) {
                    // lastComboGift is passed into the gift panel before the combo is torn down on
                    // the next lines. Hiding the combo button sends the combo-end message and
                    // clears lastComboGift.
                    onSendGiftButtonClickListener.onClick(getContext(), callConfig.otherUserInfo.userId, lastComboGift, MsgUserInfo.fromUserInfo(callConfig.otherUserInfo), giftShopListener);
                    // 删除连击礼物
                    CountDownManager.getInstance().removeListener(this);
                    setComboBtnVisibility(View.GONE);
                }
            }
        } else if (id == R.id.btn_send) {
            String content = this.etInput.getText().toString();
            // Empty input is ignored. Whitespace-only text is not trimmed and is still sent.
            if ("".equals(content)) {
                return;
            }
            if (callConfig != null && callConfig.otherUserInfo != null && callConfig.mUserInfo != null) {
                // The sent message is added to the local list at once, and the input is cleared
                // only when all three user records are present to build the message.
                addMsgData(NimCustomMsgManager.sendVideoTextMessage(callConfig.otherUserInfo.userId, content, callConfig.mUserInfo));
                etInput.getText().clear();
            }
        } else if (id == R.id.btn_endcall) {
            // A confirmation dialog is shown only when the local user's gender is not 1 and the
            // local user is not the caller (callId). Anyone else closes the activity at once.
            if (callConfig != null && callConfig.mUserInfo != null && callConfig.mUserInfo.gender != 1 && !callConfig.mUserInfo.userId.equals(callConfig.callId)) {
                // The plain dialog is used once the call has lasted 60 or more (callTime), when no
                // config is cached, or when hangupNotIncome is "0"; otherwise the dialog with the
                // no-income title and text is shown.
                if (callConfig.callTime >= 60 || initConfig == null || "0".equals(initConfig.hangupNotIncome)
                ) {
                    PopCallDialog1.build(getContext(), 1, false)
                            .setContent("相遇不易，确认不继续聊一下吗？")
                            .setButton("再聊一会", null, "去意已决", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (controlCallback != null) {
                                        controlCallback.closeActivity();
                                    }
                                }
                            }).show(v);
                } else {
                    PopCallDialog1.build(getContext(), 1, false)
                            .setTitle("挂断提醒")
                            .setContent("主动挂断将不会获得收益哦，确认不继续聊一下吗？")
                            .setButton("再聊一会", null, "去意已决", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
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
        } else if (id == R.id.ll_guard) {
            // The guard request is sent only when this user is not already a guard of the peer.
            if (!isGuard && callConfig.otherUserInfo != null) {
                GuardUtils.requestGuardCondition((Activity) getContext(), callConfig.otherUserInfo.userId);
            }
        } else if (id == R.id.btn_dice) {
            this.controlCallback.getDice();
        } else if (id == R.id.attention_tv) {
            controlCallback.attention(callConfig.otherUserInfo.userId);
        } else if (id == R.id.action_drag_iv) {
            webView.load(initConfig.prizeUrl);
        } else if (id == R.id.iv_hide) {
            rl_web.setVisibility(GONE);
        } else if (id == R.id.quality_tv) {
            // profile starts at 3 and is incremented before use, so the first tap selects profile
            // 4 (1280p). Later taps wrap through 0 to 4 by the modulo: 5 % 5 is 0, shown as 120p.
            profile++;

            // 视频分辨率配置
            NERtcVideoConfig config = new NERtcVideoConfig();
            config.videoProfile =profile % 5; // 分辨率
            config.frameRate = NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_15; // 帧率：15 FPS
            // 设置本地视频属性。
            NERtc.getInstance().setLocalVideoConfig(config);

            // The 720p default is replaced by the switch, since profile % 5 always falls in 0 to
            // 4.
            String  qualityText = "720p" ;
            switch (config.videoProfile) {
                case 0:
                    qualityText = "120p";
                    break;
                case 1:
                    qualityText = "240p";
                    break;
                case 2:
                    qualityText = "480p";
                    break;
                case 3:
                    qualityText = "720p";
                    break;
                case 4:
                    qualityText = "1280p";
                    break;
            }
            quality_tv.setText(qualityText);
        }
    }

    /**
     * Current local video profile index, cycled by the quality button.
     */
    public int profile=3;


    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Elapsed call time in milliseconds since onUserJoin set the chronometer base.
        long costTime = SystemClock.elapsedRealtime() - chronometer.getBase();
        // min is costTime divided by 6000 in integer arithmetic: 90000 ms gives 15.
        int min = (int) (costTime / 60 / 100);

        if (callConfig != null) {

            if (callConfig.joinInfo != null) {
                // The long division truncates before ceil. For 90000 ms, costTime / 60 is 1500,
                // 1500 / 1000.0 is 1.5, ceil gives 2, and spend becomes twice the join price.
                int sec = (int) Math.ceil(costTime / 60);
                int totalMin = (int) Math.ceil(sec / 1000.0);
                spend = callConfig.joinInfo.price * totalMin;
            }
            // Points are min times the local user's videoRate, divided by 10 in integer
            // arithmetic, and the label is updated only once the result is positive. min 15 with
            // rate 4 gives 6.
            int jifen = min * callConfig.mUserInfo.videoRate / 10;
            if (jifen > 0) {
                tvJifen.setText(getContext().getString(R.string.format_jifen, String.valueOf(jifen)));
            }
        }

        if (controlCallback != null) {
            controlCallback.countTime();
        }
        // Each tick advances the carousel counter; setGuardIntimacyCarousel resets it when a phase
        // ends.
        tempInterval = tempInterval + 1;

        // For an active guard whose remainTime is used up, the carousel is bypassed: showType is
        // pinned to 1 and refreshGuardView gets the raw tick count with isNotice false.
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

    private void refreshGuardView(int interval, boolean isNotice) {

    }

    // 切换文本内容展示
    private void setGuardIntimacyCarousel() {
        // In phase 0, refreshGuardView is called on every tick with 1 and the phase flips after
        // the 30th tick. In phase 1 it is called only on the 15th tick, just before the counter
        // resets.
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

    @Override
    public boolean isOpenVideo() {
        // The camera counts as open unless it was muted by the button, by onUserJoin's preset or
        // by a forced close.
        return !muteCamera;
    }

    @Override
    public void focusSuccess() {
        // The peer's model is marked followed so it agrees with the attention button being hidden.
        callConfig.otherUserInfo.isFollowed = 1;
        attention_tv.setVisibility(GONE);
    }

    // 输入框
    private void showMsgInput() {
        // Shows the input bar in place of the function bar and opens the keyboard. keyBoardHide
        // later reverses the swap when the keyboard closes.
        etInput.requestFocus();
        inputBar.setVisibility(VISIBLE);
        functionBar.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etInput, 0);
    }

    // 隐藏键盘
    @Override
    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.etInput.getWindowToken(), 0);
    }

    // 处理礼物显示
    private void showGiftMsgAnim(GiftChatMsg msg) {
        if (vGlobAnim != null) {
            vGlobAnim.showGiftAnim(msg);
        }
    }

    private void addGiftPrizeMsg(GiftPrizeMsg msg) {
        if (vGlobAnim != null) {
            vGlobAnim.addGiftPrizeAnim(msg);
        }
    }

    private void addBarrageModel(BarrageInfo barrageInfo) {
        if (vGlobAnim != null) {
            vGlobAnim.addBarrageAnim(barrageInfo);
        }
    }

    /**
     * Listener handed to the customisable gift panel from the gift button. A send records the gift
     * as lastComboGift and lists and animates it. Dismissing the panel turns that gift into an
     * active combo with the countdown running. getSpend exposes the tick-computed spend.
     */
    public GiftShopListener giftShopListener = new GiftShopListener() {
        @Override
        public void onSendGiftMsg(GiftChatMsg msg) {
            // A null send result leaves the combo state unchanged.
            if (msg == null) return;
            lastComboGift = msg;
            addMsgData(msg);
            showGiftMsgAnim(lastComboGift);
        }

        @Override
        public void onGiftDismiss(GiftChatMsg msg) {
            CountDownManager.getInstance().addListener(NertcVideoView.this);
            lastComboGift = msg;
            setComboBtnVisibility(View.VISIBLE);
        }

        @Override
        public int getSpend() {
            Log.e("GiftShopListener spend", spend+"");
            return spend;
        }
    };

    private void addMsgData(BaseCustomMsg data) {
        if (chatMsgAdapter == null) return;
        chatMsgAdapter.addData(data);
        // The list is scrolled to the newest item only once it holds more than one item.
        if (chatMsgAdapter.getItemCount() > 1) {
            rvMsg.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
        }
    }

    private void updateGuardScore(int score) {
        if (guardian != null) {
            guardian.score = score;
            // The score is displayed followed by a degree sign: 120 shows as "120°".
            tvIntimacyDesc.setText(String.format("%s°", String.valueOf(guardian.score)));
        }
    }

    private void updateShell(ChatShellInfo shellInfo) {
        if (llShell == null) return;
        // A zero icon height hides the node, which also keeps the width formula below from
        // dividing by zero.
        if (shellInfo == null || shellInfo.icon == null || shellInfo.icon.height == 0) {
            llShell.setVisibility(View.GONE);
        } else {
            llShell.setOnClickListener(new View.OnClickListener() {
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
            final ViewGroup.LayoutParams lp = ivShell.getLayoutParams();
            // Width keeps the icon's aspect at a 14dp height: a 40x20 icon gets twice 14dp. The
            // multiplication is done in pixels before the integer division.
            lp.width = ScreenUtils.dp2px(14) * icon.width / icon.height;
            lp.height = ScreenUtils.dp2px(14);
            ivShell.setLayoutParams(lp);
            ImageLoader.load(icon.url, ivShell);
            llShell.setVisibility(View.GONE);//不显示该节点
        }
    }

    private void updateTags(List<IconInfo> list) {
        // Old tags are removed first, so an empty or null list leaves the row empty.
        flagLayout.removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        for (int i = 0; i < list.size(); i++) {
            IconInfo icon = list.get(i);
            // Icons with a zero dimension are skipped, which keeps the ratio below from dividing
            // by zero.
            if (icon == null || icon.width == 0 || icon.height == 0) continue;

            ImageView iv = new ImageView(getContext());
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
            // Width in dp is 12 * width / height in integer arithmetic: 30x20 gives 18dp, and
            // 25x20 gives 15dp after truncation.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12 * icon.width / icon.height, dm);
            ImageLoader.load(icon.url, iv, ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
            flagLayout.addView(iv, layoutParams);
        }
    }

    /**
     * Sends one more unit of the running combo. The wallet is checked and debited locally by the
     * gift price before sending: gold 100 and price 30 leave 70. Too little gold shows a tip and
     * changes nothing.
     */
    private void sendGift() {
        if (lastComboGift != null) {
            WalletInfo walletInfo = WalletManager.getWalletInfo();
            int gold = walletInfo.gold;
            int goldNeed = lastComboGift.info.gift.price;
            if (gold < goldNeed) {
                CallTipManager.getInstance().showTip(getContext().getString(com.dalretec.apppublicmodule.R.string.gold_not_enough), "sendgift", "call");
                return;
            }
            walletInfo.gold = gold - goldNeed;
            WalletManager.saveWalletInfo(walletInfo);
            // combo is pre-incremented and copied into multi_amount, so the outgoing message
            // carries the running combo count.
            ++combo;
            lastComboGift.multi_amount = combo;
            NimCustomMsgManager.sendGiftMsg(lastComboGift, "call", SessionTypeEnum.P2P);

            // 重置计时
            CountDownManager.getInstance().start();
            addMsgData(lastComboGift);
            showGiftMsgAnim(lastComboGift);
        }
    }

    @Override
    public void onCountDownTicks(long finished) {
        // Shows the remaining count on the combo button on every countdown tick.
        timeTv.setText(String.valueOf(finished));
    }

    @Override
    public void onCountDownFinish() {
        // When the countdown expires, the combo is ended, which also sends the combo-end message.
        setComboBtnVisibility(View.GONE);
    }

    // 设置连击视图的显隐
    private void setComboBtnVisibility(int visibility) {
        // With no combo gift the button is hidden whatever was requested, and no end message is
        // sent.
        if (lastComboGift == null) {
            btn_combo.setVisibility(View.GONE);
        } else {
            if (visibility == View.VISIBLE) {
                combo = lastComboGift.multi_amount;
                ImageLoader.load(lastComboGift.info.gift.imageUrl, giftIv);
            } else {
                // Hiding is what ends a combo: the end message goes out for the current gift
                // before it is cleared, and combo is reset to 1.
                NimCustomMsgManager.sendComboEndMsg(lastComboGift);
                lastComboGift = null;
                combo = 1;
            }
            btn_combo.setVisibility(visibility);
        }
    }

    @Override
    public void peerVideoOn() {
        if (vSurface != null) {
            vSurface.peerVideoOn();
        }
    }

    @Override
    public void peerVideoOff() {
        if (vSurface != null) {
            vSurface.peerVideoOff();
        }
    }

    @Override
    public void keyBoardShow(int height) {
        // The input bar is lifted by the keyboard height, and the message list sits 50dp above it
        // so the newest messages stay visible.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) inputBar.getLayoutParams();
        layoutParams.bottomMargin = height;
        inputBar.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams curLayoutParams = (ViewGroup.MarginLayoutParams) rvMsg.getLayoutParams();
        curLayoutParams.bottomMargin = height + ScreenUtils.dp2px(getContext(), 50);
        rvMsg.setLayoutParams(curLayoutParams);
    }

    @Override
    public void keyBoardHide(int height) {
        // Closing the keyboard swaps the function bar back in and restores the list's 50dp bottom
        // margin. This also finishes the input-bar swap made by showMsgInput.
        inputBar.setVisibility(View.GONE);
        functionBar.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rvMsg.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils.dp2px(getContext(), 50);
        rvMsg.setLayoutParams(layoutParams);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (avchatVideoTime != null) {
            // Stopping the chronometer ends tick callbacks, and with them spend and carousel
            // updates, once the view leaves the window.
            avchatVideoTime.stop();
        }
        if (vSurface != null) {
            vSurface.closeSession();
        }


        if (softKeyBoardUtil != null) {
            softKeyBoardUtil.setListener(null);
        }
        // CountDownManager is shared through getInstance, so this view must deregister itself or
        // it would keep receiving countdown callbacks after detaching.
        CountDownManager.getInstance().removeListener(this);
    }

    @Override
    public void setCallConfig(AvCallConfig callConfig) {
        this.callConfig = callConfig;
        // A null config is stored but skips all population below, leaving the previous labels in
        // place.
        if (this.callConfig == null) return;

        UserProfile2 userInfo = callConfig.otherUserInfo;

        avchatVideoHead.loadAvatar(userInfo.avatar);
        tvNick.setText(userInfo.nickname);
        // The intimacy icon depends on the local user's gender, not the peer's.
        ivIntimacy.setImageResource(callConfig.mUserInfo.gender == 1 ? R.drawable.ic_call_intimacy : R.drawable.ic_intimacy_ss);

        if(userInfo.isFollowed==0){
            attention_tv.setVisibility(VISIBLE);
        }else {
            attention_tv.setVisibility(GONE);
        }

        if (callConfig.otherUserInfo.callTags != null) {
            updateTags(callConfig.otherUserInfo.callTags);
        }

        if (userInfo.charm != null) {
            tvCharm.setText(getContext().getString(R.string.format_level, userInfo.charm.level));
            charmLayout.setVisibility(View.GONE);
        }

        if (callConfig.joinInfo != null) {

            // spend starts at one unit of the join price until the first chronometer tick
            // recomputes it from elapsed time.
            this.spend = callConfig.joinInfo.price;
            this.guardian = callConfig.joinInfo.guardian;
            // Only a guardian with status 1 counts as an active guard. The guard label, the guard
            // tap and the tick logic all follow this flag.
            this.isGuard = guardian != null && guardian.status == 1;
            if (this.guardian != null) {
                updateShell(guardian.shellInfo);
            }
            vSurface.setGuardLabelVisibility(this.isGuard ? VISIBLE : View.GONE);
        }

        // Camera close and switch buttons are shown only for video calls.
        boolean isVideoType = callConfig.callType == AVChatType.VIDEO.getValue();
        btnCloseCamera.setVisibility(isVideoType ? VISIBLE : GONE);
        // 隐藏摄像头切换
        btnSwitchCamera.setVisibility(isVideoType ? VISIBLE : View.GONE);

        // The local preview is small when this side placed the call and large when the call was
        // incoming.
        vSurface.setLocalPreviewInSmallSize(!callConfig.isIncomingCall);
        vSurface.setDefTouch(this);

        List<Gift> list = callConfig.joinInfo != null ? callConfig.joinInfo.gifts : null;

        // With no wish gifts, the strip is hidden rather than shown empty.
        if(list!=null&&list.size()>0){
            wishgiftAdapter.setNewData(callConfig.joinInfo.gifts);
        }else {
            top_gift.setVisibility(GONE);
        }
    }

    @Override
    public void onNewNotification(BaseCustomMsg message) {
        if (message == null) return;
        // Listing and animation are independent steps: a gift whose cmd is listed is both added to
        // the chat and animated.
        if (showMsgType.contains(message.cmd)) {
            addMsgData(message);
        }
        if (message instanceof GiftChatMsg) {
            // 礼物展示
            showGiftMsgAnim((GiftChatMsg) message);
        } else if (message instanceof GiftPrizeMsg) {
            // 中奖礼物展示
            addGiftPrizeMsg((GiftPrizeMsg) message);
        } else if (message instanceof GiftBarrageMsg) {
            // 礼物弹幕
            GiftBarrageMsg giftBarrageMsg = (GiftBarrageMsg) message;
            addBarrageModel(giftBarrageMsg.barrage);
        } else if (message instanceof BarrageMsg) {
            //弹幕
            BarrageMsg barrageMsg = (BarrageMsg) message;
            addBarrageModel(barrageMsg.barrage);
        } else if (message instanceof UpdateguardscoreMsg) {
            // 亲密度
            UpdateguardscoreMsg msg = (UpdateguardscoreMsg) message;
            updateGuardScore(msg.guardscore);
        } else if (message instanceof UpdateShellMsg) {
            UpdateShellMsg updateShellMsg = (UpdateShellMsg) message;
            updateShell(updateShellMsg.shellInfo);
        } else if (CloseCameraMsg.CMD.equals(message.cmd)) {
            CloseCameraMsg closeCameraMsg = (CloseCameraMsg) message;
            if (isCurrentChat(closeCameraMsg.channelid)) {
                if (!TextUtils.isEmpty(closeCameraMsg.msg)) {
                    ToastUtils.show(closeCameraMsg.msg);
                }
                setForceCloseCamera();
            }
        }
    }

    private boolean isCurrentChat(long channelId) {
        // Without a call config no channel is current, so any forced-close message is ignored.
        if (callConfig != null) {
            return channelId == nertcVideoCall.getCid();
        }
        return false;
    }

    @Override
    public void onUserJoin(String account) {
        if (vSurface == null) {
            return;
        }

        // The called user's stream goes to the large surface and the caller's to the small one,
        // whichever side this device is.
        vSurface.initLargeSurfaceView(callConfig.calledId);
        vSurface.initSmallSurfaceView(callConfig.callId);
        avchatVideoTime.setOnChronometerTickListener(NertcVideoView.this);
        // The chronometer base is reset to now, so elapsed call time and the spend derived from it
        // count from the peer's join.
        avchatVideoTime.setBase(SystemClock.elapsedRealtime());
        avchatVideoTime.start();
        // Only when the local user's gender is 1 are the preset camera and microphone states from
        // the call config applied and shown on the buttons.
        if (callConfig.mUserInfo.gender == 1) {
            muteCamera = callConfig.isNotVideo;
            muteAudio = callConfig.isMute;
            nertcVideoCall.muteLocalAudio(muteAudio);
            btnCloseCamera.setSelected(muteCamera);
            btnMute.setSelected(muteAudio);
            if (muteCamera) {
                vSurface.localVideoOff();
            } else {
                vSurface.localVideoOn();
            }
        }
    }

    @Override
    public void loadClose() {
        // The web container hides when the page closes and appears only once loading finishes, so
        // a partly loaded page is never shown.
        rl_web.setVisibility(GONE);
    }

    @Override
    public void loadFinish() {
        rl_web.setVisibility(VISIBLE);
    }

    @Override
    public void sendDice(String result) {
        // The dice result is sent to the peer as a message, and the returned message is shown in
        // the local list as well.
        addMsgData(NimCustomMsgManager.sendVideoDiceMsg(callConfig.otherUserInfo.userId, result, callConfig.mUserInfo));
    }

    @Override
    public void setPresenter(AvCallPresenter avCallPresenter) {

    }
}
