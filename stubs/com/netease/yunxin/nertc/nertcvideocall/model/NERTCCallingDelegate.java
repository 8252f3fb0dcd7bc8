// Stand-in for the NERtc call kit's com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate.
package com.netease.yunxin.nertc.nertcvideocall.model;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.util.Entry;

/**
 * What happens in a call, told on the main thread: the other party entering, leaving, refusing,
 * cancelling, hanging up or being busy, an invitation, camera changes, network quality, errors,
 * the unanswered timeout and a lost connection.
 */
public interface NERTCCallingDelegate {
    void onError(int code, String message, boolean fatal);

    void onInvited(InvitedEvent invitedEvent);

    void onUserEnter(String userId);

    void onCallEnd(String userId);

    void onUserLeave(String userId);

    void onUserDisconnect(String userId);

    void onRejectByUserId(String userId);

    void onUserBusy(String userId);

    void onCancelByUserId(String userId);

    void onCameraAvailable(String userId, boolean available);

    void onAudioAvailable(String userId, boolean available);

    void onCallTypeChange(ChannelType type);

    void onUserNetworkQuality(Entry<String, Integer>[] stats);

    void onFirstVideoFrameDecoded(String userId, int width, int height);

    void timeOut();

    void onDisconnect(int reason);
}
