/*
 * Presenters push results here instead of touching views themselves, and read the shared call
 * state through getCallConfig, for example the call type before answering.
 */
package com.netease.nim.rabbit.mvp;

import android.content.Context;

import com.dalretec.modellib.data.model.JoinInfo;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import app.data.model.TitleText;
import app.data.model.UserProfile2;
import shared.base.core.ui.mvp.contract.BaseView;

/**
 * The call screen as AvCallPresenter drives it: the replies of the server requests and the events
 * of the call (the other party joined, answered, hung up; time-outs; server pushes).
 */
public interface AvCallMvpView extends BaseView {

    AvCallConfig getCallConfig();

    Context getContext();

    void focusSuccess();

    void getOtherUserSuccess(UserProfile2 userProfile);

    void getOtherUserFailed(String msg);

    void getDiceSuccess(String msg);

    void facePopCall(TitleText facePop);

    void callOutFaceSuccess();

    void getSessionSuccess(JoinInfo joinInfo);

    void getSessionFailed(String msg);

    void sessionVerifySuccess(JoinInfo joinInfo);

    void startCallSuccess(AVChatData data);

    void startCallFailed(String msg);

    void acceptSuccess();

    void acceptInviteFailed(String msg);

    void agreeCall();

    void onUserJoin(String account);

    void onCallEstablished();

    void peerVideoOn();

    void peerVideoOff();

    /**
     * Set to true just before closeSessions when the other party ended or refused the call.
     */
    void setOtherHangUp(boolean otherHangUp);

    /**
     * The code says why the session closes: the AVChat presenter passes 2 when the other side hung
     * up or refused and 6 when it was busy.
     */
    void closeSessions(int response);

    void callTimeout();

    /**
     * Called at the third failed face check; sendTipToMan follows at the sixth.
     */
    void showTipForNoFace();

    void sendTipToMan();

    void onNewNotification(BaseCustomMsg msg);
}
