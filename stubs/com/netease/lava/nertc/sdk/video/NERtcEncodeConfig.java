// Stand-in for NERtc's com.netease.lava.nertc.sdk.video.NERtcEncodeConfig.
package com.netease.lava.nertc.sdk.video;

/**
 * Encoding settings shared by the video configs: the frame rate.
 */
public class NERtcEncodeConfig {
    public NERtcVideoFrameRate frameRate = NERtcVideoFrameRate.FRAME_RATE_FPS_15;

    /** Frames per second of the sent video. */
    public enum NERtcVideoFrameRate {
        /**
         * NERtc's enum also has other rates.
         */
        FRAME_RATE_FPS_15
    }
}
