// Stand-in for NERtc's com.netease.lava.nertc.sdk.video.NERtcTakeSnapshotCallback.
package com.netease.lava.nertc.sdk.video;

import android.graphics.Bitmap;

/**
 * Receives a snapshot of a video stream: 0 and the picture, or an error code and null.
 */
public interface NERtcTakeSnapshotCallback {
    void onTakeSnapshotResult(int code, Bitmap bitmap);
}
