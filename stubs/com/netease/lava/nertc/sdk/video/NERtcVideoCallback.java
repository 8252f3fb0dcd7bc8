// Stand-in for NERtc's com.netease.lava.nertc.sdk.video.NERtcVideoCallback.
package com.netease.lava.nertc.sdk.video;

/**
 * Sees each local camera frame before it is sent; returns true when it changed the frame.
 */
public interface NERtcVideoCallback {
    boolean onVideoCallback(NERtcVideoFrame frame);
}
