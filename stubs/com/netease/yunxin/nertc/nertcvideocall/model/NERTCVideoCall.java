// Stand-in for the NERtc call kit's com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall
// (one-to-one calls over signalling and RTC; in-process, the other party is played by LocalCall).
package com.netease.yunxin.nertc.nertcvideocall.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One call at a time. Calling opens a channel (its id is the decimal of its cid), joins it and
 * invites the other party; answering an invitation joins its channel; hanging up, refusing or
 * leaving ends the call and the other party is told. Every outcome reaches the callbacks and the
 * delegates on the main thread. An invitation that nobody answers within timeoutMillis ends with
 * timeOut().
 */
public class NERTCVideoCall {
    /** Code of a join whose invitation is no longer open (cancelled, refused, timed out). */
    public static final int CODE_CHANNEL_GONE = 10404;
    /** Code of a call placed while another one is going on. */
    public static final int CODE_IN_CALL = 10406;

    private static NERTCVideoCall instance;
    /**
     * Cids come from this process-wide counter, not from a signalling server as in the kit, so
     * channel ids run "1", "2" and onwards. The counter keeps rising across new instances.
     */
    private static long nextCid = 1;

    /** How long an invitation rings before it times out. */
    public long timeoutMillis = 30000;

    final Handler main = new Handler(Looper.getMainLooper());
    private final List<NERTCCallingDelegate> delegates = new ArrayList<>();
    private final Context context;
    Call call;
    boolean audioMuted;

    /** The state of the one call: who is on each side and how far it has got. */
    static class Call {
        final long cid;
        final ChannelBaseInfo channel;
        final String self;
        final String peer;
        final boolean outgoing;
        final String requestId;
        State state;
        String endReason;

        Call(long cid, ChannelType type, String self, String peer, boolean outgoing, State state) {
            this.cid = cid;
            this.channel = new ChannelBaseInfo(String.valueOf(cid), type);
            this.self = self;
            this.peer = peer;
            this.outgoing = outgoing;
            this.requestId = "req" + cid;
            this.state = state;
        }
    }

    /** Inviting: we called, the other party has not answered; ringing: the other way round. */
    public enum State {
        INVITING, RINGING, JOINED, ENDED
    }

    private NERTCVideoCall(Context context) {
        this.context = context;
    }

    /**
     * The kit of the IM started last (NIMClient.init, whose signalling it runs on): a new start
     * begins with no call and no delegates, and releases the RTC engine.
     */
    public static NERTCVideoCall sharedInstance() {
        // Unlike the kit, whose shared instance lives for the whole process, a new NIMClient
        // context here replaces the instance, drops the call and the delegates, and releases the
        // RTC engine.
        if (instance == null || instance.context != NIMClient.getContext()) {
            instance = new NERTCVideoCall(NIMClient.getContext());
            NERtcEx.getInstance().release();
        }
        return instance;
    }

    public void addDelegate(NERTCCallingDelegate delegate) {
        delegates.add(delegate);
    }

    public void removeDelegate(NERTCCallingDelegate delegate) {
        delegates.remove(delegate);
    }

    /**
     * Calls peer as self: opens and joins a channel of the given type and invites peer. Fails with
     * CODE_IN_CALL while another call is going on.
     */
    public void call(String peer, String self, ChannelType type, final JoinChannelCallBack callBack) {
        if (inCall()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onJoinFail(null, CODE_IN_CALL);
                }
            });
            return;
        }
        // No signalling or RTC request goes out. The call becomes current at once and joining
        // always succeeds, whereas in the kit creating, joining and inviting can each fail.
        final Call c = new Call(nextCid++, type, self, peer, true, State.INVITING);
        call = c;
        audioMuted = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onJoinChannel(new ChannelFullInfo(c.channel), rtcUid(c.self));
            }
        });
        startTimeout(c);
    }

    /**
     * Answers the open invitation that params names: joins its channel, then the caller, already
     * there, enters. Fails with CODE_CHANNEL_GONE when that invitation is no longer open.
     */
    public void accept(InviteParamBuilder params, final String self, final JoinChannelCallBack callBack) {
        final Call c = call;
        if (!isOpenInvitation(c, params)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onJoinFail(params.getChannelId(), CODE_CHANNEL_GONE);
                }
            });
            return;
        }
        c.state = State.JOINED;
        audioMuted = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onJoinChannel(new ChannelFullInfo(c.channel), rtcUid(self));
            }
        });
        peerEnters(c);
    }

    /** Refuses the open invitation that params names; the caller is told. */
    public void reject(InviteParamBuilder params, final RequestCallback<Void> callback) {
        final Call c = call;
        if (!isOpenInvitation(c, params)) {
            // Any failure here, whatever its cause, reports CODE_CHANNEL_GONE. In the kit, failure
            // codes come from the signalling server.
            failLater(callback);
            return;
        }
        end(c, "reject");
        succeedLater(callback);
    }

    /**
     * Hangs up the call on channelId: an unanswered invitation is cancelled, a joined call ends;
     * the other party is told.
     */
    public void hangup(String channelId, final RequestCallback<Void> callback) {
        final Call c = call;
        if (c == null || c.state == State.ENDED || !c.channel.getChannelId().equals(channelId)) {
            failLater(callback);
            return;
        }
        // Nothing is sent to anyone. Ending only sets the state and endReason that LocalCall
        // reports, where the kit would send cancel or hangup signalling.
        end(c, c.state == State.INVITING ? "cancel" : "hangup");
        succeedLater(callback);
    }

    /** Leaves whatever call is going on (nothing when there is none). */
    public void leave(final RequestCallback<Void> callback) {
        if (inCall()) {
            end(call, call.state == State.JOINED ? "leave" : (call.outgoing ? "cancel" : "reject"));
        }
        succeedLater(callback);
    }

    /** Stops or resumes sending one's voice. */
    public void muteLocalAudio(boolean mute) {
        // Only the flag that LocalCall reads changes; no RTC engine is told, unlike the kit.
        audioMuted = mute;
    }

    /** The cid of the current or last call's channel; 0 before the first call. */
    public long getCid() {
        return call == null ? 0 : call.cid;
    }

    boolean inCall() {
        return call != null && call.state != State.ENDED;
    }

    /** An invitation from peer: told to the delegates (onInvited), or answered busy. */
    Call invited(String peer, ChannelType type) {
        if (inCall()) {
            return null;
        }
        final Call c = new Call(nextCid++, type, null, peer, false, State.RINGING);
        call = c;
        final InvitedEvent event = new InvitedEvent(c.channel, peer, c.requestId);
        main.post(new Runnable() {
            @Override
            public void run() {
                for (NERTCCallingDelegate d : new ArrayList<>(delegates)) {
                    d.onInvited(event);
                }
            }
        });
        startTimeout(c);
        return c;
    }

    /** The other party comes into the channel; on a video call its camera shows. */
    void peerEnters(final Call c) {
        c.state = State.JOINED;
        tell(new Event() {
            @Override
            public void to(NERTCCallingDelegate d) {
                d.onUserEnter(c.peer);
                if (c.channel.getType() == ChannelType.VIDEO) {
                    d.onCameraAvailable(c.peer, true);
                }
            }
        });
    }

    void end(Call c, String reason) {
        c.state = State.ENDED;
        c.endReason = reason;
    }

    /** Tells every delegate, on the main thread. */
    void tell(final Event event) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (NERTCCallingDelegate d : new ArrayList<>(delegates)) {
                    event.to(d);
                }
            }
        });
    }

    /** One delegate call. */
    interface Event {
        void to(NERTCCallingDelegate delegate);
    }

    private void startTimeout(final Call c) {
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (c.state == State.INVITING || c.state == State.RINGING) {
                    end(c, "timeout");
                    tell(new Event() {
                        @Override
                        public void to(NERTCCallingDelegate d) {
                            d.timeOut();
                        }
                    });
                }
            }
        }, timeoutMillis);
    }

    private static boolean isOpenInvitation(Call c, InviteParamBuilder params) {
        return c != null && c.state == State.RINGING
                && c.channel.getChannelId().equals(params.getChannelId())
                && c.requestId.equals(params.getRequestId());
    }

    /** The RTC uid of an account: its number, when it is one. */
    private static Long rtcUid(String account) {
        try {
            return Long.parseLong(account);
        } catch (NumberFormatException e) {
            return (long) (account == null ? 0 : account.hashCode() & 0x7fffffff);
        }
    }

    private void succeedLater(final RequestCallback<Void> callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }

    private void failLater(final RequestCallback<Void> callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(CODE_CHANNEL_GONE);
            }
        });
    }
}
