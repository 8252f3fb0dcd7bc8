/*
 * Declares what a club notice view exposes: title and content text, a loading flag, cancelability,
 * a string tag, showing state, dismissal and its RoomConfig.
 */
package chat.club.notice;

import app.club.model.RoomConfig;

public interface ClubNoticeControl {
    void setTitle(String title);

    void setTitleAndContent(String roomName, String content);

    void setLoading(boolean isLoading);

    boolean isLoading();

    void dismiss();

    void setCancelable(boolean status);

    boolean isShowing();

    RoomConfig getAdapter();

    void setTag(String tag);

    String getTag();

}
