// Stand-in for NERtc's com.netease.lava.nertc.sdk.NERtc (the RTC engine; in-process, no media).
package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;

/**
 * The RTC engine: one instance (an NERtcEx) holding the local video settings and whether the
 * local camera is on.
 */
public class NERtc {
    NERtcVideoConfig videoConfig = new NERtcVideoConfig();
    boolean localVideoEnabled = true;

    NERtc() {
    }

    public static NERtc getInstance() {
        return NERtcEx.getInstance();
    }

    /** Sets the local camera, resolution profile and frame rate. */
    public void setLocalVideoConfig(NERtcVideoConfig config) {
        videoConfig = config;
    }

    /** Turns the local camera on or off; while off no local frames are seen or sent. */
    public void enableLocalVideo(boolean enable) {
        // Returns nothing; NERtc's enableLocalVideo returns a result code.
        localVideoEnabled = enable;
    }
}
