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
        AVChatManager manager = AVChatManager.getInstance();
        manager.end();
        AVChatData call = manager.ring(fromAccount, type, false);
        manager.post(manager.incomingObservers, call);
        return call;
    }

    /** Answers the app's ringing call: the caller is told, then both are in the call. */
    public static void accept() {
        AVChatManager manager = AVChatManager.getInstance();
        manager.post(manager.ackObservers, new AVChatCalleeAckEvent(manager.call.getChatId(), AVChatEventType.CALLEE_ACK_AGREE));
        manager.connect();
    }

    /** Rejects the app's ringing call, which ends. */
    public static void reject() {
        AVChatManager manager = AVChatManager.getInstance();
        long chatId = manager.call.getChatId();
        manager.end();
        manager.post(manager.ackObservers, new AVChatCalleeAckEvent(chatId, AVChatEventType.CALLEE_ACK_REJECT));
    }

    /** Hangs up the running call (ringing or connected). */
    public static void hangUp() {
        AVChatManager manager = AVChatManager.getInstance();
        long chatId = manager.call.getChatId();
        manager.end();
        manager.post(manager.hangUpObservers, new AVChatCommonEvent(chatId));
    }

    /** The other party turns its camera on (true) or off. */
    public static void video(boolean on) {
        AVChatManager manager = AVChatManager.getInstance();
        manager.post(manager.controlObservers, new AVChatControlEvent(manager.call.getChatId(),
                on ? AVChatControlCommand.NOTIFY_VIDEO_ON : AVChatControlCommand.NOTIFY_VIDEO_OFF));
    }

    /**
     * The local camera takes a JPEG picture of the given size: it reaches the video frame hook and
     * is what the next snapshot saves; ignored while the preview is off or the video muted.
     */
    public static void captureFrame(byte[] jpeg, int width, int height) {
        final AVChatManager manager = AVChatManager.getInstance();
        if (!manager.previewing || manager.localVideoMuted) {
            return;
        }
        final AVChatVideoFrame frame = new AVChatVideoFrame();
        frame.data = jpeg;
        frame.width = width;
        frame.height = height;
        manager.lastFrame = frame;
        manager.handler.post(new Runnable() {
            @Override
            public void run() {
                for (AVChatStateObserver observer : new ArrayList<>(manager.stateObservers)) {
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
        AVChatManager manager = AVChatManager.getInstance();
        return manager.previewing && !manager.localVideoMuted;
    }
}
