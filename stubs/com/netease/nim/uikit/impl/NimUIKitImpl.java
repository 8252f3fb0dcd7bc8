// Stand-in for the NetEase UI kit's com.netease.nim.uikit.impl.NimUIKitImpl.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;

/**
 * Holds the kit's customizations and options.
 */
public class NimUIKitImpl {
    private static final RecentCustomization recentCustomization = new RecentCustomization();
    private static final UIKitOptions options = new UIKitOptions();

    public static RecentCustomization getRecentCustomization() {
        return recentCustomization;
    }

    public static UIKitOptions getOptions() {
        return options;
    }
}
