/*
 * Looks up six views of a NertcCallActivity by resource id, stores them in the activity's fields,
 * and clears those fields again on unbind. The one-argument constructor searches the activity's
 * window decor view, so it must run after the activity has set its content view. Otherwise the
 * required lookups throw.
 */
package com.netease.nim.nertc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.demo.R;

/**
 * Binds the call screen's content and preview frames and its charge count-down banner; unbind may
 * be called only once.
 */
public class NertcCallActivity_ViewBinding implements Unbinder {
    public NertcCallActivity target;

    @UiThread
    public NertcCallActivity_ViewBinding(NertcCallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NertcCallActivity_ViewBinding(final NertcCallActivity target, View source) {
        // target is kept so unbind can reach the same activity, and a null here later marks the
        // binding as cleared.
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws
        // IllegalStateException naming the quoted field. A constructor that returns has therefore
        // set all six fields.
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.flPre = Utils.findRequiredViewAsType(source, R.id.fl_pre, "field 'flPre'", FrameLayout.class);
        target.rl_countdown_tips = Utils.findRequiredViewAsType(source, R.id.rl_countdown_tips, "field 'rl_countdown_tips'", RelativeLayout.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
        target.tvCountdownTips = Utils.findRequiredViewAsType(source, R.id.tv_countdown_tips, "field 'tvCountdownTips'", TextView.class);
        target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling this.target before the fields are cleared makes a second
        // unbind throw instead of repeating the work.
        NertcCallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContent = null;
        target.flPre = null;
        target.rl_countdown_tips = null;
        target.tvCountdown = null;
        target.tvCountdownTips = null;
        target.ivCharge = null;

    }
}
