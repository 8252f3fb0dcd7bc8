/*
 * Butter Knife binding for LookMeFragment. The constructor looks up the single RecyclerView in
 * source and throws if the id is missing or the view is of another type. unbind nulls that field
 * and the target, so a second call throws IllegalStateException.
 */
package com.netease.nim.uikit.business.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chat.peita.R;

public class LookMeFragment_ViewBinding implements Unbinder {
  public LookMeFragment target;

  @UiThread
  public LookMeFragment_ViewBinding(LookMeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
