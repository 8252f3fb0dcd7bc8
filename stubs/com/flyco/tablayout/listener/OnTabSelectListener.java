// Stand-in for FlycoTabLayout's tab listener (com.flyco.tablayout.listener.OnTabSelectListener).
package com.flyco.tablayout.listener;

/**
 * Told when the user taps a tab of a SlidingTabLayout.
 */
public interface OnTabSelectListener {

    /** A tab other than the current one was tapped; its page is now shown. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
