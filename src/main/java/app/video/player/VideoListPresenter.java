/*
 * Fetches a user's video list through UserApi and hands the result to the bound VideoListView. The
 * subscription is registered with the base presenter.
 */
package app.video.player;

import com.dalretec.modellib.data.model.UserVideoEntity;

import app.base.common.mvp.core.base.BasePresenter;
import app.data.api.UserApi;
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
     * Offset, limit and sort type are sent as strings.
     */
    public void loadUserVideos(String offset, String limit, String sortType) {
        // The call is converted to an Observable, and the resulting subscription is passed to
        // addSubscribe so the base presenter holds it.
        addSubscribe(UserApi.getUserVideos(offset, limit, sortType)
                .toObservable()
                .subscribeWith(new SafeObserver<List<UserVideoEntity>>() {
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // A failure reaches the view as a null list, so showVideos must treat null
                        // as an error rather than as an empty result.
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
