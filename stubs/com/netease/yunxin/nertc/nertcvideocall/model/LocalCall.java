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
        NERTCVideoCall.Call c = kit().invited(peer, type);
        return c == null ? null : c.channel.getChannelId();
    }

    /** The other party answers our call and enters: onUserEnter (and onCameraAvailable on video). */
    public static void accept() {
        NERTCVideoCall.Call c = open(NERTCVideoCall.State.INVITING);
        kit().peerEnters(c);
    }

    /** The other party refuses our call: onRejectByUserId. */
    public static void reject() {
        final NERTCVideoCall.Call c = open(NERTCVideoCall.State.INVITING);
        kit().end(c, "peer_reject");
        kit().tell(new NERTCVideoCall.Event() {
            @Override
            public void to(NERTCCallingDelegate d) {
                d.onRejectByUserId(c.peer);
            }
        });
    }

    /** The other party is in another call: onUserBusy. */
    public static void busy() {
        final NERTCVideoCall.Call c = open(NERTCVideoCall.State.INVITING);
        kit().end(c, "peer_busy");
        kit().tell(new NERTCVideoCall.Event() {
            @Override
            public void to(NERTCCallingDelegate d) {
                d.onUserBusy(c.peer);
            }
        });
    }

    /** The other party cancels the call it placed to us before we answer: onCancelByUserId. */
    public static void cancel() {
        final NERTCVideoCall.Call c = open(NERTCVideoCall.State.RINGING);
        kit().end(c, "peer_cancel");
        kit().tell(new NERTCVideoCall.Event() {
            @Override
            public void to(NERTCCallingDelegate d) {
                d.onCancelByUserId(c.peer);
            }
        });
    }

    /** The other party hangs up the joined call: onCallEnd. */
    public static void hangup() {
        final NERTCVideoCall.Call c = open(NERTCVideoCall.State.JOINED);
        kit().end(c, "peer_hangup");
        kit().tell(new NERTCVideoCall.Event() {
            @Override
            public void to(NERTCCallingDelegate d) {
                d.onCallEnd(c.peer);
            }
        });
    }

    /** The other party leaves the joined call's channel: onUserLeave. */
    public static void leave() {
        final NERTCVideoCall.Call c = open(NERTCVideoCall.State.JOINED);
        kit().end(c, "peer_leave");
        kit().tell(new NERTCVideoCall.Event() {
            @Override
            public void to(NERTCCallingDelegate d) {
                d.onUserLeave(c.peer);
            }
        });
    }

    /** The other party turns its camera on or off: onCameraAvailable. */
    public static void camera(final boolean on) {
        final NERTCVideoCall.Call c = open(NERTCVideoCall.State.JOINED);
        kit().tell(new NERTCVideoCall.Event() {
            @Override
            public void to(NERTCCallingDelegate d) {
                d.onCameraAvailable(c.peer, on);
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

    private static NERTCVideoCall.Call open(NERTCVideoCall.State state) {
        NERTCVideoCall.Call c = kit().call;
        if (c == null || c.state != state) {
            throw new IllegalStateException("no call in state " + state + ": " + (c == null ? "none" : c.state));
        }
        return c;
    }
}
