/*
 * Sends two independent requests. getEndData passes the call's ids and timing, all as strings, to
 * the session API and gives the resulting profile to the view, or shows the error text. focus
 * fires a follow request.
 */
package com.netease.nim.rabbit.mvp.presenter;

import com.netease.nim.rabbit.mvp.AvCallEndMvpView;

import app.api.ApiResponse2;
import app.base.common.mvp.core.base.BasePresenter;
import app.data.model.ProfileDetail;
import app.data.net.SafeObserver;
import app.model.core.api.SessionApi;
import app.model.data.api.UserApi2;

/**
 * Loads the summary of an ended call and follows its other party for the end-of-call screen.
 */
public class AvCallEndPresenter extends BasePresenter<AvCallEndMvpView> {

    public AvCallEndPresenter(AvCallEndMvpView view) {
        super(view);
    }

    public void getEndData(String calledId, String callerId, String chatId, String startTime, String callTime) {
        addSubscribe(SessionApi.endData(calledId, callerId, chatId, startTime, callTime).toObservable()
                .subscribeWith(new SafeObserver<ProfileDetail>() {
                    @Override
                    public void onSafeNext(ProfileDetail profile) {
                        mView.getEndDataSuccess(profile);
                    }

                    @Override
                    public void onError(String message) {
                        mView.onTipMsg(message);
                    }
                }));
    }

    /** Follows the user; the screen closes right after, so the outcome is not shown. */
    public void focus(String userId) {
        // Unlike getEndData, this subscription is not passed to addSubscribe.
        UserApi2.follow(userId).toObservable().subscribeWith(new SafeObserver<ApiResponse2>());
    }
}
