/*
 * Runs the screen for a one-to-one NERTC voice or video call, for both the caller and the callee.
 * init reads the intent into an AvCallConfig, registers a custom-notification observer and a
 * calling delegate, and asks the presenter for the other user's profile. When that profile
 * arrives, the outgoing side starts the call and shows the preview page. The incoming side first
 * requests a session, and its success shows the same preview. When the peer enters, the preview is
 * swapped for a voice or video controller view, and countTime then drives snapshots, face checks
 * and charge countdown tips. Teardown happens in finish.
 */
package com.netease.nim.nertc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chat.peita.R;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.video.NERtcVideoCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoFrame;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.avchat.AVChatProfile;
import com.netease.nim.demo.avchat.AVChatSoundPlayer;
import com.netease.nim.demo.notification.NimNotification;
import com.netease.nim.nertc.mvp.AvNertcCallPresenter;
import com.netease.nim.nertc.mvp.AvNertcView;
import com.netease.nim.nertc.utils.YuvCodeUtil;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.rabbit.AvEndCallActivity;
import com.netease.nim.rabbit.callback.AvCallControlCallback;
import com.netease.nim.rabbit.callback.AvPreCallback;
import com.netease.nim.rabbit.pop.PopCallDialog1;
import com.netease.nim.rabbit.view.BaseControllerView;
import com.netease.nim.uikit.rabbit.custommsg.CustomMsgParser;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.AvCountDownMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.EndCallTipsMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.EndcallMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.FaceCheckMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.SceneEnum;
import com.netease.nim.uikit.rabbit.custommsg.msg.SceneMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.util.Entry;
import com.netease.yunxin.nertc.nertcvideocall.model.JoinChannelCallBack;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.apppublicmodule.AvCountDownDialog;
import com.dalretec.modellib.data.model.JoinInfo;

import lib.base.common.AppContextHolder;
import app.base.common.util.StatusBarHelper;
import app.base.common.util.ToastUtils;
import app.module.common.CallTipManager;
import app.model.data.api.UserApi2;
import app.data.realm.UserCache;
import app.data.model.AppConfig;
import app.data.model.UserProfile2;
import app.data.model.TitleText;

import java.util.Arrays;

/**
 * The activity is passed as the callback to the presenter, to the preview view and to the
 * controller view, so their results and user actions all come back through these methods.
 */
public class NertcCallActivity extends BaseActivity implements AvNertcView, AvPreCallback, AvCallControlCallback {

  /**
   * With a delay of zero, postDelayed still queues finish on the handler, so it runs after the
   * current delegate callback returns and not inside it.
   */
  public static final int DELAY_TIME = 0;

  @BindView(R.id.fl_content)
  public FrameLayout flContent;
  @BindView(R.id.fl_pre)
  public FrameLayout flPre;
  public Bitmap bp;
  public Bitmap bitmap;
  public BaseControllerView controllerView;
  public NertcVideoPreView avPreView;
  public AvCallConfig callConfig;
  /**
   * Read only for incoming calls, from invent_call_received, so it stays false for outgoing calls.
   * The delegate uses it to pick the side a reject, cancel, busy or timeout event applies to.
   */
  public boolean callReceived;
  public NimNotification notifier;
  /**
   * Set at the start of finish; it stops notifications from being forwarded to the controller view
   * after teardown has begun.
   */
  public boolean isDestroy = false;
  /**
   * True only when the app config's beauty defaultValue is "-1"; it forces the video callback down
   * the no-beauty path.
   */
  public boolean isMuteBeauty = false;
  /**
   * Defaults to true, and is replaced by whether appConfig.faceAnalyze equals "1" when an app
   * config exists.
   */
  public boolean verifyFace = true;

  /**
   * Filled from the invitation extras of an incoming call and passed to InviteParamBuilder by both
   * acceptInvite and refuseInvite.
   */
  public String inventRequestId;
  public String inventChannelId;
  public String inventFromAccountId;
  /**
   * Channel that sendSessionAction hangs up. It is taken from the invitation for incoming calls
   * and from callOutSuccess for outgoing ones.
   */
  public String currentChannelId;
  public NERTCVideoCall nertcVideoCall;
  /**
   * KEY_IN_CALLING is false, so init takes the outgoing branch and reads the join info, the callee
   * account and the call type from these extras.
   */
  public static void startCallOther(final Context context, JoinInfo joinInfo, String account, int callType) {
    Intent intent = new Intent();
    intent.setClass(context, NertcCallActivity.class);
    intent.putExtra("KEY_JOIN_INFO", joinInfo);
    intent.putExtra("invent_call_received", false);
    intent.putExtra("KEY_ACCOUNT", account);
    intent.putExtra("KEY_IN_CALLING", false);
    intent.putExtra("KEY_CALL_TYPE", callType);
    context.startActivity(intent);
  }

  /**
   * Added to the shared NERTCVideoCall in init and removed in finish, so its events reach this
   * activity only while the page is alive.
   */
  public final NERTCCallingDelegate nertcCallingDelegate = new NERTCCallingDelegate() {
    @Override
    public void onUserEnter(String userId) {

      AVChatSoundPlayer.instance().stop();
      // Stored in seconds, not milliseconds.
      callConfig.startTime = System.currentTimeMillis() / 1000;
      // A call type other than the video value gets the voice view.
      if (callConfig.callType == AVChatType.VIDEO.getValue()) {
        controllerView = new NertcVideoView(getMContext());
      } else {
        controllerView = new NertcVoiceView(getMContext());
      }
      controllerView.setCallConfig(callConfig);
      controllerView.setControlCallback(NertcCallActivity.this);
      flContent.addView(controllerView);
      // The preview is destroyed and its container hidden only once the controller view has been
      // added, so the screen is never left empty.
      avPreView.destroyView();
      flPre.removeAllViews();
      flPre.setVisibility(View.GONE);
      controllerView.onUserJoin(null);
      // Marks the call as connected. finish reads it to open the end-of-call page, and
      // onDisconnect reads it to record "success".
      callConfig.isCallEstablish = true;
    }

    @Override
    public void onUserLeave(String userId) {
      // A peer leaving and a peer dropping out are both handled as a hang-up, with the same toast.
      onCallEnd(userId, "对方已经离开");
    }

    @Override
    public void onUserDisconnect(String userId) {
      onCallEnd(userId, "对方已经离开");
    }
    @Override
    public void onRejectByUserId(String userId) {
      // 对方已经拒绝
      if (isDestroyed() || callReceived) {
        return;
      }

      ToastUtils.show("对方已经拒绝");
      cdrSession("reject", userId);
      handler.postDelayed(() -> finish(), DELAY_TIME);
      AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_REJECT);
    }

    @Override
    public void onCancelByUserId(String userId) {
      // 对方取消
      if (isDestroyed() || !callReceived) {
        return;
      }
      ToastUtils.show("对方取消");
      cdrSession("reject", userId);
      handler.postDelayed(() -> finish(),  DELAY_TIME);
      AVChatSoundPlayer.instance().stop();
    }
    @Override
    public void onCallEnd(String userId) {
      onCallEnd(userId, "对方已经挂断");
    }

    private void onCallEnd(String userId, String toastString) {
      // 对方挂断
      if (isDestroyed() || callConfig.mUserInfo.userId.equals(userId)) {
        return;
      }
      ToastUtils.show(toastString);
      cdrSession("success", userId);
      handler.postDelayed(() -> finish(), DELAY_TIME);
      AVChatSoundPlayer.instance().stop();
    }

    @Override
    public void onInvited(InvitedEvent invitedEvent) {
    }
    @Override
    public void onCallTypeChange(ChannelType channelType) {

    }

    @Override
    public void onCameraAvailable(String userId, boolean available) {
      //对方的画面有效可用
      if (!callConfig.mUserInfo.userId.equals(userId)) {
        if (available) {
          if (controllerView != null){
            controllerView.peerVideoOn();
          }

        } else {
          if (controllerView != null){
            controllerView.peerVideoOff();
          }
        }

      }
    }

    @Override
    public void onAudioAvailable(String userId, boolean available) {
      //对方的音频可用
    }

    @Override
    public void onUserBusy(String userId) {
      if (isDestroyed() || callReceived) {
        return;
      }
      cdrSession("reject", userId);
      //对方占线
      ToastUtils.show("对方占线");
      handler.postDelayed(() -> finish(), DELAY_TIME);
      AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_BUSY);
    }

    @Override
    public void onUserNetworkQuality(Entry<String, Integer>[] entries) {
      //对方网络质量
      if (entries==null||entries.length==0){
        return;
      }
      for (Entry<String, Integer> stringIntegerEntry : entries) {
        // A toast is shown for each entry whose quality value is 4 or more. For example, values 3
        // and 5 give one toast, while two entries of 4 give two toasts.
        if (stringIntegerEntry.value >= 4) {
          Toast.makeText(getMContext(), "对方网络质量差", Toast.LENGTH_SHORT).show();
        }
      }
    }

    @Override
    public void onFirstVideoFrameDecoded(String userId, int width, int height) {

    }

    @Override
    public void onError(int code, String message, boolean fatal) {
      // Only fatal errors close the call; other errors are ignored.
      if (fatal) {
        AVChatSoundPlayer.instance().stop();
        finish();
      }
    }

    @Override
    public void timeOut() {
      //超时
      if (callReceived) {
        ToastUtils.show("呼叫超时");
      } else {
        ToastUtils.show("对方无响应");
      }
      cdrSession("timeout");
      AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.NO_RESPONSE);
      // The no-response tone plays for a second before it is stopped and the page closes.
      handler.postDelayed(() -> {
        AVChatSoundPlayer.instance().stop();
        finish();
      }, 1000);
    }

    @Override
    public void onDisconnect(int reason) {
      //断网
      AVChatSoundPlayer.instance().stop();
      // Picks the record type. A connected call gives "success"; otherwise an incoming call gives
      // "caller_hangup" and an outgoing call gives "reject".
      cdrSession(callConfig.isCallEstablish ? "success" : (callConfig.isIncomingCall ? "caller_hangup" : "reject"));
      finish();
    }
  };


  @Override
  public void countTime() {
    // callTime counts ticks and is later sent as the call duration in the record calls. The face
    // block runs at ticks 1, 10, 20, 30, 40 and 50, because 60 and above are excluded.
    callConfig.callTime++;
    if (callConfig.callTime == 1 ||
      (callConfig.callTime % 10 == 0 && callConfig.callTime < 60)) {
      // 获取快照
      if (verifyFace) {
        // Face checks apply only when the local user's gender is 2 and the local user is not the
        // caller id.
        if (callConfig.mUserInfo.gender == 2 && !callConfig.callId.equals(callConfig.mUserInfo.userId)) {
          // 视频通话
          if (controllerView.isOpenVideo()) {
            // With video on, the next camera frame starts a verification through
            // getFaceDataVerify.
            isNeedFaceVerify = true;
          } else {
            // With video off, each checkpoint adds one to presenter.outTimes. The count shows the
            // no-face tip when it reaches 3 and notifies the peer when it reaches 6. A negative
            // count turns this off.
            if (presenter.outTimes >= 0) {
              presenter.outTimes = presenter.outTimes + 1;
              if (presenter.outTimes == 3) {
                showTipForNoFace();
              }
              if (presenter.outTimes == 6) {
                sendTipToMan();
              }
            }
          }
        }
      }

    }
    // The countdown tips and the snapshot run on every tick, whatever the face branch did.
    dealCountDownTips();
    if (presenter != null) {
      presenter.takeSnapShot();
    }
  }

  /**
   * The three overloads send the same call record. They differ only in the account passed (the
   * local user or the given id) and in the extra all flag. Each reads the current cid and callTime
   * at the moment of the call.
   */
  public void cdrSession(String type) {
    presenter.cdrSession(callConfig.calledId, callConfig.callId
        , String.valueOf(nertcVideoCall.getCid()), type, callConfig.getCdrType(), callConfig.mUserInfo.userId, String.valueOf(callConfig.callTime));
  }

  public void cdrSession(String type, String tipAccountId) {
    presenter.cdrSession(callConfig.calledId, callConfig.callId
        , String.valueOf(nertcVideoCall.getCid()), type, callConfig.getCdrType(), tipAccountId, String.valueOf(callConfig.callTime));
  }

  public void cdrSession(String type, boolean all) {
    presenter.cdrSession(callConfig.calledId, callConfig.callId
        , String.valueOf(nertcVideoCall.getCid()), type, callConfig.getCdrType(), callConfig.mUserInfo.userId, String.valueOf(callConfig.callTime)
      , all);
  }

  public boolean isOpenBeauty;

  @Override
  public int getContentViewId() {

    // Layout lookup is also where the status bar is made transparent and the keyguard flags are
    // set, so both are applied before the layout is shown.
    isStatusBarTextBlack = false;
    StatusBarHelper.setTransparent(this);
    dismissKeyguard();
    return com.netease.nim.demo.R.layout.activity_av_call;
  }

  @Override
  public void initView() {

  }

  /**
   * 禁用KeyGuard
   */
  private void dismissKeyguard() {
    Window window = this.getWindow();
    // Lets the call screen appear over the lock screen, wake the display and keep it on while the
    // page is open.
    int flagOn = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

    window.addFlags(flagOn);
  }

  private void initIntent() {

  }

  @Override
  public void init() {
    // The observer is registered first and unregistered in finish. It must be unregistered there
    // because it is a field tied to this activity.
    registerNetCallObserver(true);
    nertcVideoCall = NERTCVideoCall.sharedInstance();
    nertcVideoCall.addDelegate(nertcCallingDelegate);
    try {
      callConfig = new AvCallConfig();
      // Defaults to true, so an intent without this extra is treated as an incoming call.
      callConfig.isIncomingCall = getIntent().getBooleanExtra("KEY_IN_CALLING", true);
      // Set back to false in finish.
      AVChatProfile.getInstance().setAVChatting(true);

      if (callConfig.isIncomingCall) {
        parseIncomingIntent();
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
      } else {
        callConfig.joinInfo = (JoinInfo) getIntent().getSerializableExtra("KEY_JOIN_INFO");
        parseOutgoingIntent();
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.OUT_CALL);
      }
      // Must come after the parse step, because the scene chosen depends on callConfig.callType.
      sendSceneMsg(true);
      // mUserInfo is read by the delegate, countTime and onBackPressed, so those paths expect init
      // to have reached this line.
      callConfig.mUserInfo = UserApi2.getCurrentUser();
      presenter = new AvNertcCallPresenter(this);
      // Fetches the other party: the caller for incoming calls, the callee for outgoing ones. The
      // result continues in getOtherUserSuccess or getOtherUserFailed.
      presenter.getOtherUserInfo(callConfig.isIncomingCall ? callConfig.callId : callConfig.calledId);
      presenter.getFacePop();
    } catch (Exception e) {
      e.printStackTrace();
    }
    AppConfig appConfig = UserCache.getInstance().getAppConfig();
    // Worked values: defaultValue "1" enables beauty; "-1" mutes it and leaves it off; any other
    // value leaves both off. With no app config, beauty stays off and verifyFace stays true.
    if (appConfig != null) {
      isOpenBeauty = true;
      isMuteBeauty = false;
      verifyFace = "1".equals(appConfig.faceAnalyze);
      if (appConfig.beauty != null) {
        if ("-1".equals(appConfig.beauty.defaultValue)) {
          isMuteBeauty = true;
        }
        isOpenBeauty = "1".equals(appConfig.beauty.defaultValue);
      }
    }
    // Every camera frame passes through getFaceDataVerify. The callback returns true only when
    // beauty is on and not muted, which is also the only branch that sets the frame format to
    // TEXTURE_RGB.
    NERtcEx.getInstance().setVideoCallback(new NERtcVideoCallback() {
      @Override
      public boolean onVideoCallback(NERtcVideoFrame neRtcVideoFrame) {
        if (!isMuteBeauty) {
          if (isOpenBeauty){
            neRtcVideoFrame.format = NERtcVideoFrame.Format.TEXTURE_RGB;
            getFaceDataVerify(neRtcVideoFrame);
            return true;
          }else {
            getFaceDataVerify(neRtcVideoFrame);
            return false;
          }
        } else {
          getFaceDataVerify(neRtcVideoFrame);
          return false;
        }

      }
    }, true);
  }

  /**
   * Set by countTime and cleared by the first frame that uses it, so each request starts at most
   * one verification.
   */
  public boolean isNeedFaceVerify = false;

  /**
   * Nothing happens unless countTime has asked for a check and presenter.outTimes is not negative.
   */
  public void getFaceDataVerify(NERtcVideoFrame data) {
    if (isNeedFaceVerify && presenter.outTimes >= 0) {
      // Cleared before the worker starts, so the frames that follow start no further check.
      isNeedFaceVerify = false;
      final NERtcVideoFrame frame = new NERtcVideoFrame();
      // Only the bytes and the size are copied into a new frame, so the worker thread does not
      // depend on the SDK's frame object.
      frame.data = Arrays.copyOf(data.data, data.data.length);
      frame.width = data.width;
      frame.height = data.height;
      new Thread(){
        @Override
        public void run() {
          // The bytes are encoded from I420 to JPEG, then Base64-encoded and sent for verification
          // off the video callback thread.
          byte[] bytes = YuvCodeUtil.i420ToJPG(Arrays.copyOf(frame.data, frame.data.length), frame.width, frame.height, true);
          presenter.faceCallVerify(Base64.encodeToString(bytes,Base64.NO_CLOSE));
        }
      }.start();

    }
  }

  private void parseIncomingIntent() {
    // On the callee side, the caller comes from the invitation and the called id is the local
    // account. The call type defaults to video.
    callConfig.callType = getIntent().getIntExtra("invent_channel_type", ChannelType.VIDEO.getValue());
    callConfig.callId = getIntent().getStringExtra("invent_fromAccountId");
    callConfig.calledId = DemoCache.getAccount();
    callConfig.channelId = getIntent().getStringExtra("invent_channelId");

    inventRequestId = getIntent().getStringExtra("invent_requestId");
    inventChannelId = getIntent().getStringExtra("invent_channelId");
    inventFromAccountId = getIntent().getStringExtra("invent_fromAccountId");
    callReceived = getIntent().getBooleanExtra("invent_call_received", false);
    currentChannelId = inventChannelId;
    AVChatProfile.getInstance().setChatId(1L);

  }

  private void parseOutgoingIntent() {
    callConfig.calledId = getIntent().getStringExtra("KEY_ACCOUNT");
    callConfig.callId = DemoCache.getAccount();
    // A missing call type becomes -1, which sendSceneMsg and onUserEnter treat as voice.
    callConfig.callType = getIntent().getIntExtra("KEY_CALL_TYPE", -1);
  }

  @Override
  public void acceptInvite() {
    // Rebuilds the invitation from the ids saved in parseIncomingIntent.
    InviteParamBuilder build = new InviteParamBuilder(inventChannelId, inventFromAccountId, inventRequestId);
    nertcVideoCall.accept(build, callConfig.mUserInfo.userId,new JoinChannelCallBack() {
      @Override
      public void onJoinChannel(ChannelFullInfo channelFullInfo, Long uid) {
        if (presenter != null){
            // Once the channel is joined, the session is verified with the uid returned by the
            // join.
            presenter.sessionVerify(callConfig.callId, callConfig.calledId, callConfig.channelId, callConfig.getStreamType(), String.valueOf(uid));
        }
      }

      @Override
      public void onJoinFail(String channelName, int errorCode) {
        // Every join failure records "reject". The page closes only for 408 and the listed 10xxx
        // codes, and 10201 or 10202 also shows that the peer is offline. Any other code leaves the
        // page open.
        cdrSession("reject");
        if (errorCode == 408) {
          handler.post(() -> finish());
        } else if (errorCode == 10404 || errorCode == 10408 || errorCode == 10409 || errorCode == 10201 || errorCode == 10202) {
          if (errorCode == 10201 || errorCode == 10202) {
            ToastUtils.show("对方已经掉线");
          }
          handler.postDelayed(() -> finish(), DELAY_TIME);
        }
      }
    });

  }

  @Override
  public void refuseInvite() {
    InviteParamBuilder build = new InviteParamBuilder(inventChannelId, inventFromAccountId, inventRequestId);
    // The record is sent before the reject request. The page closes whether the reject succeeds,
    // fails or throws, and the ring stops at once without waiting.
    cdrSession("reject");
    nertcVideoCall.reject(build, new RequestCallback<Void>() {
      @Override
      public void onSuccess(Void aVoid) {
        finish();
      }

      @Override
      public void onFailed(int code) {
        finish();
      }

      @Override
      public void onException(Throwable throwable) {
        finish();
      }
    });
    AVChatSoundPlayer.instance().stop();
  }

  /**
   * Cancels an outgoing call before it is answered: records caller_hangup, hangs up the
   * invitation and closes the page.
   */
  @Override
  public void cancelCall() {
    cdrSession("caller_hangup");
    // Hangs up the current channel and closes the page.
    sendSessionAction(false);
  }

  public AvNertcCallPresenter presenter;

  private void initPreView() {
    // initPreView needs both the join info and the peer profile. For outgoing calls the join info
    // comes from the intent; for incoming calls it comes from getSessionSuccess. Without either
    // one, the page closes.
    if (callConfig.joinInfo == null || callConfig.otherUserInfo == null){
      finish();
      return;
    }
    notifier = new NimNotification(this);
    // The calling notification is keyed to the other party's account.
    notifier.init(callConfig.isIncomingCall ? callConfig.callId : callConfig.calledId);
    flPre.removeAllViews();

    avPreView = new NertcVideoPreView(this);
    avPreView.setCallback(this);
    avPreView.setIncomingCall(callConfig.isIncomingCall);
    flPre.addView(avPreView);
    avPreView.setData(callConfig);
  }

  @Override
  public void getSessionSuccess(JoinInfo joinInfo) {
    callConfig.joinInfo = joinInfo;
    initPreView();
  }

  @Override
  public void sessionVerifySuccess(JoinInfo joinInfo) {

  }

  @Override
  public void sendSessionAction(boolean confirm) {
    // The hang-up result is only logged. finish runs right away without waiting for it.
    nertcVideoCall.hangup(currentChannelId, new RequestCallback<Void>() {
      @Override
      public void onSuccess(Void aVoid) {
        Log.d("TAG", "onSuccess: ");
      }

      @Override
      public void onFailed(int code) {
        Log.d("TAG", "onSuccess: ");
      }

      @Override
      public void onException(Throwable throwable) {
        Log.d("TAG", "onSuccess: ");
      }
    });
    finish();
  }

  @Override
  public void getDice() {
    presenter.getCallDice();
  }

  @Override
  public void getDiceSuccess(String content) {
    // controllerView only exists after onUserEnter.
    controllerView.sendDice(content);
  }

  @Override
  public NERTCVideoCall getVideoCall() {
    return nertcVideoCall;
  }

  @Override
  public void closeActivity() {
    // Only sends a "success" record with the all flag; this method does not call finish.
    cdrSession("success", true);
  }

  @Override
  public void finishOnCallFailed() {
    ToastUtils.show("拨打失败");
    finish();
  }

  @Override
  public void attention(String attentionId) {
    presenter.focus(attentionId);
  }

  @Override
  public void focusSuccess() {
    controllerView.focusSuccess();
  }

  /**
   * Created with no looper argument while the activity is built on the main thread, so the posted
   * finish calls run on the main thread.
   */
  public Handler handler = new Handler();

  @Override
  public AvCallConfig getCallConfig() {
    return callConfig;
  }

  @Override
  public void finish() {
    try {
      isDestroy = true;
      sendSceneMsg(false);
      AVChatProfile.getInstance().setAVChatting(false);
      PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LAST_COMBO_GIFT);
      cancelCallingNotifier();
      if (nertcCallingDelegate != null && nertcVideoCall != null) {
      nertcVideoCall.removeDelegate(nertcCallingDelegate);
      }
      registerNetCallObserver(false);
      NERTCVideoCall.sharedInstance().leave(new RequestCallback<Void>() {
        @Override
        public void onSuccess(Void aVoid) {

        }

        @Override
        public void onFailed(int code) {

        }

        @Override
        public void onException(Throwable throwable) {

        }
      });
      if (callConfig != null && callConfig.isCallEstablish) {
        // The channel cid is copied into the config before the end-of-call page is started with
        // it.
        callConfig.chatId = nertcVideoCall.getCid();
        AvEndCallActivity.start(this, callConfig);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.finish();
  }

  private void cancelCallingNotifier() {
    if (notifier != null) {
      notifier.activeCallingNotification(false, null);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // FLAG_SECURE keeps the call content out of screenshots and off non-secure displays.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // 通话页面的返回键触发挂断；gender 为 1 或自己发起的通话则忽略
    if (callConfig.mUserInfo.gender == 1 || callConfig.mUserInfo.userId.equals(callConfig.callId)) {
      return;
    }
    // Clicking the end-call button reuses that button's own hang-up handler.
    View view = findViewById(com.netease.nim.demo.R.id.btn_endcall);
    if (view != null) {
      view.performClick();
    }
  }

  public Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
    @Override
    public void onEvent(CustomNotification message) {
      // Empty payloads are skipped; anything else is parsed and passed to onNewNotification.
      String content = message.getContent();
      if (!TextUtils.isEmpty(content)) {
        BaseCustomMsg customMsg = CustomMsgParser.parseMsg(content);
        onNewNotification(customMsg);

      }
    }
  };

  public void registerNetCallObserver(boolean isRegister) {
    NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver, isRegister);
  }

  public void sendSceneMsg(boolean enter) {
    SceneMsg sceneMsg = new SceneMsg();
    // Any call type other than the video value is sent as the audio scene.
    SceneEnum sceneEnum = callConfig.callType == AVChatType.VIDEO.getValue() ? SceneEnum.VIDEO : SceneEnum.AUDIO;
    sceneMsg.scene = sceneEnum.getValue();

    sceneMsg.cmd = enter ? "ENTER_SCENE" : "QUIT_SCENE";
    NimCustomMsgManager.sendSceneMessage(sceneMsg);
  }

  public void onNewNotification(BaseCustomMsg message) {
    if (message == null) {
      return;
    }
    if (message instanceof AvCountDownMsg) {
      AvCountDownMsg countDownMsg = (AvCountDownMsg) message;
      // Countdown and tip messages are used only when their channel id equals the current cid.
      if (nertcVideoCall.getCid() == (countDownMsg.channelid)) {
        AvCountDownDialog.show(this, countDownMsg.content, countDownMsg.time, countDownMsg.button, new BaseDialogFragment.ResultListener() {
          @Override
          public void onDialogResult(int resultCode, Intent data) {
            // A dialog result of 1 sends the success record through closeActivity.
            if (resultCode == 1) {
              closeActivity();
            }
          }
        });
      }
      return;
    } else if (EndcallMsg.CMD.equals(message.cmd)) {
      EndcallMsg endcallMsg = (EndcallMsg) message;
      // Code 501 shows the not-enough-gold tip and sends the success record. Any other code only
      // shows its message, if it has one.
      if (endcallMsg.code == 501) {
        CallTipManager.getInstance().showTip(AppContextHolder.getContext().getString(com.netease.nim.demo.R.string.gold_not_enough), null, "call");
        closeActivity();
      } else if (!TextUtils.isEmpty(endcallMsg.msg)) {
        ToastUtils.show(endcallMsg.msg);
      }
      // The countdown, end-call and tips messages return here, so the controller view never
      // receives them. Face-check and other messages fall through to it.
      return;
    } else if (EndCallTipsMsg.CMD.equals(message.cmd)) {
      EndCallTipsMsg endCallTipsMsg = ((EndCallTipsMsg) message);
      if (nertcVideoCall.getCid() == (endCallTipsMsg.channelid)) {
        showCountDownTips(endCallTipsMsg);
      }
      return;
    } else if (message instanceof FaceCheckMsg) {
      callNoFaceDialog = PopCallDialog1.build(getMContext(), 0, false)
        .setTitle("温馨提示 (5s)")
        .setContent(((FaceCheckMsg) message).msg)
        .setButton("关闭视频", new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            presenter.callFaceOut(callConfig.mUserInfo.userId, callConfig.otherUserInfo.userId, String.valueOf(nertcVideoCall.getCid()), String.valueOf(callConfig.callTime));
          }
        }, "取消", null);
      // The message's what field carries the seconds left, starting at 5 to match the title.
      noFaceHandler.sendEmptyMessageDelayed(5,1000);
      callNoFaceDialog.show(flContent);
    }
    if (controllerView != null && !isDestroy) {
      controllerView.onNewNotification(message);
    }
  }

  @SuppressLint("HandlerLeak")
  public Handler noFaceHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      int time = msg.what;
      if (time > 0) {
        --time;
        if (callNoFaceDialog != null){
          callNoFaceDialog.setTitle("温馨提示 ("+time+"s)");
        }

        noFaceHandler.sendEmptyMessageDelayed(time, 1000);
      }
      if (time==0){
        callNoFaceDialog.dismiss();
      }
    }
  };

  /**
   * Filled by presenter.getFacePop. While it is null, showTipForNoFace shows nothing.
   */
  public TitleText callPop;

  @Override
  public void facePopCall(TitleText face) {
    this.callPop = face;
  }

  @Override
  public void showTipForNoFace() {
    if (callPop != null) {
      PopCallDialog1.build(this.getMContext(), 0, false)
        .setTitle(callPop.title)
        .setContent(callPop.copywriting)
        .setButton("知道了", null).
        show(flContent);
    }

  }

  /**
   * 人脸识别未通过，通知男生点击关闭聊天
   */
  @Override
  public void sendTipToMan() {
    presenter.faceTipMan(callConfig.otherUserInfo.userId, String.valueOf(nertcVideoCall.getCid()), String.valueOf(callConfig.callTime));
  }
  public PopCallDialog1 callNoFaceDialog;
  @Override
  public void callOutSuccess(String channelid) {
    // Both fields are updated so that the record calls and the hang-up target the channel the
    // server returned.
    callConfig.channelId = channelid;
    currentChannelId = channelid;
  }

  @Override
  public void callOutFaceSuccess() {
    closeActivity();
  }

  @Override
  public void onTipMsg(String msg) {
    ToastUtils.show(msg);
  }

  @Override
  public void onTipMsg(int string_id) {

  }

  @Override
  public void getOtherUserFailed(String msg) {
    showTipsAndFinish(msg);
  }

  @Override
  public void getOtherUserSuccess(UserProfile2 otherUserInfo) {
    callConfig.otherUserInfo = otherUserInfo;
    // Incoming calls request a session first and show the preview from getSessionSuccess. Outgoing
    // calls start the call and show the preview at once, using the join info from the intent.
    if (callConfig.isIncomingCall) {
      presenter.session(callConfig.callId, callConfig.calledId, callConfig.channelId, callConfig.getStreamType());
    } else {
      presenter.callOut(callConfig.otherUserInfo.userId, callConfig.mUserInfo.userId, callConfig.callType);
      initPreView();
    }
  }

  @Override
  public void getSessionFailed(String msg) {
    showTipsAndFinish(msg);
  }

  private void showTipsAndFinish(String msg) {
    ToastUtils.show(msg);
    finish();
  }

  public EndCallTipsMsg callTipsMsg;
  public int chargeTipsTime;

  private void showCountDownTips(EndCallTipsMsg endCallTipsMsg) {
    callTipsMsg = endCallTipsMsg;
    // Each new tips message resets the charge icon to show for 3 ticks.
    chargeTipsTime = 3;
    int time = callTipsMsg.times;
    // A message with zero seconds left skips the countdown and sends the success record at once.
    if (time == 0) {
      CallTipManager.getInstance().showTip(AppContextHolder.getContext().getString(com.netease.nim.demo.R.string.gold_not_enough), null, "call");
      closeActivity();
      return;
    }
    tvCountdown.setText(String.valueOf(time));
    tvCountdownTips.setText(String.valueOf(endCallTipsMsg.tips));
    rl_countdown_tips.setVisibility(View.VISIBLE);
  }

  private void dealCountDownTips() {
    if (callTipsMsg == null) {
      return;
    }
    // Worked example: times 2 shows 1, then 0 on the next tick. On the third tick status "1" shows
    // the charge icon for 3 ticks and hides it on the fourth, while any other status clears the
    // message and reports the close once.
    if (callTipsMsg.times > 0) {
      callTipsMsg.times--;
      tvCountdown.setText(String.valueOf(callTipsMsg.times));
      tvCountdown.setVisibility(View.VISIBLE);
    } else {
      String status = callTipsMsg.status;
      if ("1".equals(status)) {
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
        callTipsMsg = null;
        CallTipManager.getInstance().showTip(AppContextHolder.getContext().getString(com.netease.nim.demo.R.string.gold_not_enough), null, "call");
        closeActivity();
      }

    }
  }

  @Override
  public boolean showTitleBar() {
    return false;
  }

  /**
   * These views belong to the countdown banner driven by showCountDownTips and dealCountDownTips.
   */
  @BindView(R.id.rl_countdown_tips)
  public RelativeLayout rl_countdown_tips;
  @BindView(R.id.tv_countdown)
  public TextView tvCountdown;
  @BindView(R.id.tv_countdown_tips)
  public TextView tvCountdownTips;
  @BindView(R.id.iv_charge)
  public ImageView ivCharge;
}
