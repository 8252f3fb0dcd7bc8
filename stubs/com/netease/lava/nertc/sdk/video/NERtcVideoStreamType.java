// Stand-in for NERtc's com.netease.lava.nertc.sdk.video.NERtcVideoStreamType.
package com.netease.lava.nertc.sdk.video;

/**
 * The video stream a call sends; only the main (camera) stream here.
 */
public enum NERtcVideoStreamType {
    /**
     * NERtc also has kNERtcVideoStreamTypeSub.
     */
    kNERtcVideoStreamTypeMain
}
