/*
 * Finds the activity's one required RecyclerView in a view tree, stores it on the activity, and
 * clears it again in unbind; one instance serves one bind and one unbind.
 */
package com.chat.peita.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chat.peita.R;

/**
 * Binds UserLabelActivity's label_rv, as ButterKnife's generated binding would.
 */
public class UserLabelActivity_ViewBinding implements Unbinder {
  public UserLabelActivity target;

  @UiThread
  public UserLabelActivity_ViewBinding(UserLabelActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content must
    // already be set or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLabelActivity_ViewBinding(UserLabelActivity target, View source) {
    this.target = target;

    target.label_rv = Utils.findRequiredViewAsType(source, R.id.label_rv, "field 'label_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLabelActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label_rv = null;
  }
}
