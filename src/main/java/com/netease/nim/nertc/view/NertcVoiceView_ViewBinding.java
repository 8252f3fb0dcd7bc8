/*
 * Attaches a NertcVoiceView to the views of its own layout. Thirty-two fields are filled from
 * required lookups, and nine views get a debouncing listener that forwards the tapped view to the
 * target's single onClick. Five of those clickable views (end call, gift, message, send and dice)
 * have no field, so the saved view references are the only way unbind reaches them. The input
 * field is bound without a listener, so taps on it do not reach onClick. unbind is single-use and
 * clears the fields before the listeners.
 */
package com.netease.nim.nertc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chat.peita.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.rabbit.GlobalAnimView;

/**
 * Binds the views of a NertcVoiceView and routes its buttons to its onClick; unbind may be called
 * only once.
 */
public class NertcVoiceView_ViewBinding implements Unbinder {
    public NertcVoiceView target;

    /**
     * Raw views kept so unbind can clear their listeners; several of them have no matching field
     * on the target.
     */
    public View viewBtnMute;
    public View viewBtnSpeaker;
    public View viewBtnCombo;
    public View viewBtnEndcall;
    public View viewBtnGift;
    public View viewBtnMsg;
    public View viewBtnSend;
    public View viewBtnDice;
    public View viewLlGuard;

    @UiThread
    public NertcVoiceView_ViewBinding(NertcVoiceView target) {
        // The voice view searches its own children, so it must already contain its inflated
        // layout.
        this(target, target);
    }

    @UiThread
    public NertcVoiceView_ViewBinding(final NertcVoiceView target, View source) {
        this.target = target;

        View view;
        // Found first and cast second so the uncast view can be saved. The quoted text names the
        // field and the method in the exception thrown for a missing id or a wrong class.
        view = Utils.findRequiredView(source, R.id.btn_mute, "field 'btnMute' and method 'onClick'");
        target.btnMute = Utils.castView(view, R.id.btn_mute, "field 'btnMute'", ImageView.class);
        viewBtnMute = view;
        // The debouncing listener ignores a tap that arrives before it re-enables itself. It
        // passes the tapped view to onClick, which must branch on the view id.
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
        view = Utils.findRequiredView(source, R.id.btn_combo, "field 'btn_combo' and method 'onClick'");
        // btn_combo stays a plain View, so no cast is made and any view class is accepted at this
        // id.
        target.btn_combo = view;
        viewBtnCombo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
        // etInput gets no listener in this binding; only the field is set.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        // Ids do not always follow the field names: vGlobAnim comes from v_glob_anim, giftIv from
        // iv_gift_select, timeTv from tv_time, and charmLayout and functionBar from camel-case
        // ids. Renaming either side must keep each pairing.
        target.vGlobAnim = Utils.findRequiredViewAsType(source, R.id.v_glob_anim, "field 'vGlobAnim'", GlobalAnimView.class);
        target.avchatVideoTime = Utils.findRequiredViewAsType(source, R.id.avchat_video_time, "field 'avchatVideoTime'", Chronometer.class);
        target.giftIv = Utils.findRequiredViewAsType(source, R.id.iv_gift_select, "field 'giftIv'", ImageView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
        target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", ImageView.class);
        target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.flagLabelLayout = Utils.findRequiredViewAsType(source, R.id.flag_label_layout, "field 'flagLabelLayout'", LinearLayout.class);
        target.charmLayout = Utils.findRequiredViewAsType(source, R.id.charmLayout, "field 'charmLayout'", LinearLayout.class);
        target.tvCharm = Utils.findRequiredViewAsType(source, R.id.tv_charm, "field 'tvCharm'", TextView.class);
        target.tvTuhaoLabel = Utils.findRequiredViewAsType(source, R.id.tv_tuhao_label, "field 'tvTuhaoLabel'", TextView.class);
        target.llLevelLabel = Utils.findRequiredViewAsType(source, R.id.ll_level_label, "field 'llLevelLabel'", LinearLayout.class);
        target.ivLevelLabel = Utils.findRequiredViewAsType(source, R.id.iv_level_label, "field 'ivLevelLabel'", ImageView.class);
        target.inputBar = Utils.findRequiredViewAsType(source, R.id.inputBar, "field 'inputBar'", LinearLayout.class);
        target.functionBar = Utils.findRequiredViewAsType(source, R.id.functionBar, "field 'functionBar'", RelativeLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeadImageView.class);
        target.ivIntimacy = Utils.findRequiredViewAsType(source, R.id.iv_intimacy, "field 'ivIntimacy'", ImageView.class);
        target.tvGuard = Utils.findRequiredViewAsType(source, R.id.tv_guard, "field 'tvGuard'", TextView.class);
        // ll_guard is the only clickable view with a field in this run of plain lookups; it is
        // saved in viewLlGuard for unbind.
        view = Utils.findRequiredView(source, R.id.ll_guard, "field 'llGuard' and method 'onClick'");
        target.llGuard = Utils.castView(view, R.id.ll_guard, "field 'llGuard'", LinearLayout.class);
        viewLlGuard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvIntimacyDesc = Utils.findRequiredViewAsType(source, R.id.tv_intimacy_desc, "field 'tvIntimacyDesc'", TextView.class);
        target.llIntimacy = Utils.findRequiredViewAsType(source, R.id.ll_intimacy, "field 'llIntimacy'", LinearLayout.class);
        target.ivGuard = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'ivGuard'", ImageView.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        target.ivShell = Utils.findRequiredViewAsType(source, R.id.iv_shell, "field 'ivShell'", ImageView.class);
        target.llShell = Utils.findRequiredViewAsType(source, R.id.ll_shell, "field 'llShell'", LinearLayout.class);
        target.tvShell = Utils.findRequiredViewAsType(source, R.id.tv_shell, "field 'tvShell'", TextView.class);
        // From here the description names only onClick. These five views get a listener but no
        // field, so the saved references are the only handles kept.
        view = Utils.findRequiredView(source, R.id.btn_endcall, "method 'onClick'");
        viewBtnEndcall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_gift, "method 'onClick'");
        viewBtnGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_msg, "method 'onClick'");
        viewBtnMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
        viewBtnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dice, "method 'onClick'");
        viewBtnDice = view;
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
        NertcVoiceView target = this.target;
        // A second unbind throws here because the first one nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Thirty-two fields are nulled; the five listener-only views have no field to clear.
        target.btnMute = null;
        target.btnSpeaker = null;
        target.btn_combo = null;
        target.rvMsg = null;
        target.etInput = null;
        target.vGlobAnim = null;
        target.avchatVideoTime = null;
        target.giftIv = null;
        target.timeTv = null;
        target.bgHead = null;
        target.llLabel = null;
        target.tvNickname = null;
        target.flagLabelLayout = null;
        target.charmLayout = null;
        target.tvCharm = null;
        target.tvTuhaoLabel = null;
        target.llLevelLabel = null;
        target.ivLevelLabel = null;
        target.inputBar = null;
        target.functionBar = null;
        target.ivHead = null;
        target.ivIntimacy = null;
        target.tvGuard = null;
        target.llGuard = null;
        target.tvDesc = null;
        target.tvIntimacyDesc = null;
        target.llIntimacy = null;
        target.ivGuard = null;
        target.tvJifen = null;
        target.ivShell = null;
        target.llShell = null;
        target.tvShell = null;

        // All nine saved views were set by a constructor that returned, so none is null here.
        // Clearing them drops the listeners that capture the target.
        viewBtnMute.setOnClickListener(null);
        viewBtnMute = null;
        viewBtnSpeaker.setOnClickListener(null);
        viewBtnSpeaker = null;
        viewBtnCombo.setOnClickListener(null);
        viewBtnCombo = null;
        viewBtnEndcall.setOnClickListener(null);
        viewBtnEndcall = null;
        viewBtnGift.setOnClickListener(null);
        viewBtnGift = null;
        viewBtnMsg.setOnClickListener(null);
        viewBtnMsg = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
        viewBtnDice.setOnClickListener(null);
        viewBtnDice = null;
        viewLlGuard.setOnClickListener(null);
        viewLlGuard = null;
    }
}
