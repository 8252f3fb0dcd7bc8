/*
 * Receives the summary profile that AvCallEndPresenter.getEndData loads; errors reach it as
 * BaseView tip messages.
 */
package com.netease.nim.rabbit.mvp;

import app.data.model.ProfileDetail;
import shared.base.core.ui.mvp.contract.BaseView;

/**
 * The end-of-call screen as AvCallEndPresenter drives it.
 */
public interface AvCallEndMvpView extends BaseView {

    void getEndDataSuccess(ProfileDetail profile);
}
