/*
 * View contract that receives a user's videos, or null when loading failed.
 */
package app.video.player;

import com.dalretec.modellib.data.model.UserVideoEntity;

import app.base.common.mvp.core.base.BaseMvpView;

import java.util.List;

public interface VideoListView extends BaseMvpView {
    void showVideos(List<UserVideoEntity> userVideoEntities);
}
