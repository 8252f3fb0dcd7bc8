/*
 * Connects a VideoCallControlView to its inflated layout. The constructor finds each view by id in
 * source and stores it in the matching field of target. For the clickable views it also attaches a
 * debounced listener that passes the tapped view to target.onClick. Everything stays wired until
 * unbind clears it. Binding must happen on the UI thread after the layout exists and before target
 * reads any of these fields. Those fields are null before binding and again after unbind.
 */
package com.netease.nim.rabbit.view;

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
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.rabbit.GlobalAnimView;

/**
 * Binds the views of a VideoCallControlView and routes the taps on its buttons to its onClick.
 */
public class VideoCallControlView_ViewBinding implements Unbinder {
    /**
     * The view whose fields are filled. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    public VideoCallControlView target;
    /**
     * Every view that got a click listener is kept here, apart from target's own fields. This lets
     * unbind detach the listeners even for btn_dice and iv_hide, which have no field on target.
     */
    public View actionDragIvView;
    public View btnCloseCameraView;
    public View btnEndcallView;
    public View btnMsgView;
    public View btnSpeakerView;
    public View btnMuteView;
    public View btnGiftView;
    public View btnSwitchCameraView;
    public View btnSendView;
    public View llGuardView;
    public View attentionTvView;
    public View btnComboView;
    public View btnDiceView;
    public View ivHideView;

    /**
     * For the case where the control view is itself the root to search, having already inflated
     * its own layout.
     */
    @UiThread
    public VideoCallControlView_ViewBinding(VideoCallControlView target) {
        this(target, target);
    }

    /**
     * Every lookup throws if the id is missing from source, naming the field or method in the
     * message, so the layout must contain all these ids. findRequiredViewAsType and castView also
     * throw if the view is not of the requested class.
     */
    @UiThread
    public VideoCallControlView_ViewBinding(final VideoCallControlView target, View source) {
        this.target = target;

        View view;
        // The drag handle is stored on target as a plain View, with no cast, yet still sends its
        // taps to onClick.
        view = Utils.findRequiredView(source, R.id.action_drag_iv, "field 'action_drag_iv' and method 'onClick'");
        target.action_drag_iv = view;
        actionDragIvView = view;
        // DebouncingOnClickListener ignores further taps on any debounced view until its posted
        // re-enable runs on the main thread, so a rapid double tap reaches onClick once. All bound
        // views share that one onClick, which has to tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views with no click handler are only looked up and cast into their fields.
        target.avchatVideoHead = Utils.findRequiredViewAsType(source, R.id.avchatVideoHead, "field 'avchatVideoHead'", HeadImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        // Here the field and id names differ (avchatVideoTime from chronommeter), as they do for
        // rvMsg from rv_chat, vGlobAnim from v_gift and vSurface from vs. Renaming any of these
        // ids means editing these lookups too.
        target.avchatVideoTime = Utils.findRequiredViewAsType(source, R.id.chronommeter, "field 'avchatVideoTime'", Chronometer.class);
        // For a clickable view with a typed field, the view is found once and cast into the field.
        // The uncast reference is kept separately for unbind.
        view = Utils.findRequiredView(source, R.id.btn_close_camera, "field 'btnCloseCamera' and method 'onClick'");
        target.btnCloseCamera = Utils.castView(view, R.id.btn_close_camera, "field 'btnCloseCamera'", ImageView.class);
        btnCloseCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // btnEndcall is cast to ImageButton, unlike the ImageView buttons around it. Changing its
        // type in the layout makes this cast throw at bind time.
        view = Utils.findRequiredView(source, R.id.btn_endcall, "field 'btnEndcall' and method 'onClick'");
        target.btnEndcall = Utils.castView(view, R.id.btn_endcall, "field 'btnEndcall'", ImageButton.class);
        btnEndcallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onClick'");
        target.btnMsg = Utils.castView(view, R.id.btn_msg, "field 'btnMsg'", ImageView.class);
        btnMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_speaker, "field 'btnSpeaker' and method 'onClick'");
        target.btnSpeaker = Utils.castView(view, R.id.btn_speaker, "field 'btnSpeaker'", ImageView.class);
        btnSpeakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mute, "field 'btnMute' and method 'onClick'");
        target.btnMute = Utils.castView(view, R.id.btn_mute, "field 'btnMute'", ImageView.class);
        btnMuteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
        target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", ImageView.class);
        btnGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_switch_camera, "field 'btnSwitchCamera' and method 'onClick'");
        target.btnSwitchCamera = Utils.castView(view, R.id.btn_switch_camera, "field 'btnSwitchCamera'", ImageView.class);
        btnSwitchCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvMsg'", RecyclerView.class);
        target.inputBar = Utils.findRequiredViewAsType(source, R.id.input_bar, "field 'inputBar'", LinearLayout.class);
        target.functionBar = Utils.findRequiredViewAsType(source, R.id.function_bar, "field 'functionBar'", RelativeLayout.class);
        // btnSend is cast to Button, so the layout must keep a Button, or a subclass of it, for
        // this id.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvCharm = Utils.findRequiredViewAsType(source, R.id.tv_charm, "field 'tvCharm'", TextView.class);
        target.flagLayout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flagLayout'", LinearLayout.class);
        target.vGlobAnim = Utils.findRequiredViewAsType(source, R.id.v_gift, "field 'vGlobAnim'", GlobalAnimView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // vSurface and webView below are this package's VideoCallSurfaceView and BrowserView, so
        // the layout must declare those classes for the ids vs and web_view.
        target.vSurface = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vSurface'", VideoCallSurfaceView.class);
        target.extraFunctionLayout = Utils.findRequiredViewAsType(source, R.id.extra_functionLayout, "field 'extraFunctionLayout'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", BrowserView.class);
        // The guard row is a LinearLayout that takes taps itself, so taps on its child views also
        // count as a tap on the row.
        view = Utils.findRequiredView(source, R.id.ll_guard, "field 'llGuard' and method 'onClick'");
        target.llGuard = Utils.castView(view, R.id.ll_guard, "field 'llGuard'", LinearLayout.class);
        llGuardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivGuard = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'ivGuard'", ImageView.class);
        target.llIntimacy = Utils.findRequiredViewAsType(source, R.id.ll_intimacy, "field 'llIntimacy'", LinearLayout.class);
        target.ivIntimacy = Utils.findRequiredViewAsType(source, R.id.iv_intimacy, "field 'ivIntimacy'", ImageView.class);
        target.tvIntimacyDesc = Utils.findRequiredViewAsType(source, R.id.tv_intimacy_desc, "field 'tvIntimacyDesc'", TextView.class);
        target.llShell = Utils.findRequiredViewAsType(source, R.id.ll_shell, "field 'llShell'", LinearLayout.class);
        target.tvShell = Utils.findRequiredViewAsType(source, R.id.tv_shell, "field 'tvShell'", TextView.class);
        target.ivShell = Utils.findRequiredViewAsType(source, R.id.iv_shell, "field 'ivShell'", ImageView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
        // attention_tv is a clickable TextView. Its field name matches the id rather than the
        // camel-case style of most fields here.
        view = Utils.findRequiredView(source, R.id.attention_tv, "field 'attention_tv' and method 'onClick'");
        target.attention_tv = Utils.castView(view, R.id.attention_tv, "field 'attention_tv'", TextView.class);
        attentionTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.charmLayout = Utils.findRequiredViewAsType(source, R.id.charm_layout, "field 'charmLayout'", LinearLayout.class);
        target.rl_web = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rl_web'", RelativeLayout.class);
        // btn_combo, like action_drag_iv, is stored untyped, so any View class in the layout will
        // do for it.
        view = Utils.findRequiredView(source, R.id.btn_combo, "field 'btn_combo' and method 'onClick'");
        target.btn_combo = view;
        btnComboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
        target.top_gift = Utils.findRequiredViewAsType(source, R.id.top_gift, "field 'top_gift'", RecyclerView.class);
        // btn_dice and iv_hide give target no field. They only feed onClick, so the control view
        // reaches them only through the view passed to onClick.
        view = Utils.findRequiredView(source, R.id.btn_dice, "method 'onClick'");
        btnDiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hide, "method 'onClick'");
        ivHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Nulls every field bound above and detaches the kept listeners, so taps stop reaching target.
     * this.target is cleared before anything else, so a second call throws IllegalStateException
     * rather than running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        VideoCallControlView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields that exist on target are cleared here. btn_dice and iv_hide never had one.
        target.action_drag_iv = null;
        target.avchatVideoHead = null;
        target.tvNick = null;
        target.tvJifen = null;
        target.avchatVideoTime = null;
        target.btnCloseCamera = null;
        target.btnEndcall = null;
        target.btnMsg = null;
        target.btnSpeaker = null;
        target.btnMute = null;
        target.btnGift = null;
        target.btnSwitchCamera = null;
        target.etInput = null;
        target.rvMsg = null;
        target.inputBar = null;
        target.functionBar = null;
        target.btnSend = null;
        target.tvCharm = null;
        target.flagLayout = null;
        target.vGlobAnim = null;
        target.tvDesc = null;
        target.vSurface = null;
        target.extraFunctionLayout = null;
        target.webView = null;
        target.llGuard = null;
        target.ivGuard = null;
        target.llIntimacy = null;
        target.ivIntimacy = null;
        target.tvIntimacyDesc = null;
        target.llShell = null;
        target.tvShell = null;
        target.ivShell = null;
        target.timeTv = null;
        target.attention_tv = null;
        target.charmLayout = null;
        target.rl_web = null;
        target.btn_combo = null;
        target.giftIv = null;
        target.top_gift = null;

        // The listeners capture target, so a view that outlived the binding would still call
        // onClick on the old target. The kept references are used here to remove them.
        actionDragIvView.setOnClickListener(null);
        actionDragIvView = null;
        btnCloseCameraView.setOnClickListener(null);
        btnCloseCameraView = null;
        btnEndcallView.setOnClickListener(null);
        btnEndcallView = null;
        btnMsgView.setOnClickListener(null);
        btnMsgView = null;
        btnSpeakerView.setOnClickListener(null);
        btnSpeakerView = null;
        btnMuteView.setOnClickListener(null);
        btnMuteView = null;
        btnGiftView.setOnClickListener(null);
        btnGiftView = null;
        btnSwitchCameraView.setOnClickListener(null);
        btnSwitchCameraView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        llGuardView.setOnClickListener(null);
        llGuardView = null;
        attentionTvView.setOnClickListener(null);
        attentionTvView = null;
        btnComboView.setOnClickListener(null);
        btnComboView = null;
        btnDiceView.setOnClickListener(null);
        btnDiceView = null;
        ivHideView.setOnClickListener(null);
        ivHideView = null;
    }
}
