/*
 * A plain event holder with one public field that the sender fills in.
 */
package app.data.model;

/**
 * Sent when the signed-in user has greeted another user (userId), so lists showing that user
 * can update.
 */
public class FriendEvent {
    public String userId;
}
