// Stand-in for the NetEase UI kit's com.netease.nim.uikit.impl.NimUIKitImpl.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.model.recent.RecentCustomization;

/**
 * Holds the kit's customizations.
 */
public class NimUIKitImpl {
    private static final RecentCustomization recentCustomization = new RecentCustomization();

    public static RecentCustomization getRecentCustomization() {
        return recentCustomization;
    }
}
