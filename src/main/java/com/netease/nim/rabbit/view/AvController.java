/*
 * One shared instance forwards each control to the AVChat singleton. The toggles read the engine's
 * current state and set its opposite, so the class keeps no state of its own.
 */
package com.netease.nim.rabbit.view;

import com.netease.nim.demo.avchat.constant.CallStateEnum;
import com.netease.nimlib.sdk.avchat.AVChatManager;

/**
 * The call controls of the AVChat engine in one place: speaker, microphone, camera, snapshot and
 * the shutdown at the end of a call.
 */
public class AvController {
    private static final AvController INSTANCE = new AvController();

    public static AvController getInstance() {
        return INSTANCE;
    }

    public void toggleSpeaker() {
        // E.g. speaker on becomes off; calling it twice restores the first setting.
        AVChatManager.getInstance().setSpeaker(!AVChatManager.getInstance().speakerEnabled());
    }

    public void toggleMute() {
        // The mute state is read fresh each time, so changes made elsewhere are respected.
        AVChatManager.getInstance().muteLocalAudio(!AVChatManager.getInstance().isLocalAudioMuted());
    }

    /** Turns the own camera off (true) or on (false). */
    public void closeCamera(boolean close) {
        AVChatManager.getInstance().muteLocalVideo(close);
    }

    public void switchCamera() {
        AVChatManager.getInstance().switchCamera();
    }

    /** Takes a picture of account's video; the engine reports it to its state observers. */
    public void takeSnapshot(String account) {
        AVChatManager.getInstance().takeSnapshot(account);
    }

    /** Stops the engine at the end of a call: the camera preview first for a video call. */
    public void closeRtc(CallStateEnum state) {
        // The preview is stopped only for CallStateEnum.VIDEO; other states go straight to
        // disableRtc.
        if (state == CallStateEnum.VIDEO) {
            AVChatManager.getInstance().stopVideoPreview();
        }
        AVChatManager.getInstance().disableRtc();
    }
}
