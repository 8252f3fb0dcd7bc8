// Stand-in only, not in NERtc: plays the local camera of the in-process RTC engine.
package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.sdk.video.NERtcVideoFrame;

/**
 * Feeds camera frames to the engine, as the capture thread would: each I420 frame reaches the
 * video hook (NERtcEx.setVideoCallback) and is the picture of the next local snapshot.
 */
public final class LocalRtc {

    /** Delivers one I420 camera frame of the given size; ignored while the camera is off. */
    public static void captureFrame(byte[] i420, int width, int height) {
        NERtcVideoFrame frame = new NERtcVideoFrame();
        frame.data = i420;
        frame.width = width;
        frame.height = height;
        frame.format = NERtcVideoFrame.Format.I420;
        NERtcEx.getInstance().onLocalFrame(frame);
    }

    /** Whether the local camera is on (NERtc.enableLocalVideo). */
    public static boolean isCameraOn() {
        return NERtcEx.getInstance().localVideoEnabled;
    }

    /** Whether the front camera is in use (NERtcEx.switchCamera flips it). */
    public static boolean isFrontCamera() {
        return NERtcEx.getInstance().videoConfig.frontCamera;
    }
}
