/*
 * Checks the video feed on the main screen's first tab against the shared VideoPlayer singleton.
 * openFeed logs in through the base class, takes tabs[0] as the feed fragment and waits for its
 * first 10 pages; every test must call it before touching main or feed. showPage turns the pager
 * and then idles the main looper in steps. This lets page-change work run before a test reads
 * playingPosition, the player's data source or the item views.
 */
package com.chat.peita.module.video;

import android.content.Intent;
import android.view.View;

import com.chat.peita.AppTestCase;
import com.chat.peita.MainActivity;
import com.chat.peita.R;
import com.chat.peita.module.home.FriendDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.video.player.VideoPlayer;
import lib.core.app.utils.PaySuccessEvent;
import lib.core.app.utils.RxBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video feed on the main screen's first tab. */
public class VideoFeedTest extends AppTestCase {
    private MainActivity main;
    private VideoPagerFragment feed;

    private void openFeed() throws Exception {
        main = loginToMain("13800000001", "pass1001").get();
        feed = (VideoPagerFragment) main.tabs[0];
        waitUntil(() -> feed.pagerAdapter != null && feed.pagerAdapter.getCount() == 10);
    }

    private void showPage(int page) {
        feed.view_pager.setCurrentItem(page);
        // Fifteen steps of 100 ms give 1.5 s of virtual time for whatever the page change posts to
        // the main looper.
        for (int i = 0; i < 15; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static String playing() {
        return VideoPlayer.getInstance().getPlayer().getDataSource();
    }

    @Test
    public void feedPlaysThePageShownAndLoadsMoreNearTheEnd() throws Exception {
        openFeed();
        waitUntil(() -> VideoPlayer.getInstance().getPlayer() != null && VideoPlayer.getInstance().getPlayer().isPlaying());
        String first = playing();
        showPage(1);
        assertEquals(1, feed.playingPosition);
        // One player view is shared across pages and is moved into the item view of the page now
        // shown.
        assertTrue(feed.singleView.getParent() == feed.itemViews.get(1));
        assertFalse(first.equals(playing()));

        // Showing page 8 of 10 makes the feed fetch more, and the count grows to 12. reload then
        // drops back to the first 10 pages at position 0, where the first source plays again.
        showPage(8);
        waitUntil(() -> feed.pagerAdapter.getCount() == 12);
        feed.reload();
        waitUntil(() -> feed.pagerAdapter.getCount() == 10 && feed.currentPosition == 0);
        assertEquals(first, playing());
    }

    @Test
    public void playFromPositionPreparesAndPlaysTheNewSource() throws Exception {
        openFeed();
        waitUntil(() -> VideoPlayer.getInstance().getPlayer() != null && VideoPlayer.getInstance().getPlayer().isPlaying());
        // Here the second item's newIconUrl serves as the video source.
        String next = feed.pagerAdapter.getItem(1).newIconUrl;
        VideoPlayer.getInstance().playFromPosition(next, 5000);
        waitUntil(() -> VideoPlayer.getInstance().getPlayer().isPlaying());
        // The player's data source is the cached path for that URL, not the URL itself.
        assertEquals(VideoPlayer.getInstance().getCachedPath(main, next), playing());
        assertTrue(VideoPlayer.getInstance().getPlayer().getCurrentPosition() >= 5000);
    }

    @Test
    public void aTapPausesOnceThePaymentEventArrivesAndTheAvatarOpensTheProfile() throws Exception {
        openFeed();
        waitUntil(() -> VideoPlayer.getInstance().getPlayer() != null && VideoPlayer.getInstance().getPlayer().isPlaying());
        // The taps alone are not checked. The player is expected to be paused only after the
        // PaySuccessEvent is posted and the main looper has run.
        click(feed.singleView);
        click(feed.singleView);     // a second tap must not add a second toggle
        RxBus.getDefault().post(new PaySuccessEvent(true));
        ShadowLooper.idleMainLooper();
        assertFalse(VideoPlayer.getInstance().getPlayer().isPlaying());
        assertEquals(View.VISIBLE, feed.itemViews.get(0).ivPause.getVisibility());

        click(feed.itemViews.get(0).findViewById(R.id.iv_video_avatar));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(FriendDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is opened with the page's video.userId under the extra "friendid".
        assertEquals(feed.itemViews.get(0).video.userId, profile.getStringExtra("friendid"));
    }
}
