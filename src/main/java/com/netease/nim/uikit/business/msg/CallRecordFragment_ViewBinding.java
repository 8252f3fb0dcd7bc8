/*
 * Connects CallRecordFragment's layout to its fields and its click handler, and can later undo
 * that connection. The constructor finds each required view in source and assigns it to the
 * matching fragment field. For the two tabs and the date row it also attaches a listener that
 * forwards clicks to target.onClick, and it keeps those three views so unbind can detach the
 * listeners. unbind clears the target's view fields and the listeners; a second call throws.
 */
package com.netease.nim.uikit.business.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.netease.nim.uikit.R;

public class CallRecordFragment_ViewBinding implements Unbinder {
  public CallRecordFragment target;

  /**
   * Kept only so unbind can remove the click listener that was set on it.
   */
  public View viewMyCallTv;

  public View viewMyAnswerTv;

  public View viewDateLl;

  @UiThread
  public CallRecordFragment_ViewBinding(final CallRecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so
    // binding stops at once if a view is missing.
    view = Utils.findRequiredView(source, R.id.my_call_tv, "field 'my_call_tv' and method 'onClick'");
    target.my_call_tv = Utils.castView(view, R.id.my_call_tv, "field 'my_call_tv'", TextView.class);
    viewMyCallTv = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding a click to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_answer_tv, "field 'my_answer_tv' and method 'onClick'");
    target.my_answer_tv = Utils.castView(view, R.id.my_answer_tv, "field 'my_answer_tv'", TextView.class);
    viewMyAnswerTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The date row has no field; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.date_ll, "method 'onClick'");
    viewDateLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallRecordFragment target = this.target;
    // A null target marks bindings that were already cleared, so unbinding twice fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_call_tv = null;
    target.my_answer_tv = null;
    target.date_tv = null;
    target.recyclerView = null;

    viewMyCallTv.setOnClickListener(null);
    viewMyCallTv = null;
    viewMyAnswerTv.setOnClickListener(null);
    viewMyAnswerTv = null;
    viewDateLl.setOnClickListener(null);
    viewDateLl = null;
  }
}
