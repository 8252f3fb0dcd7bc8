/*
 * A subclass supplies its layout and overrides only the hooks it needs. Every hook here does
 * nothing and isOpenVideo answers false, so an event a control ignores is simply dropped.
 * callConfig and controlCallback are set after construction and are null until then. Unlike
 * BaseAvPreView, the Unbinder that ButterKnife returns is not kept.
 */
package com.netease.nim.rabbit.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.rabbit.callback.AvCallControlCallback;
import com.netease.nim.rabbit.mvp.presenter.AvCallPresenter;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;

import butterknife.ButterKnife;

/**
 * Base of the controls of a running call (video or voice): init() inflates the layout (getViewId)
 * into the view and binds it; the call screen hands it the call, its callback and the events of
 * the call, which a control overrides as it needs.
 */
public abstract class BaseControllerView extends FrameLayout {
    public AvCallConfig callConfig;
    public AvCallControlCallback controlCallback;

    public BaseControllerView(@NonNull Context context) {
        this(context, null);
    }

    public BaseControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init(), and with it getViewId(), runs inside the base constructor before subclass fields
        // are set, so overrides must not rely on them.
        init();
    }

    /** The layout of the controls. */
    public abstract int getViewId();

    /**
     * Public and overridable, so a subclass may replace the inflate-and-bind step; the constructor
     * has already called it once.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(getViewId(), this, true);
        ButterKnife.bind(this);
    }

    public void setCallConfig(AvCallConfig callConfig) {
        this.callConfig = callConfig;
    }

    public void setControlCallback(AvCallControlCallback controlCallback) {
        this.controlCallback = controlCallback;
    }

    /**
     * Does nothing here; a control that needs the presenter overrides it.
     */
    public void setPresenter(AvCallPresenter presenter) {
    }

    /** Whether the own camera is on (a voice call has none). */
    public boolean isOpenVideo() {
        return false;
    }

    public void focusSuccess() {
    }

    /** Sends the dice result text of the server to the other party. */
    public void sendDice(String text) {
    }

    public void peerVideoOn() {
    }

    public void peerVideoOff() {
    }

    public void onUserJoin(String account) {
    }

    public void onCallEstablished() {
    }

    public void hideInputMethod() {
    }

    public void onActivityResume() {
    }

    public void onActivityStop() {
    }

    /** A command of the server or the other party (gift, barrage, guard score, ...). */
    public void onNewNotification(BaseCustomMsg msg) {
    }
}
