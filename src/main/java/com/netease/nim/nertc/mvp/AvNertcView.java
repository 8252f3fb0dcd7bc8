/*
 * Contract between the call presenter and its screen. The view supplies the video-call object and
 * the call config, and receives the outcomes of calls, call records, face checks, session requests
 * and profile lookups.
 */
package com.netease.nim.nertc.mvp;

import com.netease.nim.rabbit.AvCallConfig;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;
import com.dalretec.modellib.data.model.JoinInfo;

import shared.base.core.ui.mvp.contract.BaseView;
import app.data.model.TitleText;
import app.data.model.UserProfile2;

public interface AvNertcView
    extends BaseView
{
    NERTCVideoCall getVideoCall();

    void callOutSuccess(String channelId);

    void finishOnCallFailed();

    void callOutFaceSuccess();

    void showTipForNoFace();

    AvCallConfig getCallConfig();

    void facePopCall(TitleText titleText);

    void sendTipToMan();

    void getSessionSuccess(JoinInfo joinInfo);

    /**
     * Called after a call-record request, on success and failure alike.
     */
    void sendSessionAction(boolean isActionDo);

    void getSessionFailed(String message);

    void getOtherUserSuccess(UserProfile2 userInfo);

    void getOtherUserFailed(String message);

    void focusSuccess();

    void getDiceSuccess(String dice);

    void sessionVerifySuccess(JoinInfo joinInfo);
}
