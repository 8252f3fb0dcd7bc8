/*
 * Binds MainMsgFragment's tab layout, view pager and ProcessChart task bar as typed fields.
 * clear_tv and rl_process are bound as plain View, so any View class in the layout works for them.
 * Each lookup throws if its id is missing from source. unbind nulls the five fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.netease.nim.uikit.business.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.recent.ProcessChart;

public class MainMsgFragment_ViewBinding implements Unbinder {
  public MainMsgFragment target;

  @UiThread
  public MainMsgFragment_ViewBinding(MainMsgFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    // Untyped lookup: only the id has to exist, and no cast is checked.
    target.clear_tv = Utils.findRequiredView(source, R.id.clear_tv, "field 'clear_tv'");
    target.process = Utils.findRequiredViewAsType(source, R.id.process, "field 'process'", ProcessChart.class);
    target.rl_process = Utils.findRequiredView(source, R.id.rl_process, "field 'rl_process'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.clear_tv = null;
    target.process = null;
    target.rl_process = null;
    target.viewPager = null;
  }
}
