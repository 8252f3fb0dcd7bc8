/*
 * Sits between the AVChat engine and an AvCallMvpView. registerNetCallObserver(true, ...) must run
 * before any call event can reach the view, and the same call with false detaches the observers
 * again. The engine's state callbacks and the observer fields below turn each engine event into
 * one view call, stopping the ring sound where ringing ends. Every callback skips the view when
 * mView is null.
 */
package com.netease.nim.rabbit.mvp.presenter;

import android.util.Base64;

import com.netease.nim.demo.avchat.AVChatSoundPlayer;
import com.netease.nim.rabbit.mvp.AvCallMvpView;
import com.netease.nim.uikit.rabbit.custommsg.CustomMsgParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatControlCommand;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatTimeOutEvent;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import app.api.ApiResponse2;
import app.base.common.mvp.core.base.BasePresenter;
import app.model.data.api.UserApi2;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The AVChat side of the call screen: places, accepts and hangs up the call, passes the call's
 * events and the server's custom notifications to the view, and runs the face check that the
 * view asks for (isNeedFaceVerify: the next camera picture is checked; the third failed check
 * shows the no-face tip, the sixth tells the other party).
 */
public class AvCallNimPresenter<V extends AvCallMvpView> extends BasePresenter<V> implements AVChatStateObserver {

    /**
     * Set by the screen; onVideoFrameFilter clears it on the next frame, so only one picture is
     * sent per request.
     */
    public boolean isNeedFaceVerify;
    /** Failed face checks so far; -1 once a check passed, after which failures are ignored. */
    public int outTimes = 0;
    public boolean muteBeauty;
    public boolean openBeauty;

    public AvCallNimPresenter(V view) {
        super(view);
    }

    public void setMuteBeauty(boolean muteBeauty) {
        this.muteBeauty = muteBeauty;
    }

    public void setOpenBeauty(boolean openBeauty) {
        this.openBeauty = openBeauty;
    }

    /** (Un)registers the call's observers; the callee's answer matters only to the caller. */
    public void registerNetCallObserver(boolean register, boolean incoming) {
        AVChatManager manager = AVChatManager.getInstance();
        manager.observeAVChatState(this, register);
        if (!incoming) {
            manager.observeCalleeAckNotification(ackObserver, register);
        }
        manager.observeHangUpNotification(hangUpObserver, register);
        manager.observeControlNotification(controlObserver, register);
        manager.observeTimeoutNotification(timeoutObserver, register);
        // Custom notifications come through the IM message service, not the AVChat manager, but
        // follow the same register flag.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver, register);
    }

    public void startCall(String account, AVChatType type) {
        // The camera preview starts before the call is placed, and only for video.
        if (type == AVChatType.VIDEO) {
            AVChatManager.getInstance().startVideoPreview();
        }
        AVChatManager.getInstance().call2(account, type, new RequestCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                if (mView != null) mView.startCallSuccess(data);
            }

            @Override
            public void onFailed(int code) {
                // The engine's failure code is appended to the message, e.g. code 1 gives
                // "呼叫失败(1)".
                if (mView != null) mView.startCallFailed("呼叫失败(" + code + ")");
            }

            @Override
            public void onException(Throwable exception) {
                if (mView != null) mView.startCallFailed("呼叫失败");
            }
        });
    }

    /** Answers the ringing call chatId. */
    public void accept(long chatId) {
        // The call type comes from the shared config, not from a parameter as in startCall.
        if (mView.getCallConfig().callType == AVChatType.VIDEO.getValue()) {
            AVChatManager.getInstance().startVideoPreview();
        }
        AVChatManager.getInstance().accept2(chatId, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // The sound stops only when answering succeeded, so a failed answer leaves it
                // playing.
                AVChatSoundPlayer.instance().stop();
                if (mView != null) mView.acceptSuccess();
            }

            @Override
            public void onFailed(int code) {
                if (mView != null) mView.acceptInviteFailed("接听失败(" + code + ")");
            }

            @Override
            public void onException(Throwable exception) {
                if (mView != null) mView.acceptInviteFailed("接听失败");
            }
        });
    }

    /** Stops the ring and hangs the call up; code and type describe why (for the call record). */
    public void onHangUp(int code, String userId, String hangupType, long chatId) {
        AVChatSoundPlayer.instance().stop();
        // The null callback means the outcome of the hang-up is not reported.
        AVChatManager.getInstance().hangUp2(chatId, null);
    }

    /** The face check found the camera off: it counts as a failed check. */
    public void callVerifyFalse() {
        faceCheckFailed();
    }

    /**
     * photo is a Base64 picture. A successful reply sets outTimes to -1 for good, so later
     * failures stop counting. Any error counts as one failed check.
     */
    public void faceCallVerify(String photo) {
        UserApi2.verifyFaceCall(photo).subscribe(new SingleObserver<ApiResponse2>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(ApiResponse2 response) {
                // Any successful response counts as a pass, whatever its content.
                outTimes = -1;
            }

            @Override
            public void onError(Throwable e) {
                faceCheckFailed();
            }
        });
    }

    private void faceCheckFailed() {
        // Once a check has passed (-1) the count stays frozen; with no view attached a failure is
        // not counted either.
        if (outTimes < 0 || mView == null) {
            return;
        }
        outTimes++;
        // Exact matches make each tip fire once: failures 1 and 2 do nothing, 3 shows the tip, 4
        // and 5 do nothing, 6 tells the other party, 7 and later do nothing.
        if (outTimes == 3) {
            mView.showTipForNoFace();
        } else if (outTimes == 6) {
            mView.sendTipToMan();
        }
    }

    @Override
    public void onCallEstablished() {
        if (mView != null) mView.onCallEstablished();
    }

    @Override
    public void onUserJoined(String account) {
        // The other party is in, so the sound stops here as well as on a successful accept.
        AVChatSoundPlayer.instance().stop();
        if (mView != null) mView.onUserJoin(account);
    }

    @Override
    public void onVideoFrameFilter(AVChatVideoFrame frame) {
        // The flag is cleared before the request starts, so frames arriving while it runs are not
        // sent again.
        if (isNeedFaceVerify) {
            isNeedFaceVerify = false;
            // NO_WRAP keeps the Base64 text on a single line.
            faceCallVerify(Base64.encodeToString(frame.data, Base64.NO_WRAP));
        }
    }

    @Override
    public void onTakeSnapshotResult(String account, boolean success, String filePath) {
    }

    public Observer<AVChatCalleeAckEvent> ackObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent event) {
            if (mView == null) return;
            // Agreement only informs the view; the sound keeps playing until onUserJoined stops
            // it.
            if (event.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                mView.agreeCall();
                return;
            }
            AVChatSoundPlayer.instance().stop();
            // Busy closes with code 6; any other answer, such as a refusal, counts as the other
            // side hanging up and closes with 2.
            if (event.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
                mView.closeSessions(6);
            } else {
                mView.setOtherHangUp(true);
                mView.closeSessions(2);
            }
        }
    };

    public Observer<AVChatCommonEvent> hangUpObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent event) {
            if (mView == null) return;
            // A hang-up ends the same way as a refusal: otherHangUp is set and the session closes
            // with 2.
            AVChatSoundPlayer.instance().stop();
            mView.setOtherHangUp(true);
            mView.closeSessions(2);
        }
    };

    public Observer<AVChatControlEvent> controlObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent event) {
            if (mView == null) return;
            // Only video on and off commands reach the view; other control commands are ignored.
            if (event.getControlCommand() == AVChatControlCommand.NOTIFY_VIDEO_ON) {
                mView.peerVideoOn();
            } else if (event.getControlCommand() == AVChatControlCommand.NOTIFY_VIDEO_OFF) {
                mView.peerVideoOff();
            }
        }
    };

    public Observer<AVChatTimeOutEvent> timeoutObserver = new Observer<AVChatTimeOutEvent>() {
        @Override
        public void onEvent(AVChatTimeOutEvent event) {
            if (mView != null) mView.callTimeout();
        }
    };

    public Observer<CustomNotification> notificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            // The notification's content text is parsed into a BaseCustomMsg before the view sees
            // it.
            if (mView != null) mView.onNewNotification(CustomMsgParser.parseMsg(notification.getContent()));
        }
    };
}
