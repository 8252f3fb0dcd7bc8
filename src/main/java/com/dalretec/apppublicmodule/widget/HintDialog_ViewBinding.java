/*
 * The constructor looks up four required TextViews under source and assigns them to the dialog's
 * fields; unbind clears target and nulls the same fields.
 */
package com.dalretec.apppublicmodule.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chat.peita.R;

/**
 * Binds HintDialog's title, content and two buttons, as ButterKnife's generated binding would.
 */
public class HintDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  public HintDialog target;

  @UiThread
  public HintDialog_ViewBinding(HintDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at bind time, before
    // the later fields are set.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvDismiss = null;
    target.tvTitle = null;
    target.tvOption = null;
  }
}
