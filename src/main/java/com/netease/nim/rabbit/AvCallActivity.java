/*
 * Runs one audio or video call screen, either an outgoing call opened by startCallOther or an
 * incoming one opened by the observer from observeIncomingCall. init reads the intent into
 * callConfig, plays a ring tone, announces the scene and asks the presenter for the peer's
 * profile. getOtherUserSuccess then starts the call (outgoing) or fetches the session (incoming),
 * and both paths reach initPreView, which builds the pre-call panel. The first onUserJoin swaps
 * that panel for a controller view. From then on the presenter drives the screen through callbacks
 * that share callConfig as the call state, and finish and onDestroy clear the global chatting flag
 * and the observers.
 */
package com.netease.nim.rabbit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chat.peita.R;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.avchat.AVChatProfile;
import com.netease.nim.demo.avchat.AVChatSoundPlayer;
import com.netease.nim.demo.avchat.constant.CallStateEnum;
import com.netease.nim.demo.notification.NimNotification;
import com.netease.nim.rabbit.callback.AvCallControlCallback;
import com.netease.nim.rabbit.callback.AvPreCallback;
import com.netease.nim.rabbit.mvp.AvCallMvpView;
import com.netease.nim.rabbit.mvp.presenter.AvCallPresenter;
import com.netease.nim.rabbit.pop.PopCallDialog1;
import com.netease.nim.rabbit.view.AudioCallControllerView;
import com.netease.nim.rabbit.view.AvCallGuardPreView;
import com.netease.nim.rabbit.view.AvCallPreView;
import com.netease.nim.rabbit.view.AvCallVideoPreView;
import com.netease.nim.rabbit.view.AvController;
import com.netease.nim.rabbit.view.BaseAvPreView;
import com.netease.nim.rabbit.view.BaseControllerView;
import com.netease.nim.rabbit.view.VideoCallControlView;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.AvCountDownMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.EndCallTipsMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.EndcallMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.FaceCheckMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.SceneEnum;
import com.netease.nim.uikit.rabbit.custommsg.msg.SceneMsg;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.apppublicmodule.AvCountDownDialog;
import com.dalretec.modellib.data.model.Guardian;
import com.dalretec.modellib.data.model.JoinInfo;

import lib.base.common.AppContextHolder;
import app.base.lib.util.PermissionHelper;
import app.base.common.util.StatusBarHelper;
import app.base.common.util.ToastUtils;
import app.module.common.CallTipManager;
import app.model.data.api.UserApi2;
import app.data.realm.UserCache;
import app.data.model.AppConfig;
import app.data.model.TitleText;
import app.data.model.UserProfile2;
import app.biz.core.track.PageTracker;

public class AvCallActivity extends BaseActivity implements AvPreCallback, AvCallMvpView, AvCallControlCallback {

  /**
   * flPre hosts the pre-call panel and flContent the in-call controller; the countdown views show
   * the balance tips driven by showCountDownTips and dealCountDownTips.
   */
  @BindView(R.id.fl_pre)
  public FrameLayout flPre;
  @BindView(R.id.fl_content)
  public FrameLayout flContent;
  @BindView(R.id.tv_countdown)
  public TextView tvCountdown;
  @BindView(R.id.tv_countdown_tips)
  public TextView tvCountdownTips;
  @BindView(R.id.iv_charge)
  public ImageView ivCharge;
  @BindView(R.id.rl_countdown_tips)
  public RelativeLayout rl_countdown_tips;
  //业务逻辑
  public AvCallConfig callConfig;
  /**
   * Created in init and left null if init fails before that step, so several callbacks check it
   * first.
   */
  public AvCallPresenter presenter;
  /**
   * Picked in initPreView, then destroyed and removed by onCalling once the peer joins.
   */
  public BaseAvPreView avPreView;
  public NimNotification notifier;
  /**
   * Stays null until the first onUserJoin, so callbacks that can arrive earlier check it first.
   */
  public BaseControllerView controllerView;
  /**
   * Set by finish; after that no calling notification is raised and notifications are no longer
   * passed to the controller.
   */
  public boolean isDestroy = false;
  /**
   * Set through setOtherHangUp; for close codes 0 and 2 it decides which toast closeSessions
   * shows.
   */
  public boolean otherHangUp = false;
  public boolean verifyFace = false; //是否需要开启女用户真人验证
  /**
   * Tip text from getFacePop; showTipForNoFace shows nothing while it is null.
   */
  public TitleText callPop;
  public PopCallDialog1 callNoFaceDialog;
  /**
   * Latest countdown message for this channel, consumed one step per countTime tick.
   */
  public EndCallTipsMsg callTipsMsg;
  /**
   * Number of ticks the second tip stays visible after the countdown hits zero; showCountDownTips
   * resets it to 3.
   */
  public int chargeTipsTime;
  @SuppressLint("HandlerLeak")
  public Handler noFaceHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      int time = msg.what;
      if (time > 0) {
        time--;
        if (callNoFaceDialog != null) {
          callNoFaceDialog.setTitle("温馨提示 (" + time + "s)");
        }
        noFaceHandler.sendEmptyMessageDelayed(time, 1000);
      } else if (time == 0) {
        callNoFaceDialog.dismiss();
      }
    }
  };


  /** Places a call (callType: an AVChatType value) to account with the server's join info. */
  public static void startCallOther(Context context, JoinInfo joinInfo, String account, int callType) {
    // KEY_IN_CALLING false marks the outgoing path in init; the join info and the call type travel
    // as extras.
    Intent intent = new Intent(context, AvCallActivity.class);
    intent.putExtra("KEY_JOIN_INFO", joinInfo);
    intent.putExtra("KEY_ACCOUNT", account);
    intent.putExtra("KEY_IN_CALLING", false);
    intent.putExtra("KEY_CALL_TYPE", callType);
    context.startActivity(intent);
  }

  /** Shows this screen for every incoming call; set up once when the app starts. */
  public static void observeIncomingCall(final Context context) {
    // The whole incoming call data is passed as KEY_CALL_CONFIG. NEW_TASK is needed because the
    // stored context need not be an Activity.
    AVChatManager.getInstance().observeIncomingCall(new Observer<AVChatData>() {
      @Override
      public void onEvent(AVChatData data) {
        Intent intent = new Intent(context, AvCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_IN_CALLING", true);
        intent.putExtra("KEY_CALL_CONFIG", data);
        context.startActivity(intent);
      }
    }, true);
  }

  /**
   * Raised from onStop so the ongoing call stays reachable, and skipped once finish has run;
   * onResume and onDestroy cancel it.
   */
  private void activeCallingNotifier() {
    if (notifier != null && !isDestroy) {
      notifier.activeCallingNotification(true, null);
    }
  }

  private void cancelCallingNotifier() {
    if (notifier != null) {
      notifier.activeCallingNotification(false, null);
    }
  }

  /**
   * Used only by callTimeout, when an incoming call rang out unanswered.
   */
  private void activeMissCallNotifier() {
    if (notifier != null) {
      notifier.activeMissCallNotification(true);
    }
  }

  @Override
  public void init() {

    try {
      callConfig = new AvCallConfig();
      callConfig.isIncomingCall = getIntent().getBooleanExtra("KEY_IN_CALLING", false);
      // A call already marked cancelled closes the screen before the global chatting flag is set.
      if (AVChatProfile.getInstance().isCancel()) {
        finish();
        return;
      }
      AVChatProfile.getInstance().setAVChatting(true);

      if (callConfig.isIncomingCall) {
        parseIncomingIntent();
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
      } else {
        // Only outgoing calls carry join info up front; incoming calls receive it later in
        // getSessionSuccess.
        callConfig.joinInfo = (JoinInfo) getIntent().getSerializableExtra("KEY_JOIN_INFO");
        parseOutgoingIntent();
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.OUT_CALL);
      }

      sendSceneMsg(true);

      callConfig.mUserInfo = UserApi2.getCurrentUser();
      presenter = new AvCallPresenter(this);
      // Registered with the incoming flag, and unregistered with the same flag in onDestroy.
      presenter.registerNetCallObserver(true, callConfig.isIncomingCall);

      // The peer is the caller on incoming calls and the called account on outgoing ones; the
      // result comes back in getOtherUserSuccess or getOtherUserFailed.
      presenter.getOtherUserInfo(callConfig.isIncomingCall ? callConfig.callId : callConfig.calledId);

      presenter.getFacePop();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Runs even after the cancelled early return or an exception. faceAnalyze "1" turns on the
      // face checks in countTime. With no beauty config the defaults stay mute=false and
      // open=true, while a value other than "1" or "-1" sets both to false.
      AppConfig appConfig = UserCache.getInstance().getAppConfig();
      if (appConfig != null) {
        verifyFace = "1".equals(appConfig.faceAnalyze);
      }
      boolean muteBeauty = false;
      boolean openBeauty = true;
      if (appConfig != null && appConfig.beauty != null) {
        muteBeauty = "-1".equals(appConfig.beauty.defaultValue);//1：默认开启 -1：默认美颜无效果
        openBeauty = "1".equals(appConfig.beauty.defaultValue);
      }
      // Skipped when init stopped before the presenter was created, for example on the cancelled
      // path.
      if (presenter != null) {
        presenter.setMuteBeauty(muteBeauty);
        presenter.setOpenBeauty(openBeauty);
      }
    }
  }

  //发送消息
  public void sendSceneMsg(boolean enter) {
    SceneMsg msg = new SceneMsg();
    // Any call type other than video, including the -1 default for a missing extra, is announced
    // as audio; sent with true from init and with false from onDestroy.
    SceneEnum scene = (callConfig.callType == AVChatType.VIDEO.getValue() ? SceneEnum.VIDEO : SceneEnum.AUDIO);
    msg.scene = scene.getValue();
    msg.cmd = enter ? "ENTER_SCENE" : "QUIT_SCENE";
    NimCustomMsgManager.sendSceneMessage(msg);
  }

  //初始化界面
  @Override
  public void initView() {
  }

  private void initPreView() {

    // Needs both the join info and the peer profile; outgoing calls reach this after the profile
    // arrives, incoming ones after the session arrives.
    if (callConfig.joinInfo == null || callConfig.otherUserInfo == null) {
      finish();
      return;
    }

    notifier = new NimNotification(this);
    // The notification is keyed by the peer's account, the same choice as in init.
    notifier.init(callConfig.isIncomingCall ? callConfig.callId : callConfig.calledId);
    flPre.removeAllViews();
    //守护
    Guardian guardian = callConfig.joinInfo.guardian;
    // An active guardian (status 1) takes priority over a preview video, and the plain preview is
    // the fallback.
    if (guardian != null && guardian.status == 1) {
      avPreView = new AvCallGuardPreView(this);
    } else if (!TextUtils.isEmpty(callConfig.joinInfo.videoUrl)) {
      avPreView = new AvCallVideoPreView(this);
    } else {
      avPreView = new AvCallPreView(this);
    }

    avPreView.setCallback(this);
    avPreView.setIncomingCall(callConfig.isIncomingCall);
    flPre.addView(avPreView);
    avPreView.setData(callConfig);
  }

  private void onCalling() {
    // Start time in whole seconds since the epoch, recorded when the controller is first built.
    callConfig.startTime = System.currentTimeMillis() / 1000;
    if (callConfig.callType == AVChatType.VIDEO.getValue()) {
      controllerView = new VideoCallControlView(this);
    } else {
      controllerView = new AudioCallControllerView(this);
    }
    controllerView.setCallConfig(callConfig);
    controllerView.setControlCallback(this);
    flContent.addView(controllerView);
    controllerView.setPresenter(presenter);
    // The pre-call panel is torn down and its container hidden because the controller now owns the
    // screen.
    avPreView.destroyView();
    flPre.removeAllViews();
    flPre.setVisibility(View.GONE);
  }

  private void parseIncomingIntent() {
    AVChatData avChatData = (AVChatData) getIntent().getSerializableExtra("KEY_CALL_CONFIG");
    // On incoming calls the peer is the caller, the local account is the one called, and the chat
    // id is known at once; outgoing calls only learn it in startCallSuccess.
    callConfig.callType = avChatData.getChatType().getValue();
    callConfig.callId = avChatData.getAccount();
    callConfig.calledId = DemoCache.getAccount();
    callConfig.chatId = avChatData.getChatId();
    AVChatProfile.getInstance().setChatId(avChatData.getChatId());
  }

  private void parseOutgoingIntent() {
    callConfig.calledId = getIntent().getStringExtra("KEY_ACCOUNT");
    callConfig.callId = DemoCache.getAccount();
    // Falls back to -1 when the extra is missing.
    callConfig.callType = getIntent().getIntExtra("KEY_CALL_TYPE", -1);
  }

  private void showTipsAndFinish(String tips) {
    ToastUtils.show(tips);
    finish();

  }

  //region AvPreCallback
  @Override
  public void acceptInvite() {
    PermissionHelper.requestCallPermissions(this, new PermissionHelper.PermissionCallback() {
      @Override
      public void onRequestSuccess() {

      }
    });
    // Accepting runs sessionVerify, then sessionVerifySuccess calls accept, and acceptSuccess
    // marks the call established.
    if (presenter != null) {
      presenter.sessionVerify(callConfig.callId, callConfig.calledId, String.valueOf(callConfig.chatId), callConfig.getStreamType());
    }
  }

  @Override
  public void sessionVerifySuccess(JoinInfo joinInfo) {
    presenter.accept(callConfig.chatId);
  }

  @Override
  public void acceptInviteFailed(String msg) {
    showTipsAndFinish(msg);
  }

  @Override
  public void acceptSuccess() {
    callConfig.isCallEstablish = true;
  }

  @Override
  public void refuseInvite() {
    if (presenter != null) {
      // Hangs up with the fixed code and reason shown; the screen closes even without a presenter.
      presenter.onHangUp(2, null, "reject", callConfig.chatId);
    }
    finish();
  }

  @Override
  public void focusSuccess() {
    controllerView.focusSuccess();
  }

  @Override
  public void cancelCall() {
    if (presenter != null) {
      presenter.onHangUp(20, null, "caller_hangup", callConfig.chatId);
    }
    finish();
  }

  //endregion
  //region AvControlCallback
  @Override
  public void callOutFaceSuccess() {
    closeActivity();
  }

  @Override
  public void callTimeout() {
    // An incoming call that times out only raises a missed-call notification, while an outgoing
    // one reports the timeout through the presenter; the ring stops in both cases.
    if (callConfig.isIncomingCall) {
      activeMissCallNotifier();
    } else {
      presenter.onHangUp(19, null, "timeout", callConfig.chatId);
    }
    AVChatSoundPlayer.instance().stop();
    finish();

  }

  @Override
  public void getDice() {
    presenter.getCallDice();
  }

  @Override
  public void getDiceSuccess(String msg) {
    controllerView.sendDice(msg);
  }

  @Override
  public void facePopCall(TitleText facePop) {
    callPop = facePop;
  }

  @Override
  public void showTipForNoFace() {
    if (callPop == null) {
      return;
    }
    PopCallDialog1
        .build(getMContext(), 0, false)
        .setTitle(callPop.title)
        .setContent(callPop.copywriting)
        .setButton("知道了", null)
        .show(flContent);
  }

  @Override
  public void agreeCall() {
    callConfig.isCallEstablish = true;
  }

  @Override
  public void peerVideoOn() {
    if (controllerView != null) {
      controllerView.peerVideoOn();
    }

  }

  @Override
  public void peerVideoOff() {
    if (controllerView != null) {
      controllerView.peerVideoOff();
    }

  }

  @Override
  public void onUserJoin(String account) {
    // The first join builds the controller; later joins reuse it.
    if (controllerView == null) {
      onCalling();
    }
    controllerView.onUserJoin(account);
  }

  @Override
  public void onCallEstablished() {
    callConfig.isCallEstablish = true;
    if (controllerView != null) {
      controllerView.onCallEstablished();
    }
  }

  @Override
  public void sendTipToMan() {
    // Sends the peer id, the chat id and the tick count as strings.
    presenter.faceTipMan(callConfig.otherUserInfo.userId, String.valueOf(callConfig.chatId), String.valueOf(callConfig.callTime));
  }

  @Override
  public void countTime() {
    callConfig.callTime++;
    // Face checks fire on tick 1 and on ticks 10, 20, 30, 40 and 50, the multiples of 10 below 60,
    // and only when verifyFace is on. Only a local user with gender 2 who did not place the call
    // is checked: with video open the presenter is told to verify, otherwise callVerifyFalse runs.
    if ((callConfig.callTime == 1 || (callConfig.callTime % 10 == 0 && callConfig.callTime < 60)) && verifyFace) {
      if (callConfig.mUserInfo.gender == 2 && !callConfig.callId.equals(callConfig.mUserInfo.userId)) {
        if (controllerView.isOpenVideo()) {
          presenter.isNeedFaceVerify = true;
        } else {
          presenter.callVerifyFalse();
        }
      }
    }
    dealCountDownTips();
    if (presenter != null) {
      presenter.takeSnapShot();
    }
  }

  /**
   * Trace with times 3: the next ticks show 2, 1 and 0. On the tick after that a status of "1"
   * shows tips_two for three ticks and then hides the tips, while any other status shows the
   * gold_not_enough tip and hangs up.
   */
  private void dealCountDownTips() {
    if (this.callTipsMsg == null) {
      return;
    }
    if (this.callTipsMsg.times > 0) {
      callTipsMsg.times--;
      tvCountdown.setText(String.valueOf(callTipsMsg.times));
      tvCountdown.setVisibility(View.VISIBLE);
    } else {
      if ("1".equals(callTipsMsg.status)) {
        if (chargeTipsTime > 0) {
          chargeTipsTime--;
          tvCountdown.setVisibility(View.GONE);
          ivCharge.setVisibility(View.VISIBLE);
          tvCountdownTips.setText(callTipsMsg.tips_two);
        } else {
          if (rl_countdown_tips.getVisibility() == View.VISIBLE) {
            ivCharge.setVisibility(View.GONE);
            rl_countdown_tips.setVisibility(View.GONE);
          }
        }
      } else {
        CallTipManager.getInstance().showTip(AppContextHolder.getContext().getString(com.netease.nim.demo.R.string.gold_not_enough), null, "call");
        closeActivity();
      }
    }
  }

  @Override
  public void startCallSuccess(AVChatData data) {
    // Outgoing calls learn their chat id here, and it is stored in the shared profile as well.
    callConfig.chatId = data.getChatId();
    AVChatProfile.getInstance().setChatId(data.getChatId());
  }

  @Override
  public void startCallFailed(String msg) {
    showTipsAndFinish(msg);
  }

  @Override
  public void closeActivity() {
    // Hangs up through the presenter with the local user id instead of calling finish here.
    presenter.onHangUpDo(2, callConfig.mUserInfo.userId, "success", callConfig.chatId);
  }

  @Override
  public void attention(String uid) {
    presenter.focus(uid);
  }

  /**
   * Maps the close code to a toast; unknown codes show nothing, and every code ends with finish.
   */
  @Override
  public void closeSessions(int response) {
    // 聊天结束
    switch (response) {
      case 0:
      case 2:
        if (otherHangUp) {
          Toast.makeText(this, com.netease.nim.demo.R.string.avchat_invalid_channel_id, Toast.LENGTH_LONG).show();
        } else {
          Toast.makeText(this, com.netease.nim.demo.R.string.avchat_call_finish, Toast.LENGTH_LONG).show();
        }
        break;
      case 4:
      case 8:
      case 10:
        Toast.makeText(this, com.netease.nim.demo.R.string.avchat_net_error_then_quit, Toast.LENGTH_LONG).show();
        break;
      case 6:
        Toast.makeText(this, com.netease.nim.demo.R.string.avchat_peer_busy, Toast.LENGTH_SHORT).show();
        break;
      case 12:
        Toast.makeText(this, com.netease.nim.demo.R.string.avchat_local_protocol_low_version, Toast.LENGTH_SHORT).show();
        break;
      case 13:
        Toast.makeText(this, com.netease.nim.demo.R.string.avchat_peer_protocol_low_version, Toast.LENGTH_SHORT).show();
        break;
      case 14:
        Toast.makeText(this, com.netease.nim.demo.R.string.avchat_invalid_channel_id, Toast.LENGTH_LONG).show();
        break;
      case 21:
        Toast.makeText(this, com.netease.nim.demo.R.string.avchat_local_call_busy, Toast.LENGTH_SHORT).show();
        break;
      default:
        break;
    }
    finish();
  }

  @Override
  public void getSessionFailed(String msg) {
    showTipsAndFinish(msg);
  }

  @Override
  public void getSessionSuccess(JoinInfo joinInfo) {
    // On incoming calls the preview is built only once the session's join info arrives.
    callConfig.joinInfo = joinInfo;
    initPreView();
  }

  @Override
  public void getOtherUserFailed(String msg) {
    showTipsAndFinish(msg);
  }

  @Override
  public void getOtherUserSuccess(UserProfile2 userProfile) {
    callConfig.otherUserInfo = userProfile;
    // Incoming calls fetch the session first, so the preview waits for getSessionSuccess; outgoing
    // calls start ringing and build the preview at once with the join info from the intent.
    if (callConfig.isIncomingCall) {
      presenter.session(callConfig.callId, callConfig.calledId, String.valueOf(callConfig.chatId), callConfig.getStreamType());
    } else {
      presenter.startCall(callConfig.calledId, AVChatType.typeOfValue(callConfig.callType));
      initPreView();
    }

  }

  @Override
  public void setOtherHangUp(boolean otherHangUp) {
    this.otherHangUp = otherHangUp;
  }
  //endregion


  @Override
  public AvCallConfig getCallConfig() {
    // Before init this returns a fresh empty config, so changes made to it are not kept.
    return callConfig == null ? new AvCallConfig() : callConfig;
  }

  @Override
  public void onTipMsg(String msg) {
    ToastUtils.show(msg);
  }

  @Override
  public void onTipMsg(int msgId) {
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public boolean showTitleBar() {
    return false;
  }

  @Override
  public int getContentViewId() {
    // Set up before the layout inflates: transparent status bar, light text and lock-screen flags.
    isStatusBarTextBlack = false;
    StatusBarHelper.setTransparent(this);
    dismissKeyguard();
    return com.netease.nim.demo.R.layout.activity_av_call;
  }

  private void dismissKeyguard() {
    // Lets the call screen show over the lock screen, wake the device and keep the screen on.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  public void onDestroy() {
    // Exceptions are caught so that super.onDestroy still runs.
    try {
      sendSceneMsg(false);
      // Chooses the RTC state to close from the same call type used for the scene message.
      AvController.getInstance().closeRtc(callConfig.callType == AVChatType.VIDEO.getValue() ? CallStateEnum.VIDEO : CallStateEnum.AUDIO);
      AVChatProfile.getInstance().setAVChatting(false);
      PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LAST_COMBO_GIFT);//释放连发礼物状态
      cancelCallingNotifier();
      noFaceHandler.removeCallbacksAndMessages(null);
      if (presenter != null) {
        presenter.registerNetCallObserver(false, callConfig.isIncomingCall);
        presenter.detachView();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onDestroy();
  }

  @Override
  public void finish() {
    // When the call was established, the end-of-call screen opens with the same config.
    isDestroy = true;
    AVChatProfile.getInstance().setAVChatting(false);
    if (callConfig != null && callConfig.isCallEstablish) {
      AvEndCallActivity.start(this, callConfig);
    }
    super.finish();
  }

  //region 生命周期
  @Override
  public void onResume() {
    super.onResume();
    if (controllerView != null) {
      controllerView.onActivityResume();
    }
    PageTracker.getInstance().setPage("av_team", null);
    cancelCallingNotifier();
    // FLAG_SECURE keeps the call out of screenshots and recents thumbnails.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
  }

  @Override
  public void onStop() {
    super.onStop();
    if (controllerView != null) {
      controllerView.onActivityStop();
    }
    PageTracker.getInstance().setPage("none", null);
    activeCallingNotifier();
  }
  //endregion

  @Override
  public void onBackPressed() {
    // Back is consumed without closing the screen; it presses the end-call button only for a user
    // whose gender is not 1 and who did not place the call.
    if (callConfig.mUserInfo.gender != 1 && !callConfig.mUserInfo.userId.equals(callConfig.callId)) {
      final View btnEndCall = findViewById(com.netease.nim.demo.R.id.btn_endcall);
      if (btnEndCall != null) {
        btnEndCall.performClick();
      }
    }

  }

  @Override
  public void onNewNotification(BaseCustomMsg msg) {
    // The first three message kinds return without being forwarded, while FaceCheckMsg and all
    // others reach the controller unless the screen is finishing.
    if (msg == null) return;
    if (msg instanceof AvCountDownMsg) {
      AvCountDownMsg avCountDownMsg = (AvCountDownMsg) msg;
      // Only countdowns for this channel are shown; dialog result 1 hangs up.
      if (callConfig.chatId == avCountDownMsg.channelid) {
        AvCountDownDialog.show(this, avCountDownMsg.content, avCountDownMsg.time, avCountDownMsg.button, new BaseDialogFragment.ResultListener() {
          @Override
          public void onDialogResult(int resultCode, Intent intent) {
            if (resultCode == 1) {
              closeActivity();
            }
          }
        });
      }
      return;
    } else if ("endcall".equals(msg.cmd)) {
      EndcallMsg endcallMsg = (EndcallMsg) msg;
      // Code 501 shows the gold_not_enough tip and hangs up; any other code only shows its text,
      // if it has one.
      if (endcallMsg.code == 501) {
        CallTipManager.getInstance().showTip(AppContextHolder.getContext().getString(com.netease.nim.demo.R.string.gold_not_enough), null, "call");
        closeActivity();
      } else {
        if (!TextUtils.isEmpty(endcallMsg.msg)) {
          ToastUtils.show(endcallMsg.msg);
        }
      }
      return;
    } else if ("call_count_down".equals(msg.cmd)) {
      EndCallTipsMsg countDownMsg = (EndCallTipsMsg) msg;
      if (callConfig.chatId == countDownMsg.channelid) {
        showCountDownTips(countDownMsg);
      }
      return;
    } else if (msg instanceof FaceCheckMsg) {
      // The dialog starts at 5 seconds, and its first button hangs up through callFaceOut with the
      // current tick count; noFaceHandler counts the title down and dismisses it.
      callNoFaceDialog = PopCallDialog1
          .build(getMContext(), 0, false)
          .setTitle("温馨提示 (5s)")
          .setContent(((FaceCheckMsg) msg).msg)
          .setButton("关闭视频", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              presenter.callFaceOut(callConfig.mUserInfo.userId, callConfig.otherUserInfo.userId, String.valueOf(callConfig.chatId), String.valueOf(callConfig.callTime));
            }
          }, "取消", null);
      noFaceHandler.sendEmptyMessageDelayed(5, 1000);
      callNoFaceDialog.show(flContent);
    }
    //把消息通知出去
    if (controllerView != null && !isDestroy) {
      controllerView.onNewNotification(msg);
    }
  }

  private void showCountDownTips(EndCallTipsMsg countDownMsg) {
    this.callTipsMsg = countDownMsg;
    // Each message restarts the three-tick second tip, and a count of 0 hangs up at once.
    this.chargeTipsTime = 3;
    if (countDownMsg.times == 0) {
      CallTipManager.getInstance().showTip(AppContextHolder.getContext().getString(com.netease.nim.demo.R.string.gold_not_enough), null, "call");
      closeActivity();
      return;
    }
    tvCountdown.setText(String.valueOf(countDownMsg.times));
    tvCountdownTips.setText(String.valueOf(countDownMsg.tips));
    rl_countdown_tips.setVisibility(View.VISIBLE);
  }

}
