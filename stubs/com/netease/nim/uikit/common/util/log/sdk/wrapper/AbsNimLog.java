// Stand-in for the UI kit's com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog.
package com.netease.nim.uikit.common.util.log.sdk.wrapper;

import android.util.Log;

/**
 * The kit's log: writes to the Android log.
 */
public class AbsNimLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
