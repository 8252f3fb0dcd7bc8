// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.avchat.AVChatManager (in-process calls).
package com.netease.nimlib.sdk.avchat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatTimeOutEvent;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One call at a time between this app and another party (played through LocalAvChat): placing,
 * accepting and hanging up calls, the observers of their events, and the local media switches
 * (camera preview, microphone, speaker). A call that nobody answers times out after TIMEOUT ms.
 * Results and events are posted to the main thread.
 */
public class AVChatManager {
    /** How long a call rings before it times out, in ms. */
    public static final long TIMEOUT = 45_000;

    private static AVChatManager instance;
    private static long lastChatId = System.currentTimeMillis();

    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    final List<Observer<AVChatData>> incomingObservers = new ArrayList<>();
    final List<Observer<AVChatCalleeAckEvent>> ackObservers = new ArrayList<>();
    final List<Observer<AVChatCommonEvent>> hangUpObservers = new ArrayList<>();
    final List<Observer<AVChatControlEvent>> controlObservers = new ArrayList<>();
    final List<Observer<AVChatTimeOutEvent>> timeoutObservers = new ArrayList<>();
    final List<AVChatStateObserver> stateObservers = new ArrayList<>();

    /** The running call, null when there is none. */
    AVChatData call;
    boolean outgoing;
    boolean connected;
    AVChatVideoFrame lastFrame;
    boolean previewing;
    boolean localVideoMuted;
    boolean localAudioMuted;
    boolean speaker = true;
    boolean frontCamera = true;
    int audioDevice;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            AVChatTimeOutEvent event = outgoing ? AVChatTimeOutEvent.OUTGOING_TIMEOUT : AVChatTimeOutEvent.INCOMING_TIMEOUT;
            end();
            post(timeoutObservers, event);
        }
    };

    private AVChatManager(Context context) {
        this.context = context;
    }

    /** The manager of the IM started last (NIMClient.init); a new start begins with no call. */
    public static AVChatManager getInstance() {
        // Unlike the real SDK, whose getInstance keeps one manager for the whole process, this
        // stub builds a new manager after every NIMClient.init, which drops the running call and
        // every registered observer.
        if (instance == null || instance.context != NIMClient.getContext()) {
            instance = new AVChatManager(NIMClient.getContext());
        }
        return instance;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        toggle(incomingObservers, observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        toggle(ackObservers, observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        toggle(hangUpObservers, observer, register);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        toggle(controlObservers, observer, register);
    }

    public void observeTimeoutNotification(Observer<AVChatTimeOutEvent> observer, boolean register) {
        toggle(timeoutObservers, observer, register);
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        toggle(stateObservers, observer, register);
    }

    /** Calls account; fails with 21 (busy) while another call runs. */
    public void call2(String account, AVChatType type, final RequestCallback<AVChatData> callback) {
        if (call != null) {
            fail(callback, 21);
            return;
        }
        final AVChatData data = ring(account, type, true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data);
            }
        });
    }

    /** Accepts the incoming call chatId; fails with 404 when it is not the ringing one. */
    public void accept2(long chatId, final RequestCallback<Void> callback) {
        if (call == null || call.getChatId() != chatId || outgoing || connected) {
            fail(callback, 404);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
        connect();
    }

    /** Ends the call chatId, if it is the running one; callback may be null. */
    public void hangUp2(long chatId, final RequestCallback<Void> callback) {
        if (call != null && call.getChatId() == chatId) {
            end();
        }
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(null);
                }
            });
        }
    }

    /**
     * In this stub, starting and stopping the preview, switching the camera and muting the local
     * video or audio only set these fields, and nothing opens the camera or the microphone; the
     * real AVChatManager drives the device's camera and microphone for these calls.
     */
    public void startVideoPreview() {
        previewing = true;
    }

    public void stopVideoPreview() {
        previewing = false;
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    /**
     * Here the speaker choice, and the device given to selectAudioDevice, are only stored; the
     * real SDK routes the call's sound to the chosen output.
     */
    public void setSpeaker(boolean on) {
        speaker = on;
    }

    public boolean speakerEnabled() {
        return speaker;
    }

    /** Switches between the front and the back camera. */
    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    /** Stops the media engine at the end of a call: preview off, microphone and camera reset. */
    public void disableRtc() {
        previewing = false;
        localVideoMuted = false;
        localAudioMuted = false;
        lastFrame = null;
    }

    /** Routes the sound to the given device (0 = speaker phone). */
    public void selectAudioDevice(int device) {
        audioDevice = device;
    }

    /**
     * Saves the last local camera picture of account's call as a JPEG file and reports it through
     * onTakeSnapshotResult; false (and a failed result) when the camera gave no picture yet.
     */
    public boolean takeSnapshot(final String account) {
        String path = null;
        if (lastFrame != null) {
            File file = new File(context.getCacheDir(), "snapshot_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(lastFrame.data);
                path = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        final String file = path;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AVChatStateObserver observer : new ArrayList<>(stateObservers)) {
                    observer.onTakeSnapshotResult(account, file != null, file);
                }
            }
        });
        return file != null;
    }

    /** Starts ringing a new call with account, placed by this app (outgoing) or by account. */
    AVChatData ring(String account, AVChatType type, boolean outgoing) {
        call = new AVChatData(account, ++lastChatId, type);
        this.outgoing = outgoing;
        connected = false;
        handler.postDelayed(timeout, TIMEOUT);
        return call;
    }

    /** Both parties are in: the other party joins and the call is established. */
    void connect() {
        connected = true;
        handler.removeCallbacks(timeout);
        final String peer = call.getAccount();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AVChatStateObserver observer : new ArrayList<>(stateObservers)) {
                    observer.onUserJoined(peer);
                    observer.onCallEstablished();
                }
            }
        });
    }

    void end() {
        handler.removeCallbacks(timeout);
        call = null;
        connected = false;
        lastFrame = null;
    }

    private void fail(final RequestCallback<?> callback, final int code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(code);
            }
        });
    }

    private static <T> void toggle(List<T> observers, T observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    <T> void post(final List<Observer<T>> observers, final T event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : new ArrayList<>(observers)) {
                    observer.onEvent(event);
                }
            }
        });
    }
}
