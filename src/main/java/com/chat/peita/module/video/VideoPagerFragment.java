/*
 * Shows a vertically paged feed of user videos in which one shared SingleVCView player is moved
 * into whichever VideoChatItemView page the user settles on. showVideos builds a
 * VerticalViewPagerAdapter from the first batch of results and appends later batches.
 * onPageSelected requests the next batch of 10 when the user nears the end, and
 * onPageScrollStateChanged calls playAt once scrolling goes idle on a new page. itemViews is
 * filled by the adapter and read by the fragment, and is indexed like the adapter's items, so the
 * two lists grow together. Lifecycle and visibility callbacks stop or restart the player, and
 * onTouch drags the pager up past its last page to reveal nomore_tv.
 */
package com.chat.peita.module.video;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.BindView;

import com.chat.peita.R;
import com.pingan.baselibs.pagerfragment.BasePagerFragment;
import com.dalretec.modellib.data.model.UserVideoEntity;

import lib.core.app.utils.PaySuccessEvent;
import lib.core.app.utils.RxBus;
import base.utils.ScreenUtils;
import app.video.player.VideoListPresenter;
import app.video.player.VideoListView;
import app.video.player.VideoPlayer;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's VideoListView, the pager's touch listener and the player's
 * PlayerListener, so the player's state is driven from all three entry points.
 */
public class VideoPagerFragment extends BasePagerFragment implements VideoListView, View.OnTouchListener,
        VideoPlayer.PlayerListener {

    @BindView(R.id.view_pager)
    public VerticalViewPager view_pager;

    @BindView(R.id.empty_view)
    public View empty_view;
    @BindView(R.id.nomore_tv)
    public View nomore_tv;

    public VideoListPresenter presenter;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    /**
     * Page last selected in the pager; it can differ from playingPosition while a swipe is still
     * settling.
     */
    public int currentPosition = 0;
    /**
     * Page whose item view last received singleView through playAt; comparing it with
     * currentPosition decides whether the player has to move.
     */
    public int playingPosition = 0;
    /**
     * One player instance reused for every page; it must be detached from its old
     * VideoChatItemView before it is added to another.
     */
    public SingleVCView singleView;
    public VideoChatItemView currentItemView;
    public VerticalViewPagerAdapter pagerAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_chat_page;
    }

    @Override
    public void init() {

    }

    /**
     * One prebuilt view per loaded video, at the same index as pagerAdapter.items; instantiateItem
     * reuses these instead of creating views per page.
     */
    public List<VideoChatItemView> itemViews = new ArrayList<>();
    public boolean noData = false;

    @Override
    public void initView() {

        // Full-size player that starts with no parent; playAt puts it into a page.
        singleView = new SingleVCView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        singleView.setLayoutParams(layoutParams);
        singleView.setOnClickListener(this::onClick);

        view_pager.setOnTouchListener(this);
        // Upward drag limit of 120dp, converted to pixels, used by onTouch and as nomore_tv's
        // resting offset.
        maxOverscroll = ScreenUtils.dp2px(getContext(), 120);
        presenter = new VideoListPresenter(this);
        // Same state as reload sets: the next showVideos result is treated as the first page, and
        // loadedCount 10 covers the batch requested from offset 0.
        firstPage = true;
        loadedCount = 10;
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        refreshLayout.setEnabled(true);
        singleView.setup(this);

    }

    /** The tap's subscription to PaySuccessEvent, made on the first tap and disposed with the view. */
    public Disposable paySubscription;

    /**
     * Only a tap on singleView subscribes, and only once; each later PaySuccessEvent then flips
     * the current video between paused and playing and updates its pause icon, with the same
     * handling whether isSuccess is true or false.
     */
    public void onClick(View v) {
        if (v == singleView && paySubscription == null) {
            paySubscription = RxBus.getDefault().toObservable(PaySuccessEvent.class).subscribe(paySuccess -> {
                        if (paySuccess.isSuccess()) {
                            if (singleView.isPlaying()) {
                                singleView.pause();
                                itemViews.get(currentPosition).showPauseIcon(true);
                            } else {
                                singleView.resume();
                                itemViews.get(currentPosition).showPauseIcon(false);
                            }
                        } else {
                            if (singleView.isPlaying()) {
                                singleView.pause();
                                itemViews.get(currentPosition).showPauseIcon(true);
                            } else {
                                singleView.resume();
                                itemViews.get(currentPosition).showPauseIcon(false);
                            }
                        }
                    }
            );
        }

    }

    @Override
    public void onError(int errorCode) {
        Log.e("singleVideoView", "onError: " + errorCode);
        // For error code -10011 the current item's newIconUrl is played again; the count check
        // keeps currentPosition inside the adapter's items.
        if (errorCode == -10011) {
            if (pagerAdapter.getCount() > currentPosition) {
                UserVideoEntity video = pagerAdapter.getItem(currentPosition);
                singleView.play(video.newIconUrl);
            }
        }

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onPaused(long position) {

    }

    @Override
    public void onInfo() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (paySubscription != null) {
            paySubscription.dispose();
            paySubscription = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when the player sits in a page and onRealVisible last reported the
        // fragment visible; onPause stopped it, so play is called again with the current URL.
        if (singleView != null && singleView.getParent() != null && !isInvisible) {
            if (itemViews.size() > currentPosition) {
                VideoChatItemView itemView = itemViews.get(currentPosition);
                itemView.showPauseIcon(false);
            }
            UserVideoEntity video = pagerAdapter.getItem(currentPosition);
            singleView.play(video.newIconUrl);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (singleView != null) {
            singleView.stop();
        }
    }

    @Override
    public void onPrepared() {
        // The cover stays over the page until the player reports it is prepared, then playCurrent
        // hides it.
        playCurrent();

    }

    /**
     * Holds !isVisibleHint from the last onRealVisible call so onResume does not start playback in
     * a hidden fragment.
     */
    public boolean isInvisible = false;

    @Override
    public void onRealVisible(boolean refresh, boolean isVisibleHint) {
        isInvisible = !isVisibleHint;
        if (refresh) {
            presenter.loadUserVideos("0", "10", sortType);
            if (isVisibleHint) {
                singleView.setListener(this);
            }
        } else {
            if (!isVisibleHint) {
                if (singleView != null) {
                    singleView.stop();
                }
                if (itemViews.size() > currentPosition) {
                    VideoChatItemView itemView = itemViews.get(currentPosition);
                    itemView.showCover();
                }
            } else {
                singleView.setListener(this);
                if (singleView != null && singleView.getParent() != null) {
                    if (itemViews.size() > currentPosition) {
                        VideoChatItemView itemView = itemViews.get(currentPosition);
                        itemView.showPauseIcon(false);
                        itemView.hideCover();
                    }
                    UserVideoEntity video = pagerAdapter.getItem(currentPosition);
                    singleView.play(video.newIconUrl);
                }
            }
        }
    }

    /**
     * Offset for the next batch request; it grows by 10 per request, not by how many videos came
     * back. Example: after the first batch it is 10, selecting page 8 gives 10 - 8 = 2, so offset
     * 10 is requested and it becomes 20.
     */
    public int loadedCount = 0;
    /**
     * Passed with every load; setSortType takes effect on the next request.
     */
    public String sortType = "hot";


    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    @Override
    public void showVideos(List<UserVideoEntity> userVideos) {
        refreshLayout.setRefreshing(false);
        // The first batch, after initView or reload, replaces the adapter and all pages; later
        // batches only append.
        if (firstPage) {
            noData = false;
            // An empty first batch leaves firstPage true, so the next result is again handled as a
            // first page, and keeps the previous adapter and itemViews.
            if (userVideos == null || userVideos.isEmpty()) {
                if (singleView != null) {
                    singleView.stop();
                }
                noData = true;
                empty_view.setVisibility(View.VISIBLE);
                return;
            }
            empty_view.setVisibility(View.GONE);
            // An Android view with a parent cannot be added to another parent, so the player is
            // taken out of its old page before the new pages are built.
            ViewParent viewParent = singleView.getParent();
            if (viewParent instanceof VideoChatItemView) {
                ((VideoChatItemView) viewParent).removeView(singleView);
            }

            // A new adapter starts with firstInstantiate true, so its first instantiateItem starts
            // playback at index 0.
            pagerAdapter = new VerticalViewPagerAdapter();
            pagerAdapter.setData(userVideos);
            view_pager.removeAllViews();
            view_pager.setAdapter(pagerAdapter);
            view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Pull-to-refresh is enabled only on the top page, so on other pages a
                    // downward swipe goes back a page instead of refreshing.
                    if (position == 0) {
                        refreshLayout.setEnabled(true);
                    } else {
                        refreshLayout.setEnabled(false);
                    }
                    // Clears the pause icon of the page being left, before currentPosition moves
                    // to the new page.
                    VideoChatItemView currentItem = itemViews.get(currentPosition);
                    if (currentItem != null) {
                        currentItem.showPauseIcon(false);
                    }
                    currentPosition = position;
                    if (loadedCount - currentPosition <= 2) {
                        presenter.loadUserVideos(String.valueOf(loadedCount), "10", sortType);
                        loadedCount += 10;
                    }
                    // Leaving the playing page stops the player; it is moved once scrolling goes
                    // idle.
                    if (playingPosition != currentPosition) {
                        if (singleView != null)
                            singleView.stop();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Settling back on the page that already holds the player does nothing;
                    // settling on any other page detaches the player and plays there.
                    if (playingPosition == currentPosition) {
                        return;
                    }
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        ViewParent viewParent = singleView.getParent();
                        if (viewParent instanceof VideoChatItemView) {
                            ((VideoChatItemView) viewParent).removeView(singleView);
                        }
                        playAt(currentPosition);
                    }
                }
            });
            // New data always starts at the top, so both positions return to 0.
            view_pager.setCurrentItem(0);
            currentPosition = 0;
            playingPosition = 0;
            firstPage = false;
        } else {
            if (userVideos == null || userVideos.isEmpty()) {
                noData = true;
            } else {
                noData = false;
                pagerAdapter.appendData(userVideos);
                // With firstPage now false, getItemPosition keeps existing pages, and only the
                // page count grows.
                pagerAdapter.notifyDataSetChanged();
            }
        }


    }


    /**
     * Moves singleView into the item view at position and plays that video's newIconUrl; callers
     * detach singleView from its previous page first. playingPosition is copied from
     * currentPosition, not from the position argument.
     */
    public void playAt(int position) {
        playingPosition = currentPosition;
        singleView.reset();
        VideoChatItemView itemView = itemViews.get(position);
        itemView.addPlayerView(singleView);
        Log.e("singleVideoView", "onPlay: " + position);

        UserVideoEntity video = pagerAdapter.getItem(position);
        singleView.play(video.newIconUrl);
    }

    /**
     * Resets paging so the next showVideos result rebuilds everything from offset 0; loadedCount
     * 10 accounts for this request.
     */
    public void reload() {
        firstPage = true;
        loadedCount = 10;
        presenter.loadUserVideos("0", "10", sortType);
    }

    /**
     * The size check skips the cover when no item view exists at currentPosition yet.
     */
    public void playCurrent() {
        if (itemViews.size() > currentPosition) {
            VideoChatItemView itemView = itemViews.get(currentPosition);
            itemView.hideCover();
        }

    }

    public void setMuted(boolean muted) {
        if (singleView != null) {
            // Muted is volume 0, otherwise volume 100.
            singleView.setVolume(muted ? 0 : 100);
        }
    }

    public float touchStartY;                  //记录手指按下时的位置
    public float scrollYAtTouch;               //记录手指按下时候时候跟滚动位置，这个滚动的位置可以通过getScrollY();来实时获取到；
    public int maxOverscroll;                  //最大滑动距离

    /**
     * Always returns false, so the pager still gets every event and pages normally; this only adds
     * a translation while dragging up on the last page.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = event.getY();
            scrollYAtTouch = view_pager.getScrollY();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float nowY = event.getY();
            // Deltas are measured from the previous event, since both markers are updated at the
            // end of every MOVE; a marker of 0, as left by UP, gives no drag.
            float diffY = touchStartY != 0 ? nowY - touchStartY : 0;        //滑动的屏幕高度

            // A scroll marker of 0 yields 100, which blocks the drag; otherwise 0 means the pager
            // itself did not scroll since the previous event.
            float diffScrollY = scrollYAtTouch != 0 ? view_pager.getScrollY() - scrollYAtTouch : 100;

            if (diffY < 0 && diffScrollY == 0 && currentPosition == itemViews.size() - 1) {  //如果滑动的距离小于0，且到了ViewPager的底部
                // Only while more items were requested than have arrived, e.g. 10 item views with
                // loadedCount 20.
                if (itemViews.size() < loadedCount) {
                    // The limit is checked before moving, so one step can pass it: with
                    // maxOverscroll 360 and translation -350, a move of -30 ends at -380.
                    if (view_pager.getTranslationY() >= -maxOverscroll) {
                        view_pager.setTranslationY(view_pager.getTranslationY() + diffY);    //在最底部时还向上滑动则整个ViewPager跟着滑
                        nomore_tv.setTranslationY(nomore_tv.getTranslationY() + diffY);    //nomore_tv也要同步滑动
                    }
                }
            }

            scrollYAtTouch = view_pager.getScrollY();  //更新滚动的Y轴
            touchStartY = event.getY();  //更新按手指的位置
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scrollYAtTouch = 0;
            touchStartY = 0;
            // On release the pager snaps back and nomore_tv returns to maxOverscroll below its
            // place, out of view.
            view_pager.setTranslationY(0);
            nomore_tv.setTranslationY(maxOverscroll);
        }
        return false;
    }

    /**
     * Stays true until a non-empty first batch builds the adapter; while true, getItemPosition
     * makes the pager recreate every page.
     */
    public boolean firstPage = true;


    /**
     * Pages are the prebuilt itemViews entries, so the adapter keeps only the data and looks views
     * up by position.
     */
    public class VerticalViewPagerAdapter extends PagerAdapter {
        public List<UserVideoEntity> items = new ArrayList<>();


        public UserVideoEntity getItem(int position) {
            return items.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity is the match.
            return view == object;
        }


        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * A null list is ignored and leaves the current data; otherwise itemViews is rebuilt with
         * one view per video.
         */
        public void setData(List<UserVideoEntity> data) {
            if (data == null)
                return;
            // Keeps the caller's list itself, so appendData later adds to that same list.
            this.items = data;
            itemViews.clear();
            for (UserVideoEntity userVideo : data) {
                VideoChatItemView itemView = new VideoChatItemView(getContext(), userVideo);
                itemViews.add(itemView);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Positions without an item view are ignored.
            if (itemViews.size() > position) {
                VideoChatItemView view = itemViews.get(position);  //每次滑动的时候销毁当前的视图
                container.removeView(view);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE drops every page so the pager recreates them; the superclass default
            // keeps pages unchanged.
            if (firstPage) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);

        }

        /**
         * Set per adapter instance, so playback starts at index 0 only the first time a page of
         * this adapter is created.
         */
        public boolean firstInstantiate = true;

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            VideoChatItemView view = itemViews.get(position);
            container.addView(view);  //每次滑动的时候生成的视图
            if (firstInstantiate) {
                firstInstantiate = false;
                playAt(0);
                view.hideCover();
            }
            return view;

        }


        /**
         * Unlike setData there is no null check; showVideos only passes non-empty lists here.
         */
        public void appendData(List<UserVideoEntity> userVideos) {
            items.addAll(userVideos);
            for (UserVideoEntity userVideo : userVideos) {
                VideoChatItemView itemView = new VideoChatItemView(getContext(), userVideo);
                itemViews.add(itemView);
            }
        }
    }


}
