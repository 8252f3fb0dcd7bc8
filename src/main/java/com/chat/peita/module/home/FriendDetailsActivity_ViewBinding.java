/*
 * Connects a FriendDetailsActivity to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the activity. For clickable views it also
 * keeps the view in a field here and installs a DebouncingOnClickListener that forwards to the
 * activity's onViewClicked or onClick. It then fills the activity's two gender strings from
 * resources. unbind reverses this: it clears the target, nulls the activity's view fields and
 * detaches each stored listener, so it works only once per binding.
 */
package com.chat.peita.module.home;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chat.peita.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.rabbit.GlobalAnimView;
import com.pingan.baselibs.widget.TitleLayout;

/**
 * Each view* field holds a view whose click listener was set in the constructor, so unbind can
 * reach it again to remove that listener.
 */
public class FriendDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind call is detected.
   */
  public FriendDetailsActivity target;

  public View viewBtnFollow;

  public View viewLlBlogSend;

  public View viewFlVideoHead;

  public View viewBtnChat;

  public View viewBtnVideo;

  public View viewBtnGreetLoog;

  public View viewBtnWeCode;

  public View viewBtnVideoLoog;

  public View viewBtnGift;

  public View viewTvTitleRight;

  public View viewIvTitleRight;

  @UiThread
  public FriendDetailsActivity_ViewBinding(FriendDetailsActivity target) {
    // Binds against the activity's window decor view, so the activity's content view must already
    // be set or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendDetailsActivity_ViewBinding(final FriendDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast for the activity field, remembered in
    // its view* field, then given a listener.
    View view;
    // Required lookups throw when the id is absent from source; the quoted text names the field
    // and method for that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'onViewClicked'");
    target.mBtnFollow = Utils.castView(view, R.id.btn_follow, "field 'mBtnFollow'", Button.class);
    viewBtnFollow = view;
    // The debouncing listener drops a tap that arrives too soon after an accepted one; the
    // activity's onViewClicked receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Some fields take a plain View with no cast, so any view type in the layout with that id fits
    // them.
    target.mBottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
    view = Utils.findRequiredView(source, R.id.ll_blog_send, "field 'll_blog_send' and method 'onViewClicked'");
    target.ll_blog_send = view;
    viewLlBlogSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // The video head frame is both stored as a FrameLayout and wired to onViewClicked, like the
    // buttons.
    view = Utils.findRequiredView(source, R.id.fl_video_head, "field 'flVideoHead' and method 'onViewClicked'");
    target.flVideoHead = Utils.castView(view, R.id.fl_video_head, "field 'flVideoHead'", FrameLayout.class);
    viewFlVideoHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.video_rl = Utils.findRequiredView(source, R.id.video_rl, "field 'video_rl'");
    target.tvVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
    target.tvAudioPrice = Utils.findRequiredViewAsType(source, R.id.tv_audio_price, "field 'tvAudioPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.sign_tv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'sign_tv'", TextView.class);
    target.status_iv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'status_iv'", ImageView.class);
    target.line_tv = Utils.findRequiredViewAsType(source, R.id.line_tv, "field 'line_tv'", TextView.class);
    target.flagLayout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flagLayout'", LinearLayout.class);
    target.flag2Layout = Utils.findRequiredViewAsType(source, R.id.flag2_layout, "field 'flag2Layout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", Button.class);
    viewBtnChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'");
    target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", Button.class);
    viewBtnVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.verify_rv = Utils.findRequiredViewAsType(source, R.id.verify_rv, "field 'verify_rv'", RecyclerView.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_greet_loog, "field 'btn_greet_loog' and method 'onViewClicked'");
    target.btn_greet_loog = Utils.castView(view, R.id.btn_greet_loog, "field 'btn_greet_loog'", Button.class);
    viewBtnGreetLoog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vGlobAnim = Utils.findRequiredViewAsType(source, R.id.v_glob_anim, "field 'vGlobAnim'", GlobalAnimView.class);
    view = Utils.findRequiredView(source, R.id.btn_weCode, "field 'btn_weCode' and method 'onViewClicked'");
    target.btn_weCode = Utils.castView(view, R.id.btn_weCode, "field 'btn_weCode'", Button.class);
    viewBtnWeCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_loog, "field 'btn_video_loog' and method 'onViewClicked'");
    target.btn_video_loog = Utils.castView(view, R.id.btn_video_loog, "field 'btn_video_loog'", Button.class);
    viewBtnVideoLoog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.guardBar = Utils.findRequiredView(source, R.id.guard_bar, "field 'guardBar'");
    target.ivGuard = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'ivGuard'", RoundedImageView.class);
    target.tvGuardTitle = Utils.findRequiredViewAsType(source, R.id.tv_guard_title, "field 'tvGuardTitle'", TextView.class);
    target.tvGuardSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_guard_subtitle, "field 'tvGuardSubtitle'", TextView.class);
    target.ivGuardIcon = Utils.findRequiredViewAsType(source, R.id.iv_guard_icon, "field 'ivGuardIcon'", ImageView.class);
    target.ivGuardCover = Utils.findRequiredViewAsType(source, R.id.iv_guard_cover, "field 'ivGuardCover'", ImageView.class);
    target.tags_rv = Utils.findRequiredViewAsType(source, R.id.tags_rv, "field 'tags_rv'", RecyclerView.class);
    target.level_iv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'level_iv'", ImageView.class);
    // btn_gift, tv_title_right and iv_title_right get only a click listener and no activity field;
    // their view is kept here solely so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_gift, "method 'onViewClicked'");
    viewBtnGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two title-right views route to the activity's onClick rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onClick'");
    viewIvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The gender strings are read through the source view's context resources, so they follow that
    // context's locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.male = res.getString(R.string.gender_male);
    target.female = res.getString(R.string.gender_female);
  }

  /**
   * Order matters: the target is cleared first so a repeat call fails fast, then the activity's
   * fields are nulled so it no longer holds views, then each listener is removed, which also drops
   * each anonymous listener's captured reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    FriendDetailsActivity target = this.target;
    // A null target means unbind already ran, so the call fails instead of touching
    // already-cleared fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mTitleBar = null;
    target.mBtnFollow = null;
    target.mBottomBar = null;
    target.ll_blog_send = null;
    target.ivHead = null;
    target.flVideoHead = null;
    target.video_rl = null;
    target.tvVideoPrice = null;
    target.tvAudioPrice = null;
    target.tvName = null;
    target.sign_tv = null;
    target.status_iv = null;
    target.line_tv = null;
    target.flagLayout = null;
    target.flag2Layout = null;
    target.scrollView = null;
    target.vp_content = null;
    target.tabLayout = null;
    target.btnChat = null;
    target.btnVideo = null;
    target.verify_rv = null;
    target.collapsing_toolbar = null;
    target.appbar_layout = null;
    target.toolbar = null;
    target.btn_greet_loog = null;
    target.vGlobAnim = null;
    target.btn_weCode = null;
    target.btn_video_loog = null;
    target.guardBar = null;
    target.ivGuard = null;
    target.tvGuardTitle = null;
    target.tvGuardSubtitle = null;
    target.ivGuardIcon = null;
    target.ivGuardCover = null;
    target.tags_rv = null;
    target.level_iv = null;

    // The listener is removed before the field is nulled because this field is the only handle
    // here to that view.
    viewBtnFollow.setOnClickListener(null);
    viewBtnFollow = null;
    viewLlBlogSend.setOnClickListener(null);
    viewLlBlogSend = null;
    viewFlVideoHead.setOnClickListener(null);
    viewFlVideoHead = null;
    viewBtnChat.setOnClickListener(null);
    viewBtnChat = null;
    viewBtnVideo.setOnClickListener(null);
    viewBtnVideo = null;
    viewBtnGreetLoog.setOnClickListener(null);
    viewBtnGreetLoog = null;
    viewBtnWeCode.setOnClickListener(null);
    viewBtnWeCode = null;
    viewBtnVideoLoog.setOnClickListener(null);
    viewBtnVideoLoog = null;
    viewBtnGift.setOnClickListener(null);
    viewBtnGift = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewIvTitleRight.setOnClickListener(null);
    viewIvTitleRight = null;
  }
}
