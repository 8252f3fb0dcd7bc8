/*
 * Drives the on-screen controls of a one-to-one audio call: it fills in the peer's profile, counts
 * the call time, shows running spend and points, and alternates between a guard panel and an
 * intimacy panel. Button taps toggle mute and speaker, open the gift shop, send text or dice
 * messages, and end the call through the controller callback. A shared CountDownManager times the
 * repeat-gift (combo) button, and `lastComboGift` and `combo` carry the gift being repeated
 * between the gift shop, the button and the countdown. Incoming custom messages go to the chat
 * list, to the animation overlay, or to the guard and shell widgets.
 */
package com.netease.nim.rabbit.view;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.peita.R;
import com.netease.nim.demo.avchat.AvChatMsgAdapter;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.rabbit.mvp.presenter.AvCallPresenter;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.GlobalAnimView;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.BarrageMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftBarrageMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftPrizeMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.UpdateShellMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.UpdateguardscoreMsg;
import com.netease.nim.uikit.rabbit.guard.GuardUtils;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dalretec.modellib.data.model.BarrageInfo;
import com.dalretec.modellib.data.model.ChatShellInfo;
import com.dalretec.modellib.data.model.Guardian;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;

import app.data.model.UserProfile2;
import app.data.model.WalletInfo;
import app.module.data.manager.WalletManager;

import app.core.base.util.CountDownManager;
import common.base.core.util.ClickUtils;
import app.base.lib.utils.SoftKeyBoardUtil;
import base.utils.ScreenUtils;
import baselib.utils.image.ImageLoader;
import app.module.common.CallTipManager;
import app.module.common.router.ShellNavigatorProvider;
import app.module.common.router.ShellNavigator;

import java.util.Arrays;
import java.util.List;

public class AudioCallControllerView extends BaseControllerView implements Chronometer.OnChronometerTickListener,
        CountDownManager.Listener, VideoCallSurfaceView.DefTouch, SoftKeyBoardUtil.OnKeyBoardListener {

    @BindView(R.id.ll_shell)
    public LinearLayout llShell;
    @BindView(R.id.iv_shell)
    public ImageView ivShell;
    @BindView(R.id.tv_shell)
    public TextView tvShell;
    @BindView(R.id.bg_head)
    public ImageView bgHead;
    @BindView(R.id.iv_head)
    public HeadImageView ivHead;
    @BindView(R.id.iv_guard)
    public ImageView ivGuard;
    @BindView(R.id.ll_guard)
    public LinearLayout llGuard;
    @BindView(R.id.tv_guard)
    public TextView tvGuard;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.iv_intimacy)
    public ImageView ivIntimacy;
    @BindView(R.id.ll_intimacy)
    public LinearLayout llIntimacy;
    @BindView(R.id.tv_intimacy_desc)
    public TextView tvIntimacyDesc;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.charmLayout)
    public LinearLayout charmLayout;
    @BindView(R.id.tv_charm)
    public TextView tvCharm;
    @BindView(R.id.flag_label_layout)
    public LinearLayout flagLabelLayout;
    @BindView(R.id.ll_label)
    public LinearLayout llLabel;
    @BindView(R.id.tv_tuhao_label)
    public TextView tvTuhaoLabel;
    @BindView(R.id.tv_jifen)
    public TextView tvJifen;
    @BindView(R.id.rv_msg)
    public RecyclerView rvMsg;
    @BindView(R.id.ll_level_label)
    public LinearLayout llLevelLabel;
    @BindView(R.id.iv_level_label)
    public ImageView ivLevelLabel;
    @BindView(R.id.inputBar)
    public LinearLayout inputBar;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.functionBar)
    public RelativeLayout functionBar;
    @BindView(R.id.btn_mute)
    public ImageView btnMute;
    @BindView(R.id.btn_speaker)
    public ImageView btnSpeaker;
    @BindView(R.id.iv_gift_select)
    public ImageView giftIv;
    @BindView(R.id.tv_time)
    public TextView timeTv;
    @BindView(R.id.btn_combo)
    public View btn_combo;
    @BindView(R.id.avchat_video_time)
    public Chronometer avchatVideoTime;
    @BindView(R.id.v_glob_anim)
    public GlobalAnimView vGlobAnim;


    /**
     * Only messages whose `cmd` is in this list are appended to the chat list in
     * `onNewNotification`. The animation and widget dispatch there is decided separately by
     * message class.
     */
    public List<String> showMsgType = Arrays.asList(new String[]{"live_notice", "videotext", "gift"});

    public AvChatMsgAdapter chatMsgAdapter;

    /**
     * Starts as the per-minute price from the join info. Each timer tick then sets it to that
     * price times the number of started minutes, and the gift shop reads it through `getSpend`.
     */
    public int spend;
    /**
     * Count carried by the next combo send. `setComboBtnVisibility` sets it from the gift's
     * `multi_amount` when the button appears and resets it to 1 when the button goes away.
     */
    public int combo;
    /**
     * Gift that the combo button repeats. It is null when no combo is active, and the button then
     * stays hidden.
     */
    public GiftChatMsg lastComboGift;

    public SoftKeyBoardUtil softKeyBoardUtil;
    /**
     * 每30秒轮播展示
     */
    public int showType = 0;

    /**
     * Taken from the join info in `setCallConfig`. It is read by the tick handler and by the guard
     * and intimacy widgets.
     */
    public Guardian guardian;
    /**
     * Seconds shown in the guard panel. `refreshGuardView` lowers it by the interval it is given
     * each time the guard panel is refreshed.
     */
    public long freeCall = 0;
    /**
     * Timer ticks counted since the last panel switch. It is reset to 0 whenever the carousel
     * changes `showType`.
     */
    public int tempInterval = 0;
    /**
     * True only when the join info carries a guardian whose `status` is 1.
     */
    public boolean isGuard = false;

    public AudioCallControllerView(@NonNull Context context) {
        super(context);
    }

    public AudioCallControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioCallControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Callback handed to the gift shop, which connects the shop to this view's spend figure, chat
     * list and combo button.
     */
    public GiftShopListener giftShopListener = new GiftShopListener() {

        @Override
        public int getSpend() {
            Log.e("GiftShopListener spend", spend + "");
            return spend;
        }

        @Override
        public void onGiftDismiss(GiftChatMsg giftMsg) {
            // Registers this view with the shared countdown, so its ticks update `timeTv` and its
            // finish hides the combo button again.
            CountDownManager.getInstance().addListener(AudioCallControllerView.this);
            lastComboGift = giftMsg;
            setComboBtnVisibility(View.VISIBLE);
        }

        @Override
        public void onSendGiftMsg(GiftChatMsg giftMsg) {
            if (giftMsg == null) {
                return;
            }
            // The sent gift becomes the combo target before it is listed and animated, so a later
            // combo tap repeats this same gift.
            lastComboGift = giftMsg;
            addMsgData(giftMsg);
            showGiftMsgAnim(lastComboGift);
        }
    };

    @Override
    public int getViewId() {
        return com.netease.nim.demo.R.layout.view_audio_call_control;
    }

    @Override
    public void init() {
        super.init();
        // Reads the engine's current mute state instead of assuming unmuted, so the mute button's
        // selected state matches the real audio.
        muteAudio = AVChatManager.getInstance().isLocalAudioMuted();
        // The speaker is always switched on at start, which is why `muteSpeaker` is set to false
        // and the speaker button is shown unselected.
        AVChatManager.getInstance().setSpeaker(true);
        muteSpeaker = false;
        AVChatManager.getInstance().selectAudioDevice(0);
        btnSpeaker.setSelected(muteSpeaker);
        btnMute.setSelected(muteAudio);

        rvMsg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        chatMsgAdapter = new AvChatMsgAdapter(getContext());
        rvMsg.setAdapter(chatMsgAdapter);
        vGlobAnim.initShellAnim();

        // The context is cast to Activity, so this view must be inflated with an Activity context.
        softKeyBoardUtil = new SoftKeyBoardUtil((Activity) getContext());
        softKeyBoardUtil.setListener(this);

    }

    @Override
    public void setPresenter(AvCallPresenter presenter) {

    }

    @Override
    public void onUserJoin(String account) {
        if (avchatVideoTime == null) {
            return;
        }
        avchatVideoTime.setOnChronometerTickListener(this);
        // The base is set when the peer joins, so the elapsed time and everything billed from it
        // counts from the join and not from view creation.
        avchatVideoTime.setBase(SystemClock.elapsedRealtime());
        avchatVideoTime.start();

    }

    public boolean muteAudio = false;
    public boolean muteSpeaker = false;

    @Override
    public void focusSuccess() {

    }

    @Override
    public void onCallEstablished() {

    }

    @Override
    public void setCallConfig(AvCallConfig callConfig) {
        super.setCallConfig(callConfig);

        if (callConfig == null) {
            return;
        }
        UserProfile2 userProfile = callConfig.otherUserInfo;
        JoinInfo joinInfo = callConfig.joinInfo;
        if (joinInfo != null) {
            // `spend` starts at one minute's price before the first tick recalculates it.
            spend = joinInfo.price;
            guardian = joinInfo.guardian;
            isGuard = guardian == null ? false : (guardian.status == 1);
            if (guardian != null) {
                updateShell(guardian.shellInfo);
            }
        }
        tvNickname.setText(userProfile.nickname);
        if (userProfile.charm != null) {
            tvCharm.setText(getContext().getString(com.netease.nim.demo.R.string.format_level, userProfile.charm.level));
            charmLayout.setVisibility(View.VISIBLE);
        }
        if (userProfile.wealthBadge != null) {
            tvTuhaoLabel.setVisibility(View.VISIBLE);
            // A guard shows the wealth badge image with the bare level number, but only when an
            // image URL exists. Others get the formatted level text with no image.
            if (isGuard) {
                if (!TextUtils.isEmpty(userProfile.wealthBadge.imageUrl)) {
                    ImageLoader.load(userProfile.wealthBadge.imageUrl, ivLevelLabel);
                    tvTuhaoLabel.setText(String.valueOf(userProfile.wealthBadge.level));
                    llLevelLabel.setVisibility(View.VISIBLE);
                }
            } else {
                tvTuhaoLabel.setText(getContext().getString(com.netease.nim.demo.R.string.format_level, userProfile.wealthBadge.level));
            }
        }
        tvGuard.setVisibility(isGuard ? View.VISIBLE : View.GONE);

        // The same avatar is loaded twice: blurred into the background and plainly into the head
        // view.
        ImageLoader.load(userProfile.avatar, bgHead, new BlurTransformation());
        ImageLoader.load(userProfile.avatar, ivHead);
    }


    @Override
    public void onCountDownTicks(long time) {
        // Shows the seconds left on the shared countdown that times the combo button.
        timeTv.setText(String.valueOf(time));
    }

    @Override
    public void onCountDownFinish() {
        // When the countdown ends, the combo closes: hiding the button also sends the combo-end
        // message and clears `lastComboGift`.
        setComboBtnVisibility(View.GONE);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (avchatVideoTime != null) {
            avchatVideoTime.stop();
        }
        if (softKeyBoardUtil != null) {
            softKeyBoardUtil.setListener(null);
        }
        // The shared combo countdown must not call back into the detached view.
        CountDownManager.getInstance().removeListener(this);
        // Clearing the callback means a tick that arrives after detaching cannot reach the hosting
        // controller.
        controlCallback = null;
    }

    @Override
    public void onActivityStop() {
    }

    @Override
    public void onActivityResume() {
        if (vGlobAnim != null) {
            // The shell animation is set up again when the activity comes back to the foreground.
            vGlobAnim.initShellAnim();
        }
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // The chronometer calls this about once per second, and elapsed milliseconds are measured
        // from the base set in `onUserJoin`.
        final long elapsedRealTime = SystemClock.elapsedRealtime() - chronometer.getBase();
        // counted in 6-second steps, i.e. tenths of a minute
        int min = (int) (elapsedRealTime / 6000L);
        if (callConfig != null) {
            JoinInfo info = callConfig.joinInfo;
            if (info != null) {
                // Rounds up to started minutes. For 90000 ms, 90000 / 60 = 1500 (long division),
                // then 1500 / 1000.0 = 1.5, which rounds up to 2, so spend = 2 × price. For
                // exactly 60000 ms the result is 1 × price.
                spend = (int) Math.ceil(Math.ceil(elapsedRealTime / 60) / 1000) * info.price;
            }

            // Points are paid per tenth of a minute at videoRate per full minute. For example, 90
            // s gives min = 15, and with videoRate 20 that is 15 * 20 / 10 = 30. The label is
            // only updated once the value is above zero.
            int jifen = min * callConfig.mUserInfo.videoRate / 10;
            if (jifen > 0) {
                tvJifen.setText(getContext().getString(com.netease.nim.demo.R.string.format_jifen, String.valueOf(jifen)));
            }
        }
        if (controlCallback != null) {
            // The hosting controller is told about every tick so it can do its own time-based
            // work.
            controlCallback.countTime();
        }
        // Incremented on every tick, so the carousel thresholds of 30 and 15 are counted in
        // seconds.
        tempInterval++;
        // A guard whose remaining time has run out stops the carousel. The intimacy panel is
        // forced on, with `isCarousel` false.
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

    @Override
    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }

    @OnClick({R.id.btn_msg, R.id.btn_speaker, R.id.btn_mute, R.id.btn_gift, R.id.btn_send, R.id.btn_endcall, R.id.btn_combo, R.id.btn_dice})
    public void onClick(View v) {
        // The combo button is checked before the fast-click guard, so quick repeated taps each
        // send another gift.
        if (v.getId() == com.netease.nim.demo.R.id.btn_combo) {
            sendGift();
            return;
        }
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == com.netease.nim.demo.R.id.btn_msg) {
            showMsgInput();
        } else if (v.getId() == com.netease.nim.demo.R.id.btn_speaker) {
            muteSpeaker = !muteSpeaker;
            btnSpeaker.setSelected(muteSpeaker);
            // The local flag and the button state are flipped first, then the engine toggle
            // follows through AvController.
            AvController.getInstance().toggleSpeaker();
        } else if (v.getId() == com.netease.nim.demo.R.id.btn_mute) {
            muteAudio = !muteAudio;
            btnMute.setSelected(muteAudio);
            AvController.getInstance().toggleMute();
        } else if (v.getId() == com.netease.nim.demo.R.id.btn_gift) {
            SessionCustomization customization = SessionHelper.getAvChatCustomization();
            if (customization != null && customization.onSendGiftButtonClickListener != null) {
                // Opens the gift shop with the current combo gift and `giftShopListener`. The
                // running combo is then stopped without waiting for the countdown: the listener is
                // removed and the button is hidden, which sends the combo-end message.
                customization.onSendGiftButtonClickListener.onClick(getContext(),
                        callConfig.otherUserInfo.userId, lastComboGift, MsgUserInfo.fromUserInfo(callConfig.otherUserInfo), giftShopListener);
                CountDownManager.getInstance().removeListener(this);
                setComboBtnVisibility(View.GONE);
            }
        } else if (v.getId() == com.netease.nim.demo.R.id.btn_send) {
            String content = etInput.getText().toString();
            // Empty input is ignored. The text is sent, appended to the list, and only then
            // cleared from the field.
            if ("".equals(content)) {
                return;
            }
            if (callConfig == null || callConfig.otherUserInfo == null || callConfig.mUserInfo == null) {
                return;
            }
            addMsgData(NimCustomMsgManager.sendVideoTextMessage(callConfig.otherUserInfo.userId,
                    content, callConfig.mUserInfo));
            etInput.getText().clear();
        } else if (v.getId() == com.netease.nim.demo.R.id.btn_endcall) {
            if (controlCallback != null) {
                controlCallback.closeActivity();
            }
        } else if (v.getId() == com.netease.nim.demo.R.id.ll_guard) {
            // Only a user who is not yet a guard is sent into the guard-condition request.
            if (!isGuard) {
                if (callConfig.otherUserInfo != null) {
                    GuardUtils.requestGuardCondition((Activity) getContext(), callConfig.otherUserInfo.userId);
                }
            }
        } else if (v.getId() == com.netease.nim.demo.R.id.btn_dice) {
            controlCallback.getDice();
        }

    }

    /**
     * Runs the guard and intimacy rotation from `tempInterval`. While `showType` is 0, every tick
     * refreshes the guard panel with an interval of 1, so `freeCall` drops by 1 per second. At
     * tick 30 the panel switches to intimacy. While `showType` is 1, nothing is refreshed until
     * tick 15; the guard panel then returns and `freeCall` drops by 15 at once. Over one 45-tick
     * cycle, `freeCall` falls by 45.
     */
    private void setGuardIntimacyCarousel() {
        if (showType == 0) {
            if (tempInterval == 30) {
                // `showType` is set to 1 before `refreshGuardView` is called, so at tick 30 that
                // call draws the intimacy panel, not the guard panel.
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

    /**
     * Draws the panel chosen by `showType`. With `isCarousel` true, visibility is set directly.
     * With false, each panel is changed only when its current state differs.
     */
    private void refreshGuardView(int interval, boolean isCarousel) {
        if (showType == 0) {
            ivGuard.setImageResource(isGuard ? com.netease.nim.demo.R.drawable.avchat_guard
                    : com.netease.nim.demo.R.drawable.avchat_guard_n);
            tvDesc.setVisibility(isGuard ? View.VISIBLE : View.GONE);
            // `interval` is the number of seconds passed since the last guard-panel refresh, so
            // the displayed remaining time goes down by that amount.
            freeCall -= interval;
            tvDesc.setText(String.valueOf(TimeUtil.secToTime((int) freeCall)));
            // Visibility is switched only when the guard panel is hidden, so repeated one-second
            // refreshes only change the text.
            if (llGuard.getVisibility() == View.GONE) {
                if (!isCarousel) {
                    if (llGuard.getVisibility() == View.GONE) {
                        llGuard.setVisibility(View.VISIBLE);
                    }
                    if (llIntimacy.getVisibility() == View.VISIBLE) {
                        llIntimacy.setVisibility(View.GONE);
                    }
                } else {
                    llGuard.setVisibility(View.VISIBLE);
                    llIntimacy.setVisibility(View.GONE);
                }
            }
        } else {
            if (guardian != null) {
                // The intimacy panel shows the guardian's score, which `updateGuardScore` also
                // keeps current from incoming messages.
                tvIntimacyDesc.setText(String.valueOf(guardian.score));
            }
            if (!isCarousel) {
                if (llGuard.getVisibility() == View.VISIBLE) {
                    llGuard.setVisibility(View.GONE);
                }
                if (llIntimacy.getVisibility() == View.GONE) {
                    llIntimacy.setVisibility(View.VISIBLE);
                }
            } else {
                llGuard.setVisibility(View.GONE);
                llIntimacy.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 发送礼物
     */
    private void sendGift() {
        // Does nothing without a combo gift. Otherwise it checks the gold balance against the gift
        // price and shows a tip when the gold is short.
        if (lastComboGift != null) {
            //钱够不够？
            WalletInfo walletInfo = WalletManager.getWalletInfo();
            int giftPrice = lastComboGift.info.gift.price;
            if (walletInfo.gold < giftPrice) {
                CallTipManager.getInstance().showTip(getContext().getString(com.dalretec.apppublicmodule.R.string.gold_not_enough), "sendgift", "call");
                return;
            }
            // The price is deducted from the locally stored wallet right away, before the message
            // is sent, so later balance checks see the lower amount.
            walletInfo.gold -= giftPrice;
            WalletManager.saveWalletInfo(walletInfo);
            //本地扣除金币。
            combo++;
            lastComboGift.multi_amount = combo;
            // 发送
            NimCustomMsgManager.sendGiftMsg(lastComboGift, "call", SessionTypeEnum.P2P);
            // Restarting the shared countdown on each send keeps the combo button alive for as
            // long as the user keeps tapping.
            CountDownManager.getInstance().start();
            addMsgData(lastComboGift);
            showGiftMsgAnim(lastComboGift);
        }
    }

    private void showMsgInput() {
        etInput.requestFocus();
        inputBar.setVisibility(View.VISIBLE);
        functionBar.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etInput, 0);
    }

    private void setComboBtnVisibility(int visibility) {
        // Without a gift there is nothing to show or end, so the button is simply hidden.
        if (lastComboGift == null) {
            btn_combo.setVisibility(View.GONE);
            return;
        }
        if (visibility == View.VISIBLE) {
            combo = lastComboGift.multi_amount;
            ImageLoader.load(lastComboGift.info.gift.imageUrl, giftIv);
        } else {
            // Hiding ends the combo: a combo-end message is sent for the gift before the gift is
            // dropped and the count goes back to 1.
            NimCustomMsgManager.sendComboEndMsg(lastComboGift);
            lastComboGift = null;
            combo = 1;
        }
        btn_combo.setVisibility(visibility);
    }

    @Override
    public void onNewNotification(BaseCustomMsg msg) {
        if (msg == null) {
            return;
        }
        // The chat-list check and the class dispatch below are independent, so a gift message
        // whose cmd is listed is both listed and animated.
        if (showMsgType.contains(msg.cmd)) {
            addMsgData(msg);

        }
        if (msg instanceof GiftChatMsg) {
            showGiftMsgAnim((GiftChatMsg) msg);
        } else if (msg instanceof GiftPrizeMsg) {
            addGiftPrizeMsg((GiftPrizeMsg) msg);
        } else if (msg instanceof GiftBarrageMsg) {
            GiftBarrageMsg barrageMsg = (GiftBarrageMsg) msg;
            addBarrageModel(barrageMsg.barrage);
        } else if (msg instanceof BarrageMsg) {
            BarrageMsg barrageMsg = (BarrageMsg) msg;
            addBarrageModel(barrageMsg.barrage);
        } else if (msg instanceof UpdateguardscoreMsg) {
            //更新亲密度
            UpdateguardscoreMsg updateguardscoreMsg = (UpdateguardscoreMsg) msg;
            // Stores the new score on the guardian and shows it. Nothing happens when no guardian
            // was provided at join.
            updateGuardScore(updateguardscoreMsg.guardscore);
        } else if (msg instanceof UpdateShellMsg) {
            UpdateShellMsg updateShellMsg = (UpdateShellMsg) msg;
            updateShell(updateShellMsg.shellInfo);
        }
    }

    @Override
    public void sendDice(String value) {
        // A dice result is sent to the peer as a custom message and echoed into the local chat
        // list.
        addMsgData(NimCustomMsgManager.sendVideoDiceMsg(callConfig.otherUserInfo.userId,
                value, callConfig.mUserInfo));
    }

    private void updateGuardScore(int score) {
        if (guardian != null) {
            guardian.score = score;
            tvIntimacyDesc.setText(String.valueOf(guardian.score));
        }
    }

    /**
     * Shows the shell badge only when an icon exists. Otherwise the badge is hidden, and tapping
     * it opens the shell's `locationUrl`.
     */
    private void updateShell(final ChatShellInfo shellInfo) {
        if (llShell == null) {
            return;
        }
        if (shellInfo != null && shellInfo.icon != null) {
            llShell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShellNavigator shellNavigator = ShellNavigatorProvider.getNavigator();
                    if (shellNavigator != null) {
                        shellNavigator.open((Activity) getContext(), shellInfo.locationUrl);
                    }
                }
            });
            tvShell.setText(shellInfo.text);
            IconInfo icon = shellInfo.icon;

            ViewGroup.LayoutParams layoutParams = ivShell.getLayoutParams();
            // Keeps the icon's aspect ratio at a fixed height of 14 dp. For example, a 40×20 icon
            // at 42 px height gives 42 × 40 / 20 = 84 px. Multiplying before dividing avoids
            // integer truncation of the ratio.
            layoutParams.width = ScreenUtils.dp2px(14.0F) * icon.width / icon.height;
            layoutParams.height = ScreenUtils.dp2px(14.0F);
            ivShell.setLayoutParams(layoutParams);

            ImageLoader.load(icon.url, ivShell);
            llShell.setVisibility(View.VISIBLE);
        } else {
            llShell.setVisibility(View.GONE);
        }
    }

    @Override
    public void keyBoardShow(int height) {
        MarginLayoutParams inputBarParams = (MarginLayoutParams) inputBar.getLayoutParams();
        // Lifts the input bar by the keyboard height, and keeps the message list 50 dp above that
        // so it stays clear of the input bar.
        inputBarParams.bottomMargin = height;
        inputBar.setLayoutParams(inputBarParams);
        MarginLayoutParams rvMsgParams = (MarginLayoutParams) rvMsg.getLayoutParams();
        rvMsgParams.bottomMargin = height + ScreenUtils.dp2px(getContext(), 50.0F);
        rvMsg.setLayoutParams(rvMsgParams);
    }

    @Override
    public void keyBoardHide(int height) {
        // Closing the keyboard also closes text entry: the function bar comes back and the list
        // returns to a 50 dp bottom margin.
        inputBar.setVisibility(GONE);
        functionBar.setVisibility(View.VISIBLE);
        MarginLayoutParams rvMsgParams = (MarginLayoutParams) rvMsg.getLayoutParams();
        rvMsgParams.bottomMargin = ScreenUtils.dp2px(getContext(), 50.0F);
        rvMsg.setLayoutParams(rvMsgParams);
    }


    private void addMsgData(BaseCustomMsg msg) {
        if (chatMsgAdapter == null) {
            return;
        }
        chatMsgAdapter.addData(msg);
        // The list auto-scrolls to the newest message only after it holds more than four items.
        if (chatMsgAdapter.getItemCount() > 4) {
            rvMsg.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
        }
    }

    private void showGiftMsgAnim(GiftChatMsg giftChatMsg) {
        // All animation helpers skip silently when the overlay view is not bound.
        if (vGlobAnim != null) {
            vGlobAnim.showGiftAnim(giftChatMsg);
        }
    }

    private void addGiftPrizeMsg(GiftPrizeMsg giftPrizeMsg) {
        if (vGlobAnim != null) {
            vGlobAnim.addGiftPrizeAnim(giftPrizeMsg);
        }

    }

    private void addBarrageModel(BarrageInfo info) {
        if (vGlobAnim != null) {
            vGlobAnim.addBarrageAnim(info);
        }

    }
}
