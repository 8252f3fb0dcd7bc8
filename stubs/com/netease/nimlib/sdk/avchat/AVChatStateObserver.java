// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.avchat.AVChatStateObserver.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

/**
 * Media events of the running call, on the main thread.
 */
public interface AVChatStateObserver {
    /** Both parties are in the call. */
    void onCallEstablished();

    /** The other party joined the call's channel. */
    void onUserJoined(String account);

    /** A local camera picture, before it is sent. */
    void onVideoFrameFilter(AVChatVideoFrame frame);

    /** The outcome of AVChatManager.takeSnapshot: the picture saved as a JPEG file. */
    void onTakeSnapshotResult(String account, boolean success, String file);
}
