package com.netease.nim.rabbit.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.demo.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

/**
 * Binds the pre-call screen's views and routes refuse, receive and hang-up taps to
 * `target.onClick`. `unbind()` reverses this.
 */
public class AvCallGuardPreView_ViewBinding implements Unbinder {
  public AvCallGuardPreView target;

  public View receiveClickView;
  public View refuseClickView;
  public View hangupClickView;

  @UiThread
  public AvCallGuardPreView_ViewBinding(AvCallGuardPreView target) {
    // Uses the view itself as the root to search for child ids.
    this(target, target);
  }

  @UiThread
  public AvCallGuardPreView_ViewBinding(final AvCallGuardPreView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from `source` or has another type. The
    // quoted text names the field in that error.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeadImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.avchat_video_nickname, "field 'tvNick'", TextView.class);
    target.flagLayout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flagLayout'", LinearLayout.class);
    target.tvGuardLabel = Utils.findRequiredViewAsType(source, R.id.tv_guard_label, "field 'tvGuardLabel'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvTuhao = Utils.findRequiredViewAsType(source, R.id.tv_tuhao, "field 'tvTuhao'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.avchatNotify = Utils.findRequiredViewAsType(source, R.id.avchat_notify, "field 'avchatNotify'", TextView.class);
    target.tvIncomeTips = Utils.findRequiredViewAsType(source, R.id.tv_income_tips, "field 'tvIncomeTips'", TextView.class);
    target.tvIntimacy = Utils.findRequiredViewAsType(source, R.id.tv_intimacy, "field 'tvIntimacy'", TextView.class);
    target.rlIntimacy = Utils.findRequiredViewAsType(source, R.id.rl_intimacy, "field 'rlIntimacy'", RelativeLayout.class);
    // Reused for each clickable view. The `*ClickView` copies let `unbind()` remove exactly these
    // listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.receive, "field 'receive' and method 'onClick'");
    target.receive = Utils.castView(view, R.id.receive, "field 'receive'", TextView.class);
    receiveClickView = view;
    // A debounced listener: a repeat tap before the previous click is released does not reach
    // `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse, "field 'refuse' and method 'onClick'");
    target.refuse = Utils.castView(view, R.id.refuse, "field 'refuse'", TextView.class);
    refuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIncomeOption = Utils.findRequiredViewAsType(source, R.id.ll_income_option, "field 'llIncomeOption'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_hangup, "field 'btnHangup' and method 'onClick'");
    target.btnHangup = Utils.castView(view, R.id.btn_hangup, "field 'btnHangup'", ImageButton.class);
    hangupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvCallGuardPreView target = this.target;
    // A second unbind throws. `this.target` is nulled before the fields, so the check always
    // catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.ivHead = null;
    target.rlHead = null;
    target.tvNick = null;
    target.flagLayout = null;
    target.tvGuardLabel = null;
    target.ivLevel = null;
    target.tvTuhao = null;
    target.llLevel = null;
    target.llLabel = null;
    target.avchatNotify = null;
    target.tvIncomeTips = null;
    target.tvIntimacy = null;
    target.rlIntimacy = null;
    target.receive = null;
    target.refuse = null;
    target.llIncomeOption = null;
    target.btnHangup = null;
    target.rlBottom = null;

    // The listeners capture `target`. Clearing them keeps the views from calling into the target,
    // or holding it, after unbind.
    receiveClickView.setOnClickListener(null);
    receiveClickView = null;
    refuseClickView.setOnClickListener(null);
    refuseClickView = null;
    hangupClickView.setOnClickListener(null);
    hangupClickView = null;
  }
}
