// Stand-in for NERtc's com.netease.lava.nertc.sdk.video.NERtcVideoFrame.
package com.netease.lava.nertc.sdk.video;

/**
 * One video frame: its pixels, size and format (I420 for camera frames).
 */
public class NERtcVideoFrame {
    public byte[] data;
    public int width;
    public int height;
    public Format format = Format.I420;

    /** How data is laid out. */
    public enum Format {
        I420,
        TEXTURE_RGB
    }
}
