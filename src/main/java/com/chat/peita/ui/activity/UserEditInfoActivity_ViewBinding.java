/*
 * Connects UserEditInfoActivity's annotated fields and click methods to the inflated layout, and
 * undoes that connection. The constructor looks up each view by id, fails if a required one is
 * missing, assigns the fields, and sends clicks from nine views to target.onClick. unbind must run
 * at most once: it clears the fields on the activity, then removes and forgets every click
 * listener it set.
 */
package com.chat.peita.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chat.peita.R;

/**
 * ButterKnife源码生成，请勿修改
 */
public class UserEditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public UserEditInfoActivity target;

  /**
   * Holds each clickable view so that unbind can remove its listener after the activity's fields
   * are nulled.
   */
  public View verifyBtnView;
  public View backView;
  public View interestView;
  public View wantView;
  public View signatureView;
  public View avatarView;
  public View videoView;
  public View editInfoView;
  public View previewView;

  @UiThread
  public UserEditInfoActivity_ViewBinding(UserEditInfoActivity target) {
    // Binds against the activity's decor view, so views in the window's whole hierarchy are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditInfoActivity_ViewBinding(final UserEditInfoActivity target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is absent or the view isn't of the given
    // type; a wrong layout is caught here, before any use.
    target.default_avatar_img = Utils.findRequiredViewAsType(source, R.id.default_avatar_img, "field 'default_avatar_img'", ImageView.class);
    target.avatar_image = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatar_image'", ImageView.class);
    target.verify_ll = Utils.findRequiredViewAsType(source, R.id.verify_ll, "field 'verify_ll'", LinearLayout.class);
    target.default_video_img = Utils.findRequiredViewAsType(source, R.id.default_video_img, "field 'default_video_img'", ImageView.class);
    target.video_image = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'video_image'", ImageView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    // verify_btn is both a field and a click source, so it is found once, cast for the field and
    // kept for the listener.
    View view = Utils.findRequiredView(source, R.id.verify_btn, "field 'verify_btn' and method 'onClick'");
    target.verify_btn = Utils.castView(view, R.id.verify_btn, "field 'verify_btn'", TextView.class);
    verifyBtnView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a double tap doesn't launch two screens.
    verifyBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.verify_rv = Utils.findRequiredViewAsType(source, R.id.verify_rv, "field 'verify_rv'", RecyclerView.class);
    target.empty_sign_tv = Utils.findRequiredViewAsType(source, R.id.empty_sign_tv, "field 'empty_sign_tv'", TextView.class);
    target.sign_tv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'sign_tv'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.info_rv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'info_rv'", RecyclerView.class);
    target.interest_rv = Utils.findRequiredViewAsType(source, R.id.interest_rv, "field 'interest_rv'", RecyclerView.class);
    target.empty_interest_tv = Utils.findRequiredViewAsType(source, R.id.empty_interest_tv, "field 'empty_interest_tv'", TextView.class);
    target.want_rv = Utils.findRequiredViewAsType(source, R.id.want_rv, "field 'want_rv'", RecyclerView.class);
    target.empty_want_tv = Utils.findRequiredViewAsType(source, R.id.empty_want_tv, "field 'empty_want_tv'", TextView.class);
    // The rest of the click-only views are not fields on the activity; they are kept only here.
    backView = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    interestView = Utils.findRequiredView(source, R.id.interest_tv, "method 'onClick'");
    interestView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    wantView = Utils.findRequiredView(source, R.id.want_tv, "method 'onClick'");
    wantView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    signatureView = Utils.findRequiredView(source, R.id.ll_signature, "method 'onClick'");
    signatureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    avatarView = Utils.findRequiredView(source, R.id.avatar_ll, "method 'onClick'");
    avatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    videoView = Utils.findRequiredView(source, R.id.video_ll, "method 'onClick'");
    videoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    editInfoView = Utils.findRequiredView(source, R.id.edit_info_tv, "method 'onClick'");
    editInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    previewView = Utils.findRequiredView(source, R.id.preview_tv, "method 'onClick'");
    previewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditInfoActivity target = this.target;
    // Calling unbind a second time throws rather than clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.default_avatar_img = null;
    target.avatar_image = null;
    target.verify_ll = null;
    target.default_video_img = null;
    target.video_image = null;
    target.rv_photo = null;
    target.verify_btn = null;
    target.verify_rv = null;
    target.empty_sign_tv = null;
    target.sign_tv = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_city = null;
    target.info_rv = null;
    target.interest_rv = null;
    target.empty_interest_tv = null;
    target.want_rv = null;
    target.empty_want_tv = null;

    // The listeners are removed before the references are dropped, so the views no longer call the
    // activity.
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    interestView.setOnClickListener(null);
    interestView = null;
    wantView.setOnClickListener(null);
    wantView = null;
    signatureView.setOnClickListener(null);
    signatureView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    editInfoView.setOnClickListener(null);
    editInfoView = null;
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
