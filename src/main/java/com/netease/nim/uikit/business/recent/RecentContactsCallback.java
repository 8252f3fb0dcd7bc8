/*
 * Implemented by the screen hosting a recent-contacts list. The void methods report loads, unread
 * counts and taps. The two String methods supply the digest text for contacts whose last message
 * is an attachment or a tip.
 */
package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * What the host of a recent-contacts list is told (loads, unread counts, taps) and asked (digests).
 */
public interface RecentContactsCallback {

    void onRecentContactsLoaded();

    void onUnreadCountWatch(String unRead);

    /** The total unread count of the contacts listed. */
    void onUnreadCountChange(int unreadCount);

    void onUnreadHeaderCountChange(int unreadCount);

    /** The digest of a contact whose last message is not text. */
    String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment);

    String getDigestOfTipMsg(RecentContact recent);

    void onItemClick(RecentContact recentContact);
}
