// Stand-in only, not in the NetEase IM SDK: lets a caller play the other party of an in-process call.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.constant.AVChatControlCommand;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.util.ArrayList;

/**
 * The other party of the running call: it calls this app, answers or rejects the app's call, hangs
 * up and turns its camera on or off; it also feeds the local camera's pictures.
 */
public final class LocalAvChat {

    /** fromAccount calls this app; the incoming-call observers get the call, which is returned. */
    public static AVChatData invite(String fromAccount, AVChatType type) {
        AVChatManager m = AVChatManager.getInstance();
        m.end();
        AVChatData call = m.ring(fromAccount, type, false);
        m.post(m.incomingObservers, call);
        return call;
    }

    /** Answers the app's ringing call: the caller is told, then both are in the call. */
    public static void accept() {
        AVChatManager m = AVChatManager.getInstance();
        m.post(m.ackObservers, new AVChatCalleeAckEvent(m.call.getChatId(), AVChatEventType.CALLEE_ACK_AGREE));
        m.connect();
    }

    /** Rejects the app's ringing call, which ends. */
    public static void reject() {
        AVChatManager m = AVChatManager.getInstance();
        long chatId = m.call.getChatId();
        m.end();
        m.post(m.ackObservers, new AVChatCalleeAckEvent(chatId, AVChatEventType.CALLEE_ACK_REJECT));
    }

    /** Hangs up the running call (ringing or connected). */
    public static void hangUp() {
        AVChatManager m = AVChatManager.getInstance();
        long chatId = m.call.getChatId();
        m.end();
        m.post(m.hangUpObservers, new AVChatCommonEvent(chatId));
    }

    /** The other party turns its camera on (true) or off. */
    public static void video(boolean on) {
        AVChatManager m = AVChatManager.getInstance();
        m.post(m.controlObservers, new AVChatControlEvent(m.call.getChatId(),
                on ? AVChatControlCommand.NOTIFY_VIDEO_ON : AVChatControlCommand.NOTIFY_VIDEO_OFF));
    }

    /**
     * The local camera takes a JPEG picture of the given size: it reaches the video frame hook and
     * is what the next snapshot saves; ignored while the preview is off or the video muted.
     */
    public static void captureFrame(byte[] jpeg, int width, int height) {
        final AVChatManager m = AVChatManager.getInstance();
        if (!m.previewing || m.localVideoMuted) {
            return;
        }
        final AVChatVideoFrame frame = new AVChatVideoFrame();
        frame.data = jpeg;
        frame.width = width;
        frame.height = height;
        m.lastFrame = frame;
        m.handler.post(new Runnable() {
            @Override
            public void run() {
                for (AVChatStateObserver observer : new ArrayList<>(m.stateObservers)) {
                    observer.onVideoFrameFilter(frame);
                }
            }
        });
    }

    /** The running call (its account is the app's other party), null when there is none. */
    public static AVChatData current() {
        return AVChatManager.getInstance().call;
    }

    /** Whether both parties are in the running call. */
    public static boolean isConnected() {
        return AVChatManager.getInstance().connected;
    }

    /** Whether the app uses its front camera (AVChatManager.switchCamera flips it). */
    public static boolean isFrontCamera() {
        return AVChatManager.getInstance().frontCamera;
    }

    /** Whether the app's camera is previewing and unmuted. */
    public static boolean isCameraOn() {
        AVChatManager m = AVChatManager.getInstance();
        return m.previewing && !m.localVideoMuted;
    }
}
