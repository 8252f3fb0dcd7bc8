/*
 * Binds AvCallVideoPreView's fields, including its KSYTextureView player, to views found by id
 * under a source view, and routes refuse and receive taps to its onClick through debouncing
 * listeners. Any missing or mistyped view makes the constructor throw. unbind nulls the fields,
 * detaches both listeners and throws if it is called a second time.
 */
package com.netease.nim.rabbit.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ksyun.media.player.KSYTextureView;
import com.netease.nim.demo.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class AvCallVideoPreView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses that to detect a repeat call.
     */
    public AvCallVideoPreView target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    public View refuseView;
    public View receiveView;

    @UiThread
    public AvCallVideoPreView_ViewBinding(AvCallVideoPreView target) {
        // Looks up the ids inside the target view itself.
        this(target, target);
    }

    @UiThread
    public AvCallVideoPreView_ViewBinding(final AvCallVideoPreView target, View source) {
        this.target = target;

        // The quoted field names appear in the exception thrown for a missing or wrongly typed
        // view.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", KSYTextureView.class);
        target.avchatVideoHead = Utils.findRequiredViewAsType(source, R.id.avchat_video_head, "field 'avchatVideoHead'", HeadImageView.class);
        target.avchatVideoNickname = Utils.findRequiredViewAsType(source, R.id.avchat_video_nickname, "field 'avchatVideoNickname'", TextView.class);
        target.tvTuhao = Utils.findRequiredViewAsType(source, R.id.tv_tuhao, "field 'tvTuhao'", TextView.class);
        target.avchatNotify = Utils.findRequiredViewAsType(source, R.id.avchat_notify, "field 'avchatNotify'", TextView.class);
        target.tvIncomeTips = Utils.findRequiredViewAsType(source, R.id.tv_income_tips, "field 'tvIncomeTips'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.refuse, "field 'refuse' and method 'onClick'");
        target.refuse = Utils.castView(view, R.id.refuse, "field 'refuse'", TextView.class);
        refuseView = view;
        // The debouncing listener drops taps that come too close together and hands the rest to
        // onClick, which checks the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.receive, "field 'receive' and method 'onClick'");
        target.receive = Utils.castView(view, R.id.receive, "field 'receive'", TextView.class);
        receiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rlReceive = Utils.findRequiredViewAsType(source, R.id.rl_receive, "field 'rlReceive'", RelativeLayout.class);
        target.llBottomOption = Utils.findRequiredViewAsType(source, R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AvCallVideoPreView target = this.target;
        // Because target is cleared before the fields, any later unbind reaches this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // AvCallVideoPreView.destroyView null-checks avchatNotify because that field reads null
        // from here on.
        target.videoView = null;
        target.avchatVideoHead = null;
        target.avchatVideoNickname = null;
        target.tvTuhao = null;
        target.avchatNotify = null;
        target.tvIncomeTips = null;
        target.refuse = null;
        target.receive = null;
        target.rlReceive = null;
        target.llBottomOption = null;

        // Detaching the listeners stops taps from reaching the unbound target.
        refuseView.setOnClickListener(null);
        refuseView = null;
        receiveView.setOnClickListener(null);
        receiveView = null;
    }
}
