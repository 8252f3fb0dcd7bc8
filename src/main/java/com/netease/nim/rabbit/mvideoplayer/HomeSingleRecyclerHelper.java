/*
 * Keeps at most one muted, looping video playing in a RecyclerView. The constructor registers the
 * helper as the list's scroll listener. Each bound item schedules run() on the list, and each stop
 * of scrolling calls it directly. run() hands the first visible child with a video address to
 * play(), which stops the old player before starting the new one. destroy() undoes the
 * registration and releases the player.
 */
package com.netease.nim.rabbit.mvideoplayer;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ksyun.media.player.KSYTextureView;

import java.io.IOException;

/**
 * Plays one video of a list at a time: the video (address in the tag of the item's videoViewId
 * view) of the first item on screen, muted and looping; it moves on when the list stops
 * scrolling.
 */
public class HomeSingleRecyclerHelper extends RecyclerView.OnScrollListener implements Runnable {
    public RecyclerView recyclerView;
    public int videoViewId;
    public KSYTextureView playing;

    public HomeSingleRecyclerHelper(RecyclerView recyclerView, int videoViewId) {
        this.recyclerView = recyclerView;
        this.videoViewId = videoViewId;
        recyclerView.addOnScrollListener(this);
    }

    /** An item got its data: the video to play is chosen once the list is laid out. */
    public void onItemBound() {
        // Removing first merges many binds of one layout pass into a single scan after it.
        recyclerView.removeCallbacks(this);
        recyclerView.post(this);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            run();
        }
    }

    @Override
    public void run() {
        // If no visible row has an address, nothing changes and the current video keeps playing.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i).findViewById(videoViewId);
            if (view instanceof KSYTextureView && !TextUtils.isEmpty((String) view.getTag())) {
                play((KSYTextureView) view);
                return;
            }
        }
    }

    private void play(KSYTextureView view) {
        String url = (String) view.getTag();
        // The same view with the same address is already playing, so it is not restarted on every
        // scan.
        if (view == playing && url.equals(view.getDataSource())) {
            return;
        }
        if (playing != null) {
            // The old view is only stopped here; release happens solely in destroy(), and only for
            // the last view played.
            playing.stop();
        }
        playing = view;
        try {
            view.setVolume(0, 0);
            view.setLooping(true);
            view.setDataSource(url);
            view.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        recyclerView.removeCallbacks(this);
        recyclerView.removeOnScrollListener(this);
        if (playing != null) {
            playing.release();
            playing = null;
        }
    }
}
