/*
 * register adds an instance to the shared NERTCVideoCall. Of all the delegate events only
 * onInvited acts, turning the invitation into extras that NertcCallActivity reads under these
 * exact keys, so a key renamed on one side breaks the hand-off.
 */
package com.netease.nim.nertc;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.nertc.view.NertcCallActivity;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.util.Entry;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;

/**
 * The app-wide call delegate: an invitation opens NertcCallActivity as an incoming call, with the
 * invitation's channel, caller, request id and channel type. The call screen's own delegate handles
 * everything after that.
 */
public class NertcInviteListener implements NERTCCallingDelegate {
    private final Context context;

    public NertcInviteListener(Context context) {
        // The application context is kept, so a listener held by the call kit keeps no Activity
        // alive.
        this.context = context.getApplicationContext();
    }

    /** Registers a listener with the call kit of the IM just started. */
    public static void register(Context context) {
        // Each call creates and adds a new listener instance.
        NERTCVideoCall.sharedInstance().addDelegate(new NertcInviteListener(context));
    }

    @Override
    public void onInvited(InvitedEvent invitedEvent) {
        Intent intent = new Intent(context, NertcCallActivity.class);
        // Needed because the application context is not an Activity; starting an Activity from it
        // without NEW_TASK fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_IN_CALLING", true);
        intent.putExtra("invent_call_received", true);
        intent.putExtra("invent_channelId", invitedEvent.getChannelBaseInfo().getChannelId());
        intent.putExtra("invent_fromAccountId", invitedEvent.getFromAccountId());
        intent.putExtra("invent_requestId", invitedEvent.getRequestId());
        // The channel type travels as its int value, since the enum itself is not put in the
        // extras.
        intent.putExtra("invent_channel_type", invitedEvent.getChannelBaseInfo().getType().getValue());
        context.startActivity(intent);
    }

    /**
     * This and the events below do nothing; only the invitation reaches this listener's code.
     */
    @Override
    public void onError(int code, String message, boolean fatal) {
    }

    @Override
    public void onUserEnter(String userId) {
    }

    @Override
    public void onCallEnd(String userId) {
    }

    @Override
    public void onUserLeave(String userId) {
    }

    @Override
    public void onUserDisconnect(String userId) {
    }

    @Override
    public void onRejectByUserId(String userId) {
    }

    @Override
    public void onUserBusy(String userId) {
    }

    @Override
    public void onCancelByUserId(String userId) {
    }

    @Override
    public void onCameraAvailable(String userId, boolean available) {
    }

    @Override
    public void onAudioAvailable(String userId, boolean available) {
    }

    @Override
    public void onCallTypeChange(ChannelType type) {
    }

    @Override
    public void onUserNetworkQuality(Entry<String, Integer>[] stats) {
    }

    @Override
    public void onFirstVideoFrameDecoded(String userId, int width, int height) {
    }

    @Override
    public void timeOut() {
    }

    @Override
    public void onDisconnect(int reason) {
    }
}
