/*
 * Connects the layout views of an AvCallActivity to its fields and clears them again: the
 * constructor finds each required id under a source view, by default the window's decor view, and
 * assigns it to the target, and unbind() nulls the same fields and the stored target, so each
 * binding can be unbound only once.
 */
package com.netease.nim.rabbit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chat.peita.R;

/**
 * Binds the views of an AvCallActivity: the preview and controls containers and the count-down
 * banner.
 */
public class AvCallActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); null afterwards marks the binding as cleared.
     */
    public AvCallActivity target;

    @UiThread
    public AvCallActivity_ViewBinding(AvCallActivity target) {
        // The whole window is the search root, so any view of the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AvCallActivity_ViewBinding(AvCallActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or has another
        // view type.
        target.flPre = Utils.findRequiredViewAsType(source, R.id.fl_pre, "field 'flPre'", FrameLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
        target.tvCountdownTips = Utils.findRequiredViewAsType(source, R.id.tv_countdown_tips, "field 'tvCountdownTips'", TextView.class);
        target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
        target.rl_countdown_tips = Utils.findRequiredViewAsType(source, R.id.rl_countdown_tips, "field 'rl_countdown_tips'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AvCallActivity target = this.target;
        // A second unbind() throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flPre = null;
        target.flContent = null;
        target.tvCountdown = null;
        target.tvCountdownTips = null;
        target.ivCharge = null;
        target.rl_countdown_tips = null;
    }
}
