/*
 * Binds a NertcVideoPreView to its own child views. The one-argument constructor passes the view
 * itself as the search root, so it must run after the layout has been inflated into it. Fourteen
 * fields are filled, and the receive and refuse views also get click listeners. Both listeners
 * hand the tapped view to the target's single onClick, which has to tell them apart by id. unbind
 * undoes both steps, leaving the target with null fields and no listeners.
 */
package com.netease.nim.nertc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chat.peita.R;
import com.netease.nim.demo.avchat.widgets.WaveLineView;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

/**
 * Binds the views of a NertcVideoPreView and routes refuse and receive taps to its onClick; unbind
 * may be called only once.
 */
public class NertcVideoPreView_ViewBinding implements Unbinder {
    public NertcVideoPreView target;

    /**
     * Raw references to the two clickable views, kept only so unbind can detach their listeners
     * after the target's fields are nulled.
     */
    public View viewReceive;
    public View viewRefuse;

    @UiThread
    public NertcVideoPreView_ViewBinding(NertcVideoPreView target) {
        this(target, target);
    }

    @UiThread
    public NertcVideoPreView_ViewBinding(final NertcVideoPreView target, View source) {
        this.target = target;

        View view;
        // Display-only views are found and type-checked in one call, because neither a listener
        // nor a raw reference is needed for them.
        target.rlReceive = Utils.findRequiredViewAsType(source, R.id.rl_receive, "field 'rlReceive'", RelativeLayout.class);
        // The lookup and the cast are done separately so the uncast view can be kept for listener
        // removal. The quoted description appears in the exception if the id is missing or the
        // class differs.
        view = Utils.findRequiredView(source, R.id.receive, "field 'receive' and method 'onClick'");
        target.receive = Utils.castView(view, R.id.receive, "field 'receive'", TextView.class);
        viewReceive = view;
        // DebouncingOnClickListener ignores a tap that follows another before it re-enables
        // itself, so a quick double tap reaches onClick once. It passes on the tapped view as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.refuse, "field 'refuse' and method 'onClick'");
        target.refuse = Utils.castView(view, R.id.refuse, "field 'refuse'", TextView.class);
        viewRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.avchatVideoHead = Utils.findRequiredViewAsType(source, R.id.avchat_video_head, "field 'avchatVideoHead'", HeadImageView.class);
        target.avchatNotify = Utils.findRequiredViewAsType(source, R.id.avchat_notify, "field 'avchatNotify'", TextView.class);
        target.waveLine = Utils.findRequiredViewAsType(source, R.id.waveLine, "field 'waveLine'", WaveLineView.class);
        target.call_btns_ll = Utils.findRequiredViewAsType(source, R.id.call_btns_ll, "field 'call_btns_ll'", LinearLayout.class);
        target.mute_control_tv = Utils.findRequiredViewAsType(source, R.id.mute_control_tv, "field 'mute_control_tv'", TextView.class);
        target.video_control_tv = Utils.findRequiredViewAsType(source, R.id.video_control_tv, "field 'video_control_tv'", TextView.class);
        target.avchatVideoNickname = Utils.findRequiredViewAsType(source, R.id.avchat_video_nickname, "field 'avchatVideoNickname'", TextView.class);
        target.llBottomOption = Utils.findRequiredViewAsType(source, R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
        target.tvIncomeTips = Utils.findRequiredViewAsType(source, R.id.tv_income_tips, "field 'tvIncomeTips'", TextView.class);
        target.tvTuhao = Utils.findRequiredViewAsType(source, R.id.tv_tuhao, "field 'tvTuhao'", TextView.class);
        target.flagLayout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flagLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NertcVideoPreView target = this.target;
        // A second unbind throws here because the first one nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlReceive = null;
        target.receive = null;
        target.refuse = null;
        target.avchatVideoHead = null;
        target.avchatNotify = null;
        target.waveLine = null;
        target.call_btns_ll = null;
        target.mute_control_tv = null;
        target.video_control_tv = null;
        target.avchatVideoNickname = null;
        target.llBottomOption = null;
        target.tvIncomeTips = null;
        target.tvTuhao = null;
        target.flagLayout = null;

        // Listeners are cleared last. Each anonymous listener captures target, so detaching them
        // stops the two views from holding the preview view after unbind.
        viewReceive.setOnClickListener(null);
        viewReceive = null;
        viewRefuse.setOnClickListener(null);
        viewRefuse = null;
    }
}
