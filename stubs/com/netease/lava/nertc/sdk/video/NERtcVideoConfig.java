// Stand-in for NERtc's com.netease.lava.nertc.sdk.video.NERtcVideoConfig.
package com.netease.lava.nertc.sdk.video;

/**
 * Local video settings: which camera, the resolution profile (0 lowest … 4 highest) and the frame
 * rate.
 */
public class NERtcVideoConfig extends NERtcEncodeConfig {
    public boolean frontCamera = true;
    public int videoProfile = 3;
}
