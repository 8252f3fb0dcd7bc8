package app.video.player;

import com.dalretec.modellib.data.model.UserVideoEntity;

import app.base.common.mvp.core.base.BasePresenter;
import app.data.source.api.UserApi;
import app.data.net.SafeObserver;

import java.util.List;

/**
 * 用户视频列表
 */
public class VideoListPresenter extends BasePresenter<VideoListView> {

    public VideoListPresenter(VideoListView view) {
        super(view);
    }

    /**
     * Page and page size are sent as strings.
     */
    public void loadUserVideos(String uid, String page, String pageSize) {
        addSubscribe(UserApi.getUserVideos(uid, page, pageSize)
                .l()
                .f(new SafeObserver<List<UserVideoEntity>>() {
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // On failure the view gets null instead of a list.
                        mView.showVideos(null);
                    }

                    @Override
                    public void onNext(List<UserVideoEntity> userVideoEntities) {
                        super.onNext(userVideoEntities);
                        mView.showVideos(userVideoEntities);
                    }
                }));
    }
}
