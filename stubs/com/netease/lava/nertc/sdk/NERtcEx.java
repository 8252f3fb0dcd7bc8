// Stand-in for NERtc's com.netease.lava.nertc.sdk.NERtcEx (the engine's extended API).
package com.netease.lava.nertc.sdk;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.netease.lava.nertc.sdk.video.NERtcTakeSnapshotCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;
import com.netease.lava.nertc.sdk.video.NERtcVideoFrame;
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType;

/**
 * The engine's extended API: the local frame hook, local snapshots, the speakerphone and the camera
 * switch. Local frames come from LocalRtc (the camera of this stand-in).
 */
public class NERtcEx extends NERtc {
    /** Error code of a snapshot taken while there is no local picture. */
    public static final int SNAPSHOT_NO_VIDEO = 30005;

    private static final NERtcEx INSTANCE = new NERtcEx();
    private final Handler main = new Handler(Looper.getMainLooper());
    private NERtcVideoCallback videoCallback;
    private NERtcVideoFrame lastLocalFrame;
    private boolean speakerphoneOn;

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    /** Sets the hook that sees each local frame before it is sent (null removes it). */
    public void setVideoCallback(NERtcVideoCallback callback, boolean textureWithI420) {
        // textureWithI420 is ignored; NERtc uses it to make texture frames also carry I420 data.
        videoCallback = callback;
    }

    /**
     * Takes a picture of the last local frame and hands it to the callback on the main thread:
     * 0 and an ARGB bitmap, or SNAPSHOT_NO_VIDEO and null when the camera is off or has shown
     * nothing yet.
     */
    public void takeLocalSnapshot(NERtcVideoStreamType streamType, final NERtcTakeSnapshotCallback callback) {
        final NERtcVideoFrame frame = localVideoEnabled ? lastLocalFrame : null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (frame == null) {
                    callback.onTakeSnapshotResult(SNAPSHOT_NO_VIDEO, null);
                } else {
                    callback.onTakeSnapshotResult(0, toBitmap(frame));
                }
            }
        });
    }

    /** Releases the engine: no hook, no last frame, the camera on with the default settings. */
    public void release() {
        // Only resets fields; NERtc's release destroys the engine, which must be initialised again
        // before use.
        videoCallback = null;
        lastLocalFrame = null;
        speakerphoneOn = false;
        localVideoEnabled = true;
        videoConfig = new NERtcVideoConfig();
    }

    public boolean isSpeakerphoneOn() {
        return speakerphoneOn;
    }

    public void setSpeakerphoneOn(boolean on) {
        speakerphoneOn = on;
    }

    /** Switches between the front and the back camera. */
    public void switchCamera() {
        videoConfig.frontCamera = !videoConfig.frontCamera;
    }

    /** A camera frame: the hook sees it and it becomes the picture of the next snapshot. */
    void onLocalFrame(NERtcVideoFrame frame) {
        if (!localVideoEnabled) {
            return;
        }
        if (videoCallback != null) {
            videoCallback.onVideoCallback(frame);
        }
        lastLocalFrame = frame;
    }

    /** Converts an I420 frame to an ARGB bitmap (BT.601). */
    private static Bitmap toBitmap(NERtcVideoFrame frame) {
        int width = frame.width;
        int height = frame.height;
        byte[] yuv = frame.data;
        int[] argb = new int[width * height];
        int uStart = width * height;
        int vStart = uStart + (width / 2) * (height / 2);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = (yuv[y * width + x] & 0xff) - 16;
                int chroma = (y / 2) * (width / 2) + x / 2;
                int u = (yuv[uStart + chroma] & 0xff) - 128;
                int v = (yuv[vStart + chroma] & 0xff) - 128;
                int r = clamp((298 * c + 409 * v + 128) >> 8);
                int g = clamp((298 * c - 100 * u - 208 * v + 128) >> 8);
                int b = clamp((298 * c + 516 * u + 128) >> 8);
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
