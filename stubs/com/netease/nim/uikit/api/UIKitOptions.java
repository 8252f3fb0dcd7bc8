// Stand-in for the NetEase UI kit's com.netease.nim.uikit.api.UIKitOptions.
package com.netease.nim.uikit.api;

/**
 * Settings of the kit's message rows; the app may change them at start.
 */
public class UIKitOptions {
    /** Bubble drawables of received and sent messages; 0 for none. */
    public int messageLeftBackground;
    public int messageRightBackground;
    /** The longest voice message, in seconds. */
    public int audioRecordMaxTime = 120;
    /** Whether playing a voice message stops instead of going on to the next unread one. */
    public boolean disableAutoPlayNextAudio;
    /** Whether received voice messages show no unplayed dot. */
    public boolean disableAudioPlayedStatusIcon;
}
