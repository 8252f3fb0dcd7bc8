package com.netease.nim.rabbit.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.nim.demo.DemoCache;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.rabbit.mvp.AvCallMvpView;
import com.netease.nim.rabbit.view.AvController;
import com.dalretec.modellib.data.model.JoinInfo;
import com.tencent.bugly.crashreport.CrashReport;

import app.model.core.api.SessionApi;
import app.model.data.api.UserApi2;
import app.data.realm.UserCache;
import app.data.model.AppConfig;
import app.data.model.LiveConfig;
import app.data.model.TitleText;
import app.data.model.UserProfile2;
import app.api.ApiResponse2;
import lib.model.data.net.callback.HttpCallback;
import app.data.net.SafeObserver;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for the call screen. On top of AvCallNimPresenter it adds follow, profile, session and
 * call-record requests, and takes periodic snapshots of the call while a stream address is
 * configured.
 */
public class AvCallPresenter extends AvCallNimPresenter<AvCallMvpView> {

    /**
     * Snapshot period, in the same unit as getCallConfig().callTime. The config shotInterval
     * replaces it only when positive. With the default 30, snapshots fall on callTime 0, 30, 60
     * and so on.
     */
    public int takeShotDur = 30;
    /**
     * Filled lazily by takeSnapShot from the cached user config. After each snapshot it is also
     * sent as the first argument of stream().
     */
    public String streamUrl;

    public AvCallPresenter(AvCallMvpView mvpView) {
        super(mvpView);
    }

    /**
     * Success only notifies the view. Errors go no further than SafeObserver's own handling.
     */
    public void focus(String account) {
        addSubscribe(
                UserApi2.follow(account).toObservable().subscribeWith(new SafeObserver<ApiResponse2>() {
                    @Override public void onError(String error) {
                        super.onError(error);
                    }

                    @Override public void onSafeNext(ApiResponse2 apiResponse2) {
                        super.onSafeNext(apiResponse2);
                        mView.focusSuccess();
                    }
                })
        );
    }

    public void getOtherUserInfo(String uid) {
        addSubscribe(
                UserApi2.getUserInfo(uid).toObservable().subscribeWith(new SafeObserver<UserProfile2>() {
                    @Override public void onError(String error) {
                        super.onError(error);
                        mView.getOtherUserFailed(error);
                    }

                    @Override public void onSafeNext(UserProfile2 userProfile2) {
                        super.onSafeNext(userProfile2);
                        mView.getOtherUserSuccess(userProfile2);
                    }
                })
        );
    }


    public void getCallDice() {
        addSubscribe(
                UserApi2.getCallDice().subscribeWith(new SafeObserver<String>() {
                    @Override public void onError(String error) {
                        super.onError(error);
                    }

                    @Override public void onSafeNext(String dice) {
                        super.onSafeNext(dice);
                        mView.getDiceSuccess(dice);
                    }
                })
        );
    }

    /**
     * Not passed to addSubscribe. mView is checked because the reply is not tied to the view's
     * lifetime.
     */
    public void getFacePop() {
        UserApi2.getFacePop().subscribe(new SingleObserver<TitleText>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(TitleText facePop) {
                    if (mView!=null)
                        mView.facePopCall(facePop);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }




    public void callFaceOut(String selfId,String peerId,String channelId,String callTime) {
        UserApi2.callFaceOut(selfId,peerId,channelId,callTime).subscribe(new SingleObserver<ApiResponse2>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse2 response) {
                mView.callOutFaceSuccess();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Fire-and-forget: both outcomes are ignored.
     */
    public void faceTipMan(String calledId,String channelId,String callTime) {
        UserApi2.faceTipMan(calledId, channelId, callTime).subscribe(new SingleObserver<ApiResponse2>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ApiResponse2 response) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }


    /**
     * Neither override calls super, so the result and the error are both handled only by the view.
     */
    public void session(String callerId, String calledId, String channelId, String streamType) {
        addSubscribe(
                SessionApi.session(callerId, calledId, channelId, streamType).toObservable().subscribeWith(new SafeObserver<JoinInfo>() {
                    @Override public void onError(String error) {
                        mView.getSessionFailed(error);
                    }

                    @Override public void onSafeNext(JoinInfo joinInfo) {
                        mView.getSessionSuccess(joinInfo);
                    }
                })
        );
    }

    /**
     * Posts the call record without waiting and drops failures. onHangUp has already run the base
     * hang-up before calling this.
     */
    public void cdrSession(String calledId, String callerId,String channelId, String status,String cdrType, String hangUpUser,String callTime) {
        SessionApi.cdrSession(calledId, callerId,channelId, status, cdrType, hangUpUser,callTime).subscribe(new HttpCallback<ApiResponse2>() {
            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Holds back the base hang-up and the finish of the Activity until the record request ends,
     * whether it succeeds or fails. mView.getContext() must be an Activity.
     */
    public void cdrSessionDo(String calledId, String callerId,String channelId, String status,String cdrType, String hangUpUser,String callTime,final int code, final String userId, final String hangupType, final long chatId) {
        SessionApi.cdrSession(calledId, callerId,channelId, status, cdrType, hangUpUser,callTime).subscribe(new HttpCallback<ApiResponse2>() {
            @Override
            public void onSuccess(ApiResponse2 t) {
                // AvCallPresenter.super reaches AvCallNimPresenter.onHangUp directly. Calling this
                // class's override would post a second record.
                AvCallPresenter.super.onHangUp(code,userId,hangupType,chatId);
                ((Activity)mView.getContext()).finish();
            }
            @Override
            public void onError(String message) {
                    AvCallPresenter.super.onHangUp(code,userId,hangupType,chatId);
                    ((Activity)mView.getContext()).finish();
            }
        });
    }

    /**
     * A string error is shown as a tip. A Throwable error is also reported through CrashReport.
     */
    public void sessionVerify(String callerId, String calledId, String channelId, String streamType) {
        addSubscribe(
                SessionApi.sessionVerify(callerId, calledId, channelId, streamType, null).toObservable().subscribeWith(new SafeObserver<JoinInfo>() {
                    @Override public void onError(String error) {
                        mView.onTipMsg(error);
                    }

                    @Override public void onSafeNext(JoinInfo joinInfo) {
                        mView.sessionVerifySuccess(joinInfo);
                    }

                    @Override public void onError(Throwable error) {
                        super.onError(error);
                        CrashReport.postCatchedException(error);
                    }
                })
        );
    }

    /**
     * The report is sent only for a snapshot that was taken; a failed one has no file. It passes
     * the stream address, the snapshot path and the chat id.
     */
    @Override public void onTakeSnapshotResult(String account, boolean success, String filePath) {
        super.onTakeSnapshotResult(account, success, filePath);
        //推流
        if (mView == null || !success) return;
        stream(streamUrl, filePath, String.valueOf(mView.getCallConfig().chatId));
    }

    public void stream(String url, String path, String channelId) {
        addSubscribe(SessionApi.stream(url, path, channelId).toObservable().subscribeWith(new SafeObserver<ApiResponse2>() {
            @Override public void onError(String error) {
                super.onError(error);
            }

            @Override public void onSafeNext(ApiResponse2 apiResponse2) {
                super.onSafeNext(apiResponse2);
            }
        }));
    }

    /**
     * Reads the config only while streamUrl is empty. Once an address is set, later interval
     * changes are ignored; while none is set, the config is read again on every call.
     */
    public void takeSnapShot() {
        int callTime = mView.getCallConfig().callTime;
        if (TextUtils.isEmpty(streamUrl)) {
            AppConfig userInfo = UserCache.getInstance().getAppConfig();
            if (userInfo != null) {
                LiveConfig config = userInfo.config;
                if (config != null && config.pron != null) {
                    streamUrl = config.pron.addr;
                    int shot_interval = config.pron.shotInterval;
                    if (shot_interval > 0) {
                        takeShotDur = shot_interval;
                    }
                }
            }
        }
        //截图 推流
        if (TextUtils.isEmpty(streamUrl)) return;
        // With takeShotDur 20, callTime 40 triggers a snapshot and 45 does not. callTime 0 also
        // triggers one.
        if (callTime % takeShotDur == 0) {
            AvController.getInstance().takeSnapshot(DemoCache.getAccount());
        }
    }

    /**
     * The base hang-up runs first, then the record is posted. Posting is skipped once the view or
     * its config is gone.
     */
    @Override public void onHangUp(final int code, final String userId,final String hangupType,final long chatId) {
        super.onHangUp(code, userId,hangupType,chatId);
        if (mView == null || mView.getCallConfig() == null) return;
        AvCallConfig data = mView.getCallConfig();
        cdrSession(data.calledId,data.callId,String.valueOf(data.chatId),hangupType,data.getCdrType(),userId,String.valueOf(data.callTime));
    }

    /**
     * Variant of onHangUp that waits for the record request before finishing the Activity.
     */
    public void onHangUpDo(final int code, final String userId,final String hangupType,final long chatId) {
        if (mView == null || mView.getCallConfig() == null) {
            super.onHangUp(code, userId, hangupType, chatId);
            if (mView != null) ((Activity)mView.getContext()).finish();

            return;
        }
        AvCallConfig data = mView.getCallConfig();
        cdrSessionDo(data.calledId, data.callId, String.valueOf(data.chatId), hangupType, data.getCdrType(), userId, String.valueOf(data.callTime),code,userId,hangupType,chatId);
    }
}
