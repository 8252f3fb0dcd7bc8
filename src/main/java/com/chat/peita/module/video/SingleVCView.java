/*
 * Delegates every call to the VideoPlayer singleton and keeps only the volume itself. Because the
 * player is shared, a listener set here replaces any other, and pause, resume or stop act on the
 * one player whichever view calls them. setup ties reset to the fragment's view lifecycle, so the
 * player is released and its view dropped when that view is destroyed.
 */
package com.chat.peita.module.video;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import app.video.player.VideoPlayer;

/**
 * The one video view of the feed, moved from page to page. It plays through the shared
 * VideoPlayer, whose view it holds, and passes the player's events to the listener set last.
 */
public class SingleVCView extends FrameLayout implements LifecycleObserver {
    /** 0 mutes; 100 is full volume. */
    public int volume = 100;

    public SingleVCView(Context context) {
        super(context);
    }

    /** Releases the player when the fragment's view is destroyed. */
    public void setup(Fragment fragment) {
        // getViewLifecycleOwner throws IllegalStateException while the fragment has no view, so
        // setup must be called from onViewCreated or later.
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
    }

    public void setListener(VideoPlayer.PlayerListener listener) {
        VideoPlayer.getInstance().setListener(listener);
    }

    /** Plays url (its cached copy when there is one) in a new player view that replaces the old. */
    public void play(String url) {
        // Clears the old view first so the newest player view is the only child.
        removeAllViews();
        // Passes the stored volume, so a mute set before play still applies.
        addView(VideoPlayer.getInstance().playCached(getContext(), url, volume));
    }

    public void pause() {
        VideoPlayer.getInstance().pauseInBackground();
    }

    public void resume() {
        VideoPlayer.getInstance().resumeInForeground();
    }

    public void stop() {
        VideoPlayer.getInstance().stop();
    }

    /** Releases the player and drops its view. */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void reset() {
        VideoPlayer.getInstance().release();
        removeAllViews();
    }

    public boolean isPlaying() {
        // Returns false while the singleton holds no underlying player.
        return VideoPlayer.getInstance().getPlayer() != null && VideoPlayer.getInstance().getPlayer().isPlaying();
    }

    public void setVolume(int volume) {
        // The value is stored so that later play calls start at this volume too.
        this.volume = volume;
        VideoPlayer.getInstance().setVolume(volume);
    }
}
