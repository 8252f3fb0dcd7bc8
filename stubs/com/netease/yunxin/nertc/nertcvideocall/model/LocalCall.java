// Stand-in only, not in the NERtc call kit: plays the other party of the in-process call.
package com.netease.yunxin.nertc.nertcvideocall.model;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

/**
 * The other party of NERTCVideoCall's one call: it calls us (invite), answers or refuses our call,
 * is busy, cancels its call, hangs up, leaves, or turns its camera off and on. What it does reaches
 * the call's delegates on the main thread, as the kit would tell them.
 */
public final class LocalCall {

    private static NERTCVideoCall kit() {
        return NERTCVideoCall.sharedInstance();
    }

    /**
     * peer calls us: the delegates get onInvited. Returns the channel id, or null when a call is
     * already going on (the kit answers busy).
     */
    public static String invite(String peer, ChannelType type) {
        NERTCVideoCall.Call call = kit().invited(peer, type);
        return call == null ? null : call.channel.getChannelId();
    }

    /** The other party answers our call and enters: onUserEnter (and onCameraAvailable on video). */
    public static void accept() {
        NERTCVideoCall.Call call = open(NERTCVideoCall.State.INVITING);
        kit().peerEnters(call);
    }

    /** The other party refuses our call: onRejectByUserId. */
    public static void reject() {
        final NERTCVideoCall.Call call = open(NERTCVideoCall.State.INVITING);
        // end marks the call ENDED with endReason set at once, while tell only posts, so state()
        // and endReason() already show the end before any delegate hears of it.
        kit().end(call, "peer_reject");
        kit().tell(new NERTCVideoCall.Event() {
            @Override
            public void to(NERTCCallingDelegate delegate) {
                delegate.onRejectByUserId(call.peer);
            }
        });
    }

    /** The other party is in another call: onUserBusy. */
    public static void busy() {
        final NERTCVideoCall.Call call = open(NERTCVideoCall.State.INVITING);
        kit().end(call, "peer_busy");
        kit().tell(new NERTCVideoCall.Event() {
            @Override
            public void to(NERTCCallingDelegate delegate) {
                delegate.onUserBusy(call.peer);
            }
        });
    }

    /** The other party cancels the call it placed to us before we answer: onCancelByUserId. */
    public static void cancel() {
        final NERTCVideoCall.Call call = open(NERTCVideoCall.State.RINGING);
        kit().end(call, "peer_cancel");
        kit().tell(new NERTCVideoCall.Event() {
            @Override
            public void to(NERTCCallingDelegate delegate) {
                delegate.onCancelByUserId(call.peer);
            }
        });
    }

    /** The other party hangs up the joined call: onCallEnd. */
    public static void hangup() {
        final NERTCVideoCall.Call call = open(NERTCVideoCall.State.JOINED);
        kit().end(call, "peer_hangup");
        kit().tell(new NERTCVideoCall.Event() {
            @Override
            public void to(NERTCCallingDelegate delegate) {
                delegate.onCallEnd(call.peer);
            }
        });
    }

    /** The other party leaves the joined call's channel: onUserLeave. */
    public static void leave() {
        final NERTCVideoCall.Call call = open(NERTCVideoCall.State.JOINED);
        kit().end(call, "peer_leave");
        kit().tell(new NERTCVideoCall.Event() {
            @Override
            public void to(NERTCCallingDelegate delegate) {
                delegate.onUserLeave(call.peer);
            }
        });
    }

    /** The other party turns its camera on or off: onCameraAvailable. */
    public static void camera(final boolean on) {
        // Unlike the other steps, this one leaves the call's state and endReason alone, so it may
        // repeat any number of times.
        final NERTCVideoCall.Call call = open(NERTCVideoCall.State.JOINED);
        kit().tell(new NERTCVideoCall.Event() {
            @Override
            public void to(NERTCCallingDelegate delegate) {
                delegate.onCameraAvailable(call.peer, on);
            }
        });
    }

    /** The state of the current or last call, or null before the first one. */
    public static NERTCVideoCall.State state() {
        return kit().call == null ? null : kit().call.state;
    }

    /**
     * How the last call ended: "cancel", "reject", "hangup", "leave" or "timeout" when we ended
     * it or it timed out; "peer_…" when the other party did; null while it goes on.
     */
    public static String endReason() {
        return kit().call == null ? null : kit().call.endReason;
    }

    /** The other party's account in the current or last call. */
    public static String peer() {
        return kit().call == null ? null : kit().call.peer;
    }

    /** Whether we are sending no voice (NERTCVideoCall.muteLocalAudio). */
    public static boolean isLocalAudioMuted() {
        return kit().audioMuted;
    }

    /**
     * Each LocalCall step requires one exact state and throws otherwise, so steps must follow the
     * call's order: a call we placed (INVITING) before accept, reject or busy; invite (RINGING)
     * before cancel; a joined call before hangup, leave or camera.
     */
    private static NERTCVideoCall.Call open(NERTCVideoCall.State state) {
        NERTCVideoCall.Call call = kit().call;
        if (call == null || call.state != state) {
            throw new IllegalStateException("no call in state " + state + ": " + (call == null ? "none" : call.state));
        }
        return call;
    }
}
