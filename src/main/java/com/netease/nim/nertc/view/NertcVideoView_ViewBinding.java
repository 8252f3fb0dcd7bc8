/*
 * Attaches a NertcVideoView to the views of its own layout and detaches it again. The constructor
 * fills forty fields from required lookups, including the NertcVideoSurfaceView that holds the
 * call's video. It also gives sixteen clickable views a debouncing listener that passes the tapped
 * view to the target's one onClick, which must branch on the view id. Two of those views, the dice
 * and hide buttons, get only a listener and no field. unbind may be called at most once; it clears
 * the fields first and the listeners second.
 */
package com.netease.nim.nertc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.demo.R;
import com.netease.nim.rabbit.view.BrowserView;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.rabbit.GlobalAnimView;

/**
 * Binds the views of a NertcVideoView and routes its buttons (and taps on the input field) to its
 * onClick; unbind may be called only once.
 */
public class NertcVideoView_ViewBinding implements Unbinder {
    public NertcVideoView target;

    /**
     * Each holds the clicked view exactly as found, before any cast. unbind can then clear its
     * listener even where the target has no field for it or the field is already null.
     */
    public View viewBtnSwitchCamera;
    public View viewBtnCloseCamera;
    public View viewBtnSpeaker;
    public View viewBtnMute;
    public View viewBtnEndcall;
    public View viewLlGuard;
    public View viewEtInput;
    public View viewBtnSend;
    public View viewBtnGift;
    public View viewBtnMsg;
    public View viewBtnCombo;
    public View viewActionDragIv;
    public View viewQualityTv;
    public View viewAttentionTv;
    public View viewBtnDice;
    public View viewIvHide;

    @UiThread
    public NertcVideoView_ViewBinding(NertcVideoView target) {
        // The view is its own search root, so this works only once its layout has been inflated
        // into it; a lookup before that throws.
        this(target, target);
    }

    @UiThread
    public NertcVideoView_ViewBinding(final NertcVideoView target, View source) {
        this.target = target;

        View view;
        // The surface must be a NertcVideoSurfaceView at this id; a view of any other class throws
        // IllegalStateException.
        target.vSurface = Utils.findRequiredViewAsType(source, R.id.vSurface, "field 'vSurface'", NertcVideoSurfaceView.class);
        // For click targets the view is found first and cast separately, keeping the uncast
        // reference for unbind. The description names both the field and onClick, so a missing id
        // reports which binding failed.
        view = Utils.findRequiredView(source, R.id.btn_switch_camera, "field 'btnSwitchCamera' and method 'onClick'");
        target.btnSwitchCamera = Utils.castView(view, R.id.btn_switch_camera, "field 'btnSwitchCamera'", ImageView.class);
        viewBtnSwitchCamera = view;
        // Each listener captures the final target parameter and forwards the tapped view, which is
        // the same object stored in the matching field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close_camera, "field 'btnCloseCamera' and method 'onClick'");
        target.btnCloseCamera = Utils.castView(view, R.id.btn_close_camera, "field 'btnCloseCamera'", ImageView.class);
        viewBtnCloseCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_speaker, "field 'btnSpeaker' and method 'onClick'");
        target.btnSpeaker = Utils.castView(view, R.id.btn_speaker, "field 'btnSpeaker'", ImageView.class);
        viewBtnSpeaker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mute, "field 'btnMute' and method 'onClick'");
        target.btnMute = Utils.castView(view, R.id.btn_mute, "field 'btnMute'", ImageView.class);
        viewBtnMute = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_endcall, "field 'btnEndcall' and method 'onClick'");
        // Bound as ImageButton, so the layout must put that class or a subclass at this id.
        target.btnEndcall = Utils.castView(view, R.id.btn_endcall, "field 'btnEndcall'", ImageButton.class);
        viewBtnEndcall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are found and type-checked in one step, since no listener or raw
        // reference is needed for them.
        target.avchatVideoHead = Utils.findRequiredViewAsType(source, R.id.avchat_video_head, "field 'avchatVideoHead'", HeadImageView.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvCharm = Utils.findRequiredViewAsType(source, R.id.tv_charm, "field 'tvCharm'", TextView.class);
        target.charmLayout = Utils.findRequiredViewAsType(source, R.id.charm_layout, "field 'charmLayout'", LinearLayout.class);
        target.avchatVideoTime = Utils.findRequiredViewAsType(source, R.id.avchat_video_time, "field 'avchatVideoTime'", Chronometer.class);
        // The field name and the id differ here: llShell is filled from bottom_share_ll, so
        // renaming either side must keep this pairing.
        target.llShell = Utils.findRequiredViewAsType(source, R.id.bottom_share_ll, "field 'llShell'", LinearLayout.class);
        target.llIntimacy = Utils.findRequiredViewAsType(source, R.id.llIntimacy, "field 'llIntimacy'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_guard, "field 'llGuard' and method 'onClick'");
        target.llGuard = Utils.castView(view, R.id.ll_guard, "field 'llGuard'", LinearLayout.class);
        viewLlGuard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivShell = Utils.findRequiredViewAsType(source, R.id.iv_shell, "field 'ivShell'", ImageView.class);
        target.tvShell = Utils.findRequiredViewAsType(source, R.id.tv_shell, "field 'tvShell'", TextView.class);
        target.tvIntimacyDesc = Utils.findRequiredViewAsType(source, R.id.tv_intimacy_desc, "field 'tvIntimacyDesc'", TextView.class);
        target.ivIntimacy = Utils.findRequiredViewAsType(source, R.id.iv_intimacy, "field 'ivIntimacy'", ImageView.class);
        target.ivGuard = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'ivGuard'", ImageView.class);
        // giftIv is likewise filled from iv_rank, not from an id that matches its name.
        target.giftIv = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'giftIv'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.flagLayout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flagLayout'", LinearLayout.class);
        target.functionBar = Utils.findRequiredViewAsType(source, R.id.function_bar, "field 'functionBar'", RelativeLayout.class);
        target.extraFunctionLayout = Utils.findRequiredViewAsType(source, R.id.extra_function_layout, "field 'extraFunctionLayout'", RelativeLayout.class);
        // Like every lookup here, rvMsg and top_gift are required, so the layout must contain both
        // RecyclerViews.
        target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
        target.inputBar = Utils.findRequiredViewAsType(source, R.id.inputBar, "field 'inputBar'", LinearLayout.class);
        // The input field also gets a click listener, so onClick receives taps on etInput as well
        // as on the buttons.
        view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onClick'");
        target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
        viewEtInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        viewBtnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vGlobAnim = Utils.findRequiredViewAsType(source, R.id.vGlobAnim, "field 'vGlobAnim'", GlobalAnimView.class);
        view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
        target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", ImageView.class);
        viewBtnGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onClick'");
        target.btnMsg = Utils.castView(view, R.id.btn_msg, "field 'btnMsg'", ImageView.class);
        viewBtnMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_combo is stored as a plain View with no cast, so any view class may sit at this id.
        view = Utils.findRequiredView(source, R.id.btn_combo, "field 'btn_combo' and method 'onClick'");
        target.btn_combo = view;
        viewBtnCombo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BrowserView.class);
        // action_drag_iv, like btn_combo, is stored uncast as a View.
        view = Utils.findRequiredView(source, R.id.action_drag_iv, "field 'action_drag_iv' and method 'onClick'");
        target.action_drag_iv = view;
        viewActionDragIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_web = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rl_web'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.quality_tv, "field 'quality_tv' and method 'onClick'");
        target.quality_tv = Utils.castView(view, R.id.quality_tv, "field 'quality_tv'", TextView.class);
        viewQualityTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.top_gift = Utils.findRequiredViewAsType(source, R.id.top_gift, "field 'top_gift'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.attention_tv, "field 'attention_tv' and method 'onClick'");
        target.attention_tv = Utils.castView(view, R.id.attention_tv, "field 'attention_tv'", TextView.class);
        viewAttentionTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The dice button has no field on the target: the description names only onClick.
        // viewBtnDice is the only reference kept, and unbind uses it to remove the listener.
        view = Utils.findRequiredView(source, R.id.btn_dice, "method 'onClick'");
        viewBtnDice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_hide is bound the same way, with a listener only.
        view = Utils.findRequiredView(source, R.id.iv_hide, "method 'onClick'");
        viewIvHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NertcVideoView target = this.target;
        // Reading and then nulling this.target makes unbind single-use; a second call throws
        // IllegalStateException instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the constructor's order. btn_dice and iv_hide have no field, so
        // they do not appear here.
        target.vSurface = null;
        target.btnSwitchCamera = null;
        target.btnCloseCamera = null;
        target.btnSpeaker = null;
        target.btnMute = null;
        target.btnEndcall = null;
        target.avchatVideoHead = null;
        target.tvJifen = null;
        target.tvNick = null;
        target.tvCharm = null;
        target.charmLayout = null;
        target.avchatVideoTime = null;
        target.llShell = null;
        target.llIntimacy = null;
        target.llGuard = null;
        target.ivShell = null;
        target.tvShell = null;
        target.tvIntimacyDesc = null;
        target.ivIntimacy = null;
        target.ivGuard = null;
        target.giftIv = null;
        target.tvDesc = null;
        target.flagLayout = null;
        target.functionBar = null;
        target.extraFunctionLayout = null;
        target.rvMsg = null;
        target.inputBar = null;
        target.etInput = null;
        target.btnSend = null;
        target.vGlobAnim = null;
        target.btnGift = null;
        target.btnMsg = null;
        target.btn_combo = null;
        target.timeTv = null;
        target.webView = null;
        target.action_drag_iv = null;
        target.rl_web = null;
        target.quality_tv = null;
        target.top_gift = null;
        target.attention_tv = null;

        // Every saved view is non-null here, since a constructor that returned has set all
        // sixteen. Removing the listeners drops their captured reference to the target.
        viewBtnSwitchCamera.setOnClickListener(null);
        viewBtnSwitchCamera = null;
        viewBtnCloseCamera.setOnClickListener(null);
        viewBtnCloseCamera = null;
        viewBtnSpeaker.setOnClickListener(null);
        viewBtnSpeaker = null;
        viewBtnMute.setOnClickListener(null);
        viewBtnMute = null;
        viewBtnEndcall.setOnClickListener(null);
        viewBtnEndcall = null;
        viewLlGuard.setOnClickListener(null);
        viewLlGuard = null;
        viewEtInput.setOnClickListener(null);
        viewEtInput = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
        viewBtnGift.setOnClickListener(null);
        viewBtnGift = null;
        viewBtnMsg.setOnClickListener(null);
        viewBtnMsg = null;
        viewBtnCombo.setOnClickListener(null);
        viewBtnCombo = null;
        viewActionDragIv.setOnClickListener(null);
        viewActionDragIv = null;
        viewQualityTv.setOnClickListener(null);
        viewQualityTv = null;
        viewAttentionTv.setOnClickListener(null);
        viewAttentionTv = null;
        viewBtnDice.setOnClickListener(null);
        viewBtnDice = null;
        viewIvHide.setOnClickListener(null);
        viewIvHide = null;
    }
}
