/*
 * A subclass supplies only getViewId(). The constructor inflates that layout into the view, binds
 * the subclass's annotated fields and keeps the Unbinder for destroyView. Callback, direction and
 * call data arrive through setters after construction and are null or false until then.
 */
package com.netease.nim.rabbit.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.rabbit.callback.AvPreCallback;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens shown while a call rings: inflates its layout (getViewId) into itself and
 * binds it, holds the call and the callback that its accept, refuse and cancel taps go to.
 */
public abstract class BaseAvPreView extends FrameLayout {
    public AvPreCallback callback;
    public boolean isIncomingCall;
    public AvCallConfig avCallConfig;
    public Unbinder unbinder;

    public BaseAvPreView(@NonNull Context context) {
        // All constructors end in the three-argument one, so the layout is inflated however the
        // view is created.
        this(context, null);
    }

    public BaseAvPreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAvPreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getViewId() runs from the base constructor, before the subclass's own fields are
        // initialised, so it must return a constant and not read them.
        LayoutInflater.from(context).inflate(getViewId(), this, true);
        unbinder = ButterKnife.bind(this);
    }

    /** The layout of the preview. */
    public abstract int getViewId();

    public void setCallback(AvPreCallback callback) {
        this.callback = callback;
    }

    public void setIncomingCall(boolean incomingCall) {
        this.isIncomingCall = incomingCall;
    }

    public void setData(AvCallConfig config) {
        this.avCallConfig = config;
    }

    /** Unbinds the views and drops the callback; the preview is being removed. */
    public void destroyView() {
        callback = null;
        // The null check and reset make a second destroyView harmless, since unbinding twice would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
