/*
 * Runs the network and media work behind one call screen and reports every result back through
 * AvNertcView. It places outgoing calls through the view's video-call object, sends call records,
 * uploads periodic local snapshots and counts failed face checks. Requests run on RxJava:
 * SafeObserver subscriptions are registered with addSubscribe, while SingleObserver ones are not
 * tracked. Several methods share state. takeSnapShot fills streamUrl and takeShotDur lazily,
 * faceCallVerify updates outTimes, and callOut sets currentChannelId once the channel is joined.
 */
package com.netease.nim.nertc.mvp;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.netease.lava.nertc.sdk.NERtc;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.video.NERtcTakeSnapshotCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType;
import com.netease.nim.demo.avchat.AVChatSoundPlayer;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.yunxin.nertc.nertcvideocall.model.JoinChannelCallBack;
import com.dalretec.modellib.data.model.JoinInfo;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import app.base.common.mvp.core.base.BasePresenter;
import app.model.core.api.SessionApi;
import app.model.data.api.UserApi2;
import app.data.model.AppConfig;
import app.data.model.ShotConfig;
import app.data.model.TitleText;
import app.data.model.UserProfile2;
import app.data.realm.UserCache;
import app.api.ApiResponse2;
import lib.model.data.net.callback.HttpCallback;
import app.data.net.SafeObserver;

public class AvNertcCallPresenter extends BasePresenter<AvNertcView> {
    /**
     * Snapshot upload address; it stays empty until takeSnapShot copies it from the cached app
     * config.
     */
    public String streamUrl;
    /**
     * Snapshot interval in the units of the view's call time. It only changes when the config
     * gives a positive shotInterval, so it is never zero in the modulo below.
     */
    public int takeShotDur = 30;
    /**
     * Count of failed face checks; -1 after any successful check, which freezes the counter for
     * good.
     */
    public int outTimes = 0;
    /**
     * Filled in when an outgoing call joins its channel.
     */
    public String currentChannelId;

    public AvNertcCallPresenter(AvNertcView mView) {
        super(mView);
    }

    /**
     * Only a successful response reaches the view, through callOutFaceSuccess; errors are dropped
     * and the subscription is not tracked.
     */
    public void callFaceOut(String selfId, String peerId, String channelId, String callTime) {
        UserApi2.callFaceOut(selfId, peerId, channelId, callTime).subscribe(new SingleObserver<ApiResponse2>()
            {
                @Override
                public void onSubscribe(Disposable d) {}

                @Override
                public void onSuccess(ApiResponse2 value) {
                    AvNertcCallPresenter.this.mView.callOutFaceSuccess();
                }

                @Override
                public void onError(Throwable e) {}
            });
    }

    /**
     * Plays the connecting ringtone, maps the int call type to a ChannelType and hands the call to
     * the view's NERTCVideoCall. The front-camera video config is applied right after starting the
     * call, without waiting for the join callback.
     */
    public void callOut(String peerId, String selfId, int callType) {
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
        ChannelType channelType = ChannelType.retrieveType(callType);
        this.mView.getVideoCall().call(peerId, selfId, channelType, new JoinChannelCallBack()
            {
                @Override
                public void onJoinChannel(ChannelFullInfo channelFullInfo, Long uid) {
                    // Stored before notifying the view, so the view can already read
                    // currentChannelId inside callOutSuccess.
                    AvNertcCallPresenter.this.currentChannelId = channelFullInfo.getChannelBaseInfo().getChannelId();
                    AvNertcCallPresenter.this.mView.callOutSuccess(channelFullInfo.getChannelBaseInfo().getChannelId());
                }

                @Override
                public void onJoinFail(String channelName, int errorCode) {
                    // error code 10201 does not end the call
                    if (errorCode != 10201) {
                        AvNertcCallPresenter.this.mView.finishOnCallFailed();
                    }
                }
            });
        // Fresh config with library defaults; only the camera choice is changed.
        NERtcVideoConfig videoConfig = new NERtcVideoConfig();

        videoConfig.frontCamera = true;
        NERtc.getInstance().setLocalVideoConfig(videoConfig);
    }

    /**
     * Call record whose result and error are both ignored.
     */
    public void cdrSession(String calledId, String callerId, String channelId, String status, String cdrType, String hangUpUser, String callTime) {
        SessionApi.cdrSession(calledId, callerId, channelId, status, cdrType, hangUpUser, callTime).subscribe(new HttpCallback<ApiResponse2>()
            {
                @Override
                public void onSuccess(ApiResponse2 response) {
                    super.onSuccess(response);
                }

                @Override
                public void onError(String message) {}
            });
    }

    /**
     * Variant in which the view's sendSessionAction(isActionDo) runs on success and on failure
     * alike, so the view's next step does not depend on the record being accepted.
     */
    public void cdrSession(String calledId, String callerId, String channelId, String status, String cdrType, String hangUpUser, String callTime, final boolean isActionDo) {
        SessionApi.cdrSession(calledId, callerId, channelId, status, cdrType, hangUpUser, callTime).subscribe(new HttpCallback<ApiResponse2>()
            {
                @Override
                public void onSuccess(ApiResponse2 response) {
                    super.onSuccess(response);
                    AvNertcCallPresenter.this.mView.sendSessionAction(isActionDo);
                }

                @Override
                public void onError(String message) {
                    AvNertcCallPresenter.this.mView.sendSessionAction(isActionDo);
                }
            });
    }

    /**
     * url is the upload address, which takeSnapShot fills with streamUrl. The result
     * only goes to the base observer handlers.
     */
    public void stream(String url, Bitmap snapshot, String channelId) {
        // Registered with addSubscribe, so the base presenter holds the upload subscription.
        addSubscribe(SessionApi.uploadSnapshot(url, snapshot, channelId, 0)
            .toObservable()
            .subscribeWith(new SafeObserver<ApiResponse2>()
                {
                    @Override
                    public void onSafeNext(ApiResponse2 data) {
                        super.onSafeNext(data);
                    }

                    @Override
                    public void onError(String ex) {
                        super.onError(ex);
                    }
                }));
    }

    /**
     * Uploads a frame only when the view's call time is a multiple of takeShotDur. With an
     * interval of 30, a call time of 60 gives 60 % 30 == 0 and takes a snapshot, while 61 does
     * not. The config is re-read on each call until it yields an address.
     */
    public void takeSnapShot() {
        int callTime = this.mView.getCallConfig().callTime;
        // the snapshot address and interval come from the cached config
        if (TextUtils.isEmpty(this.streamUrl)) {
            AppConfig userInfo = UserCache.getInstance().getAppConfig();
            if (userInfo != null && userInfo.config != null && userInfo.config.pron != null) {
                ShotConfig pron = userInfo.config.pron;
                this.streamUrl = pron.addr;
                if (pron.shotInterval > 0) {
                    this.takeShotDur = pron.shotInterval;
                }
            }
        }
        // Without an upload address no snapshot is taken.
        if (TextUtils.isEmpty(this.streamUrl)) {
            return;
        }

        if (callTime % this.takeShotDur == 0) {
            // Captures the main local stream; the bitmap arrives later in the callback.
            NERtcEx.getInstance().takeLocalSnapshot(
                NERtcVideoStreamType.kNERtcVideoStreamTypeMain, new NERtcTakeSnapshotCallback()
                {
                    @Override
                    public void onTakeSnapshotResult(int id, Bitmap bitmap) {
                        // The view may be gone by the time the asynchronous snapshot completes.
                        if (AvNertcCallPresenter.this.mView == null) {
                            return;
                        }

                        if (bitmap != null) {
                            // The channel id comes from the video call's getCid at callback time,
                            // not from currentChannelId.
                            AvNertcCallPresenter.this.stream(AvNertcCallPresenter.this.streamUrl, bitmap, String.valueOf(AvNertcCallPresenter.this.mView.getVideoCall().getCid()));
                        }
                    }
                });
        }
    }

    /**
     * On success the JoinInfo goes to getSessionSuccess; on failure the error message goes to
     * getSessionFailed.
     */
    public void session(String callerId, String calledId, String channelId, String streamType) {
        addSubscribe(SessionApi.session(callerId, calledId, channelId, streamType)
            .toObservable()
            .subscribeWith(new SafeObserver<JoinInfo>()
                {
                    @Override
                    public void onSafeNext(JoinInfo data) {
                        AvNertcCallPresenter.this.mView.getSessionSuccess(data);
                    }

                    @Override
                    public void onError(String ex) {
                        AvNertcCallPresenter.this.mView.getSessionFailed(ex);
                    }
                }));
    }

    /**
     * Tracks consecutive failures in outTimes. The 3rd failure shows the no-face tip, the 6th
     * sends the tip to the other side, and later failures only increment the counter. A success
     * sets -1, so after two failures and then a success, no further failure is ever counted.
     */
    public void faceCallVerify(String judgePicUrl) {
        UserApi2.verifyFaceCall(judgePicUrl).subscribe(new SingleObserver<ApiResponse2>()
            {
                @Override
                public void onSubscribe(Disposable d) {}

                @Override
                public void onSuccess(ApiResponse2 value) {
                    // -1 stops counting failed checks
                    AvNertcCallPresenter.this.outTimes = -1;
                }

                @Override
                public void onError(Throwable e) {
                    if (AvNertcCallPresenter.this.outTimes >= 0) {
                        AvNertcCallPresenter.this.outTimes++;
                        if (AvNertcCallPresenter.this.outTimes == 3) {
                            AvNertcCallPresenter.this.mView.showTipForNoFace();
                        }

                        if (AvNertcCallPresenter.this.outTimes == 6) {
                            AvNertcCallPresenter.this.mView.sendTipToMan();
                        }
                    }
                }
            });
    }

    /**
     * Fire-and-forget request; both outcomes are ignored.
     */
    public void faceTipMan(String calledId, String channelId, String callTime) {
        UserApi2.faceTipMan(calledId, channelId, callTime).subscribe(new SingleObserver<ApiResponse2>()
            {
                @Override
                public void onSubscribe(Disposable d) {}

                @Override
                public void onSuccess(ApiResponse2 value) {}

                @Override
                public void onError(Throwable e) {}
            });
    }

    /**
     * The result reaches facePopCall only while the view is still attached.
     */
    public void getFacePop() {
        UserApi2.getFacePop().subscribe(new SingleObserver<TitleText>()
            {
                @Override
                public void onSubscribe(Disposable d) {}

                @Override
                public void onSuccess(TitleText value) {
                    if (AvNertcCallPresenter.this.mView == null) {
                        return;
                    }
                    AvNertcCallPresenter.this.mView.facePopCall(value);
                }

                @Override
                public void onError(Throwable e) {}
            });
    }

    /**
     * The base SafeObserver handlers run first, then the view is told of success or failure.
     */
    public void getOtherUserInfo(String userId) {
        addSubscribe(UserApi2.getUserInfo(userId)
            .toObservable()
            .subscribeWith(new SafeObserver<UserProfile2>()
                {
                    @Override
                    public void onSafeNext(UserProfile2 data) {
                        super.onSafeNext(data);
                        AvNertcCallPresenter.this.mView.getOtherUserSuccess(data);
                    }

                    @Override
                    public void onError(String ex) {
                        super.onError(ex);
                        AvNertcCallPresenter.this.mView.getOtherUserFailed(ex);
                    }
                }));
    }

    /**
     * Only success is reported to the view; errors go to the base handler alone.
     */
    public void focus(String userId) {
        addSubscribe(UserApi2.follow(userId)
            .toObservable()
            .subscribeWith(new SafeObserver<ApiResponse2>()
                {
                    @Override
                    public void onSafeNext(ApiResponse2 data) {
                        super.onSafeNext(data);
                        AvNertcCallPresenter.this.mView.focusSuccess();
                    }

                    @Override
                    public void onError(String ex) {
                        super.onError(ex);
                    }
                }));
    }

    /**
     * getCallDice is subscribed directly, with no toObservable conversion, unlike the other calls
     * here.
     */
    public void getCallDice() {
        addSubscribe(UserApi2.getCallDice()
            .subscribeWith(new SafeObserver<String>()
                {
                    @Override
                    public void onSafeNext(String data) {
                        super.onSafeNext(data);
                        AvNertcCallPresenter.this.mView.getDiceSuccess(data);
                    }

                    @Override
                    public void onError(String ex) {
                        super.onError(ex);
                    }
                }));
    }

    /**
     * Success passes the JoinInfo to sessionVerifySuccess. Throwable errors go to the base handler
     * and are also sent to Bugly via CrashReport. The String overload shows the message through
     * onTipMsg.
     */
    public void sessionVerify(String callerId, String calledId, String channelId, String streamType, String uid) {
        addSubscribe(SessionApi.sessionVerify(callerId, calledId, channelId, streamType, uid)
            .toObservable()
            .subscribeWith(new SafeObserver<JoinInfo>()
                {
                    @Override
                    public void onSafeNext(JoinInfo data) {
                        AvNertcCallPresenter.this.mView.sessionVerifySuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onError(String ex) {
                        AvNertcCallPresenter.this.mView.onTipMsg(ex);
                    }
                }));
    }
}
