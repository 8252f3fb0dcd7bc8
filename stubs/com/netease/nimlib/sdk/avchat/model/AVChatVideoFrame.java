// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame.
package com.netease.nimlib.sdk.avchat.model;

/**
 * One picture of the local camera: its bytes (JPEG here) and its size.
 */
public class AVChatVideoFrame {
    public byte[] data;
    public int width;
    public int height;
}
