/*
 * Drives the on-screen controls of a one-to-one voice call: it binds the layout's views, shows the
 * other user's profile, badges and shell row, and reacts to button taps (mute, speaker, gift,
 * message, dice, guard, end call). After onUserJoin starts the chronometer, each tick recomputes
 * the call spend and points and advances a carousel that alternates a guard panel with an intimacy
 * panel. Incoming custom messages are routed to the message list and/or to animations on the
 * global animation view. Gift combos share lastComboGift and combo with a shared countdown, which
 * hides the combo button and sends a combo-end message when it finishes. Keyboard show and hide
 * events move the input bar and message list.
 */
package com.netease.nim.nertc.view;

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
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.nim.demo.avchat.AvChatMsgAdapter;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.rabbit.mvp.presenter.AvCallPresenter;
import com.netease.nim.rabbit.view.BaseControllerView;
import com.netease.nim.rabbit.view.VideoCallSurfaceView;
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
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;
import com.dalretec.modellib.data.model.BarrageInfo;
import com.dalretec.modellib.data.model.ChatShellInfo;
import com.dalretec.modellib.data.model.Guardian;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;

import app.data.model.UserProfile2;
import app.data.model.WalletInfo;
import app.module.data.manager.WalletManager;
import app.module.common.CallTipManager;
import app.module.common.router.ShellNavigator;
import app.module.common.router.ShellNavigatorProvider;
import common.base.core.util.ClickUtils;
import app.core.base.util.CountDownManager;
import base.utils.ScreenUtils;
import app.base.lib.utils.SoftKeyBoardUtil;
import baselib.utils.image.ImageLoader;
import image.load.transform.effect.ImageTransformation;

import java.util.Arrays;
import java.util.List;

/**
 * Serves as the call's control layer, its chronometer tick listener, a countdown listener for the
 * combo button, a surface touch callback and a soft keyboard listener; setCallConfig must run
 * before ticks so spend, guardian and freeCall hold the join values.
 */
public class NertcVoiceView extends BaseControllerView implements Chronometer.OnChronometerTickListener, CountDownManager.Listener, VideoCallSurfaceView.DefTouch, SoftKeyBoardUtil.OnKeyBoardListener {
    @BindView(R.id.btn_mute)
    public ImageView btnMute;
    @BindView(R.id.btn_speaker)
    public ImageView btnSpeaker;
    @BindView(R.id.btn_combo)
    public View btn_combo;

    @BindView(R.id.rv_msg)
    public RecyclerView rvMsg;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.v_glob_anim)
    public GlobalAnimView vGlobAnim;
    @BindView(R.id.avchat_video_time)
    public Chronometer avchatVideoTime;
    @BindView(R.id.iv_gift_select)
    public ImageView giftIv;
    @BindView(R.id.tv_time)
    public TextView timeTv;
    @BindView(R.id.bg_head)
    public ImageView bgHead;
    @BindView(R.id.ll_label)
    public LinearLayout llLabel;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.flag_label_layout)
    public LinearLayout flagLabelLayout;
    @BindView(R.id.charmLayout)
    public LinearLayout charmLayout;
    @BindView(R.id.tv_charm)
    public TextView tvCharm;
    @BindView(R.id.tv_tuhao_label)
    public TextView tvTuhaoLabel;
    @BindView(R.id.ll_level_label)
    public LinearLayout llLevelLabel;
    @BindView(R.id.iv_level_label)
    public ImageView ivLevelLabel;
    @BindView(R.id.inputBar)
    public LinearLayout inputBar;
    @BindView(R.id.functionBar)
    public RelativeLayout functionBar;
    @BindView(R.id.iv_head)
    public HeadImageView ivHead;
    @BindView(R.id.iv_intimacy)
    public ImageView ivIntimacy;
    @BindView(R.id.tv_guard)
    public TextView tvGuard;
    @BindView(R.id.ll_guard)
    public LinearLayout llGuard;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_intimacy_desc)
    public TextView tvIntimacyDesc;
    @BindView(R.id.ll_intimacy)
    public LinearLayout llIntimacy;
    @BindView(R.id.iv_guard)
    public ImageView ivGuard;
    @BindView(R.id.tv_jifen)
    public TextView tvJifen;
    @BindView(R.id.iv_shell)
    public ImageView ivShell;
    @BindView(R.id.ll_shell)
    public LinearLayout llShell;
    @BindView(R.id.tv_shell)
    public TextView tvShell;
    /**
     * Gift offered again by the combo button; null means no combo is active, and the gift shop is
     * opened with it as the preselected gift.
     */
    public GiftChatMsg lastComboGift;
    public AvChatMsgAdapter chatMsgAdapter;
    public SoftKeyBoardUtil softKeyBoardUtil;

    public NertcVoiceView(@NonNull Context context) {
        super(context);
    }

    public NertcVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NertcVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only messages whose cmd is one of these three values are added to the message list; other
     * types may still trigger animations.
     */
    public List<String> showMsgType = Arrays.asList("live_notice", "videotext", "gift");

    @Override
    public int getViewId() {
        return R.layout.view_audio_call_control;
    }

    @Override
    public void init() {
        super.init();
        // The speaker flag is read back from the RTC engine, so a selected speaker button means
        // the speaker is off, while the mute button always starts unselected.
        muteAudio = false;
        muteSpeaker = !NERtcEx.getInstance().isSpeakerphoneOn();
        btnSpeaker.setSelected(muteSpeaker);
        btnMute.setSelected(muteAudio);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvMsg.setLayoutManager(manager);
        chatMsgAdapter = new AvChatMsgAdapter(getContext());
        rvMsg.setAdapter(chatMsgAdapter);
        vGlobAnim.initShellAnim();

        // The context must be an Activity, because the keyboard helper is built from it by a cast.
        softKeyBoardUtil = new SoftKeyBoardUtil((Activity) getContext());
        softKeyBoardUtil.setListener(this);
    }

    @Override
    public void focusSuccess() {

    }

    /**
     * Coins spent so far: starts at the join price and is recalculated on every tick as price
     * times minutes rounded up.
     */
    public int spend;
    public Guardian guardian;

    @Override
    public void setCallConfig(AvCallConfig callConfig) {
        super.setCallConfig(callConfig);
        if (callConfig == null) {
            return;
        }
        UserProfile2 otherUserInfo = callConfig.otherUserInfo;
        JoinInfo joinInfo = callConfig.joinInfo;
        if (joinInfo != null) {
            // Expects otherUserInfo to be present whenever callConfig is non-null, since its
            // fields are read below without a check.
            spend = joinInfo.price;
            guardian = joinInfo.guardian;
            // Guard status 1 marks an active guard; freeCall then starts from the guardian's
            // remaining time in seconds, which is counted down on the guard panel.
            isGuard = guardian != null && guardian.status == 1;
            if (guardian != null) {
                freeCall = guardian.remainTime;
                updateShell(guardian.shellInfo);
            }
        }

        tvNickname.setText(otherUserInfo.nickname);
        if (otherUserInfo.charm != null) {
            tvCharm.setText(getContext().getString(R.string.format_level, otherUserInfo.charm.level));
            charmLayout.setVisibility(VISIBLE);
        }
        if (otherUserInfo.wealthBadge != null) {
            tvTuhaoLabel.setVisibility(VISIBLE);
            // For a guard the badge image plus the bare level number are shown; otherwise only the
            // formatted level text is shown and the image row stays hidden.
            if (isGuard) {
                if (!TextUtils.isEmpty(otherUserInfo.wealthBadge.imageUrl)) {
                    ImageLoader.load(otherUserInfo.wealthBadge.imageUrl, ivLevelLabel);
                    tvTuhaoLabel.setText(String.valueOf(otherUserInfo.wealthBadge.level));
                    llLevelLabel.setVisibility(VISIBLE);
                }
            } else {
                tvTuhaoLabel.setText(getContext().getString(R.string.format_level, otherUserInfo.wealthBadge.level));
            }
        }

        tvGuard.setVisibility(isGuard ? VISIBLE : GONE);
        ImageLoader.load(otherUserInfo.avatar, bgHead, new ImageTransformation());
        ImageLoader.load(otherUserInfo.avatar, ivHead);
    }

    @Override
    public void setPresenter(AvCallPresenter presenter) {

    }

    public int showType = 0;
    /**
     * Seconds of free call time left, shown through TimeUtil.secToTime; only refreshGuardView
     * decreases it, while guardian.remainTime keeps its join value.
     */
    public long freeCall = 0;
    /**
     * Ticks counted since the last panel switch; drives the 30-tick guard and 15-tick intimacy
     * phases of the carousel.
     */
    public int tempInterval = 0;

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Elapsed milliseconds since onUserJoin set the base; mi counts whole 6000 ms periods, so
        // 65,000 ms gives mi = 10.
        long time = SystemClock.elapsedRealtime() - chronometer.getBase();
        int mi = (int) (time / 6000L);
        //计算通话了多久
        if (callConfig != null) {
            JoinInfo joinInfo = callConfig.joinInfo;
            if (joinInfo != null) {

                // Rounds the elapsed time up to started minutes: 65,000 ms gives 1083, then 1.083,
                // then 2, so spend becomes price times 2; any time under one minute but above zero
                // yields 1.
                long testTime = time / 60;
                Double minute = Math.ceil(testTime / 1000.0);
                int spendMinute = (int) Math.ceil(minute);

                spend = joinInfo.price * spendMinute;
            }
            // Integer math: with mi = 10 and a videoRate of 10 the label shows 10; a result of 0
            // leaves the label unchanged.
            int jifen = mi * callConfig.mUserInfo.videoRate / 10;
            if (jifen > 0) {
                tvJifen.setText(getContext().getString(R.string.format_jifen, String.valueOf(jifen)));
            }
        }
        if (controlCallback != null) {
            controlCallback.countTime();
        }
        tempInterval++;
        // An active guard whose join-time remaining time was zero or less stays on the intimacy
        // panel; every other case runs the guard/intimacy carousel.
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
     * Carousel: while showType is 0 each tick refreshes the guard panel and takes one second off
     * freeCall; at tick 30 it switches to the intimacy panel. While showType is 1 nothing changes
     * until tick 15, when it switches back and subtracts 15 at once from freeCall.
     */
    private void setGuardIntimacyCarousel() {
        if (showType == 0) {
            // showType changes before the refresh, so the 30th tick already shows the intimacy
            // panel and does not decrease freeCall.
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
    public void onActivityResume() {
        if (vGlobAnim != null) {
            vGlobAnim.initShellAnim();
        }
    }

    public boolean muteAudio = false;
    public boolean muteSpeaker = false;

    public boolean isGuard = false;

    @OnClick({R.id.btn_endcall, R.id.btn_mute, R.id.btn_speaker, R.id.btn_combo, R.id.btn_gift, R.id.btn_msg, R.id.btn_send, R.id.btn_dice, R.id.ll_guard})
    public void onClick(View view) {
        int id = view.getId();
        // Combo taps are checked before the fast-click filter, so quick repeated taps each send a
        // gift.
        if (id == R.id.btn_combo) {
            sendGift();
            return;
        }
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (id == R.id.btn_msg) {
            showMsgInput();
        } else if (id == R.id.btn_speaker) {
            //扬声器点击
            muteSpeaker = !muteSpeaker;
            btnSpeaker.setSelected(muteSpeaker);
            // The speaker flag is inverted for the engine, because a selected button means the
            // speaker is off.
            NERtcEx.getInstance().setSpeakerphoneOn(!muteSpeaker);
        } else if (id == R.id.btn_mute) {
            muteAudio = !muteAudio;
            btnMute.setSelected(muteAudio);
            NERTCVideoCall.sharedInstance().muteLocalAudio(muteAudio);
        } else if (id == R.id.btn_gift) {
            SessionCustomization avChatCustomization = SessionHelper.getAvChatCustomization();
            if (avChatCustomization != null) {
                if (avChatCustomization.onSendGiftButtonClickListener != null) {
                    // Passes the current combo gift to the gift shop, then stops the countdown and
                    // hides the combo button; hiding also sends the combo-end message and clears
                    // lastComboGift.
                    avChatCustomization.onSendGiftButtonClickListener.onClick(getContext(), callConfig.otherUserInfo.userId, lastComboGift, MsgUserInfo.fromUserInfo(callConfig.otherUserInfo), giftShopListener);
                    CountDownManager.getInstance().removeListener(this);
                    setComboBtnVisibility(GONE);
                }
            }
        } else if (id == R.id.btn_send) {
            String content = etInput.getText().toString();
            // Only a completely empty text is ignored; whitespace-only input is sent.
            if ("".equals(content)) {
                return;
            }
            if (callConfig != null && callConfig.otherUserInfo != null && callConfig.mUserInfo != null) {
                BaseCustomMsg customMsg = NimCustomMsgManager.sendVideoTextMessage(callConfig.otherUserInfo.userId, content, callConfig.mUserInfo);
                addMsgData(customMsg);
                etInput.getText().clear();
            }
        } else if (id == R.id.btn_endcall) {
            if (controlCallback != null) {
                controlCallback.closeActivity();
            }
        } else if (id == R.id.ll_guard) {
            //守护点击
            if (!isGuard && callConfig.otherUserInfo != null) {
                GuardUtils.requestGuardCondition((Activity) getContext(), callConfig.otherUserInfo.userId);
            }
        } else if (id == R.id.btn_dice) {
            controlCallback.getDice();
        }
    }

    @Override
    public void onCallEstablished() {

    }

    @Override
    public void onUserJoin(String uid) {
        if (avchatVideoTime == null) {
            return;
        }
        avchatVideoTime.setOnChronometerTickListener(this);
        // Counting starts at the moment the other user joins; a later call resets the base and
        // restarts the count from zero.
        avchatVideoTime.setBase(SystemClock.elapsedRealtime());
        avchatVideoTime.start();
    }

    @Override
    public void sendDice(String content) {
        BaseCustomMsg customMsg = NimCustomMsgManager.sendVideoDiceMsg(callConfig.otherUserInfo.userId, content, callConfig.mUserInfo);
        addMsgData(customMsg);
    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (avchatVideoTime != null) {
            // Stops ticks and unregisters listeners, and clearing controlCallback makes later tick
            // and click handling skip the callbacks.
            avchatVideoTime.stop();
        }
        if (softKeyBoardUtil != null) {
            softKeyBoardUtil.setListener(null);
        }
        CountDownManager.getInstance().removeListener(this);
        controlCallback = null;
    }

    @Override
    public void onNewNotification(BaseCustomMsg baseCustomMsg) {
        if (baseCustomMsg == null) {
            return;
        }
        // Listing and animation are decided separately, so a gift message can be added to the list
        // and also animated.
        if (showMsgType.contains(baseCustomMsg.cmd)) {
            addMsgData(baseCustomMsg);
        }
        if (baseCustomMsg instanceof GiftChatMsg) {
            showGiftMsgAnim((GiftChatMsg) baseCustomMsg);
        } else if (baseCustomMsg instanceof GiftPrizeMsg) {
            addGiftPrizeMsg((GiftPrizeMsg) baseCustomMsg);
        } else if (baseCustomMsg instanceof GiftBarrageMsg) {
            addBarrageModel(((GiftBarrageMsg) baseCustomMsg).barrage);
        } else if (baseCustomMsg instanceof BarrageMsg) {
            addBarrageModel(((BarrageMsg) baseCustomMsg).barrage);
        } else if (baseCustomMsg instanceof UpdateguardscoreMsg) {
            updateGuardScore(((UpdateguardscoreMsg) baseCustomMsg).guardscore);
        } else if (baseCustomMsg instanceof UpdateShellMsg) {
            updateShell(((UpdateShellMsg) baseCustomMsg).shellInfo);
        }
    }

    private void updateShell(final ChatShellInfo shellInfo) {
        if (llShell == null) {
            return;
        }
        // A missing shell or a shell without an icon (or with an icon of no height) hides the whole
        // shell row.
        if (shellInfo == null || shellInfo.icon == null || shellInfo.icon.height == 0) {
            llShell.setVisibility(View.GONE);
            return;
        }

        llShell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShellNavigator router = ShellNavigatorProvider.getNavigator();
                if (router != null) {
                    // Opens the shell's location through the navigator only when a navigator is
                    // registered.
                    router.open(((Activity) getContext()), shellInfo.locationUrl);
                }
            }
        });
        tvShell.setText(shellInfo.text);
        IconInfo icon = shellInfo.icon;
        ViewGroup.LayoutParams params = ivShell.getLayoutParams();
        // Scales the icon to a 14 dp height while keeping its aspect ratio; a 60 by 30 icon gets a
        // width of twice dp2px(14), and multiplying before dividing keeps integer precision.
        params.width = icon.width * ScreenUtils.dp2px(14) / icon.height;
        params.height = ScreenUtils.dp2px(14);
        ivShell.setLayoutParams(params);
        ImageLoader.load(icon.url, ivShell);
        llShell.setVisibility(View.VISIBLE);
    }

    private void updateGuardScore(int score) {
        if (guardian != null) {
            // Stores the new score on the guardian so the intimacy panel shows it on its next
            // refresh as well as now.
            guardian.score = score;
            tvIntimacyDesc.setText(String.valueOf(guardian.score));
        }
    }

    /**
     * time is the number of seconds to subtract from freeCall when the guard panel is shown;
     * isRefreshIntimacy selects unconditional visibility changes on the intimacy side, while the
     * guard side only changes views when the guard panel is hidden.
     */
    private void refreshGuardView(int time, boolean isRefreshIntimacy) {
        if (showType == 0) {
            ivGuard.setImageResource(isGuard ? R.drawable.avchat_guard : R.drawable.avchat_guard_n);
            tvDesc.setVisibility(isGuard ? VISIBLE : GONE);
            // freeCall is decreased even for a non-guard, whose countdown text is hidden.
            freeCall -= time;
            tvDesc.setText(String.valueOf(TimeUtil.secToTime((int) freeCall)));
            // Both branches end with the guard panel visible and the intimacy panel hidden, and
            // nothing changes when the guard panel is already visible.
            if (llGuard.getVisibility() == View.GONE) {
                if (isRefreshIntimacy) {
                    llGuard.setVisibility(View.VISIBLE);
                    llIntimacy.setVisibility(View.GONE);
                } else {
                    if (llGuard.getVisibility() == View.GONE) {
                        llGuard.setVisibility(View.VISIBLE);
                    }
                    if (llIntimacy.getVisibility() == View.VISIBLE) {
                        llIntimacy.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            if (guardian != null) {
                tvIntimacyDesc.setText(String.valueOf(guardian.score));
            }
            if (isRefreshIntimacy) {
                llGuard.setVisibility(View.GONE);
                llIntimacy.setVisibility(View.VISIBLE);
            } else {
                if (llGuard.getVisibility() == View.VISIBLE) {
                    llGuard.setVisibility(View.GONE);
                }
                if (llIntimacy.getVisibility() == View.GONE) {
                    llIntimacy.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void addBarrageModel(BarrageInfo barrage) {
        if (vGlobAnim != null) {
            vGlobAnim.addBarrageAnim(barrage);
        }
    }

    private void addGiftPrizeMsg(GiftPrizeMsg msg) {
        if (vGlobAnim != null) {
            vGlobAnim.addGiftPrizeAnim(msg);
        }
    }

    private void addMsgData(BaseCustomMsg data) {
        if (chatMsgAdapter == null) {
            return;
        }
        chatMsgAdapter.addData(data);
        // Scrolls to the newest message only once the list holds more than four items.
        if (chatMsgAdapter.getItemCount() > 4) {
            rvMsg.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
        }
    }

    private void showGiftMsgAnim(GiftChatMsg msg) {
        if (vGlobAnim != null) {
            vGlobAnim.showGiftAnim(msg);
        }
    }


    /**
     * Swaps the function bar for the input bar and opens the keyboard; keyBoardHide swaps them
     * back.
     */
    private void showMsgInput() {
        etInput.requestFocus();
        inputBar.setVisibility(View.VISIBLE);
        functionBar.setVisibility(View.GONE);
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etInput, 0);
    }
    //////礼物

    public int combo;

    /**
     * With no combo gift the button is always hidden. Showing it copies the gift's multi_amount
     * into combo; hiding it sends the combo-end message, clears the gift and resets combo to 1.
     */
    private void setComboBtnVisibility(int visibility) {
        if (lastComboGift == null) {
            btn_combo.setVisibility(GONE);
            return;
        }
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

    /**
     * Checks and deducts the price from the locally stored wallet before sending: with 100 gold
     * and a price of 30 the wallet keeps 70, combo goes for example from 3 to 4 and that amount is
     * sent. Too little gold shows a tip and sends nothing.
     */
    private void sendGift() {
        if (lastComboGift != null) {
            WalletInfo wallet = WalletManager.getWalletInfo();
            int gold = wallet.gold;
            int goldNeed = lastComboGift.info.gift.price;

            if (gold < goldNeed) {
                CallTipManager.getInstance().showTip(getContext().getString(R.string.gold_not_enough), "sendgift", "call");
                return;
            }
            wallet.gold = gold - goldNeed;
            WalletManager.saveWalletInfo(wallet);
            ++combo;
            lastComboGift.multi_amount = combo;
            NimCustomMsgManager.sendGiftMsg(lastComboGift, "call", SessionTypeEnum.P2P);
            // Restarts the shared countdown so each tap extends how long the combo button stays
            // visible.
            CountDownManager.getInstance().start();
            addMsgData(lastComboGift);
            showGiftMsgAnim(lastComboGift);
        }
    }

    @Override
    public void onCountDownTicks(long millis) {
        // Shows the remaining milliseconds exactly as received from the countdown.
        timeTv.setText(String.valueOf(millis));
    }

    @Override
    public void onCountDownFinish() {
        setComboBtnVisibility(GONE);
    }

    public GiftShopListener giftShopListener = new GiftShopListener() {
        @Override
        public int getSpend() {
            Log.e("GiftShopListener spend", "" + spend);
            // Gives the gift shop the current spend: the join price before the first tick, and the
            // per-minute total after it.
            return spend;
        }

        /**
         * 礼物展示被关闭时，消息回调
         */
        @Override
        public void onGiftDismiss(GiftChatMsg msg) {
            // Registers for countdown events before the combo button appears, so onCountDownFinish
            // can hide it later.
            CountDownManager.getInstance().addListener(NertcVoiceView.this);
            lastComboGift = msg;
            setComboBtnVisibility(VISIBLE);
        }

        /**
         * 通过礼物选择组件发送了一个礼物消息
         */
        @Override
        public void onSendGiftMsg(GiftChatMsg msg) {
            // A null message is ignored; otherwise it becomes the combo gift and is listed and
            // animated at once.
            if (msg == null) return;
            lastComboGift = msg;
            addMsgData(lastComboGift);
            showGiftMsgAnim(lastComboGift);
        }
    };


    @Override
    public void hideInputMethod() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }

    @Override
    public void keyBoardShow(int height) {
        MarginLayoutParams inputBarParams = (MarginLayoutParams) inputBar.getLayoutParams();
        // Lifts the input bar by the keyboard height and keeps the message list 50 dp above it.
        inputBarParams.bottomMargin = height;
        inputBar.setLayoutParams(inputBarParams);

        MarginLayoutParams msgListParams = (MarginLayoutParams) rvMsg.getLayoutParams();
        msgListParams.bottomMargin = height + ScreenUtils.dp2px(getContext(), 50);
        rvMsg.setLayoutParams(msgListParams);
    }

    @Override
    public void keyBoardHide(int height) {
        inputBar.setVisibility(GONE);
        functionBar.setVisibility(VISIBLE);

        MarginLayoutParams msgListParams = (MarginLayoutParams) rvMsg.getLayoutParams();
        // Puts the message list back 50 dp from the bottom after the input bar is hidden.
        msgListParams.bottomMargin = ScreenUtils.dp2px(getContext(), 50);
        rvMsg.setLayoutParams(msgListParams);
    }
}
