package app.profile;

import app.data.model.ShotConfig;
import app.data.model.VideoInfo;

/**
 * Declares accessors for extra profile data: text fields, a video, a shot configuration, a bonus,
 * a count and start and end times.
 */
public interface ProfileExtras {
    void setHint(String v);
    void setDescription(String v);
    void setVisible(int v);
    VideoInfo getVideo();
    int getBonus();
    ShotConfig getShotConfig();
    void setReason(String v);
    void setVideo(VideoInfo v);
    void setShotConfig(ShotConfig v);
    String getFlag();
    int getCount();
    void setCount(int v);
    /**
     * Times are plain strings, so the implementation decides their format.
     */
    String getEndTime();
    String getStartTime();
    void setTitle(String v);
    String getRemark();
}
