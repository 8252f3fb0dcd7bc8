/*
 * The panes and the label are built in code inside this FrameLayout. largePane is added first, so
 * the small pane and the label draw over it. Each Pane only records an account and a video-off
 * flag and shows or hides its cover to match; no video stream is attached in this class. Callers
 * fill the panes with initLargeSurfaceView and initSmallSurfaceView. After that, the four local
 * and peer on/off methods pick the pane by comparing accounts with DemoCache.getAccount, and
 * closeSession empties both.
 */
package com.netease.nim.rabbit.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.nim.demo.DemoCache;

/**
 * The two video panes of a call: a large one filling the view and a small one in the top right
 * corner, each showing one account's video, or a cover while that video is off. A tap on the
 * small pane swaps the two; a tap on the large one hides the keyboard (DefTouch). A guard label
 * can show over the large pane.
 */
public class VideoCallSurfaceView extends FrameLayout {

    /** What a tap on the video asks of the controls around it. */
    public interface DefTouch {
        void hideInputMethod();
    }

    public final Pane largePane;
    public final Pane smallPane;
    public final TextView guardLabel;
    /**
     * May be null, in which case a tap on the large pane does nothing.
     */
    public DefTouch defTouch;
    /** Whether the own video goes to the small pane (an outgoing call) or the large one. */
    public boolean localPreviewInSmallSize = true;

    public VideoCallSurfaceView(Context context) {
        this(context, null);
    }

    public VideoCallSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCallSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        largePane = new Pane(context);
        addView(largePane, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        smallPane = new Pane(context);
        // Sizes are in dp multiplied by the screen density. At density 2 the small pane is 180x320
        // px, placed 160 px below the top and 20 px from the end edge.
        LayoutParams smallParams = new LayoutParams((int) (90 * density), (int) (160 * density), Gravity.TOP | Gravity.END);
        smallParams.topMargin = (int) (80 * density);
        smallParams.rightMargin = (int) (10 * density);
        addView(smallPane, smallParams);
        guardLabel = new TextView(context);
        guardLabel.setText("守护");
        guardLabel.setTextColor(Color.WHITE);
        // Hidden until setGuardLabelVisibility shows it. It is added last, so it draws over both
        // panes in the top start corner.
        guardLabel.setVisibility(GONE);
        addView(guardLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        largePane.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (defTouch != null) {
                    defTouch.hideInputMethod();
                }
            }
        });
        smallPane.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The large pane's values are saved before it is overwritten, so the two panes
                // fully trade account and video-off state. Each cover then follows from show.
                String account = largePane.account;
                boolean off = largePane.videoOff;
                largePane.show(smallPane.account, smallPane.videoOff);
                smallPane.show(account, off);
            }
        });
    }

    public void setDefTouch(DefTouch defTouch) {
        this.defTouch = defTouch;
    }

    /**
     * setVideo consults this only while at least one pane has no account.
     */
    public void setLocalPreviewInSmallSize(boolean inSmall) {
        this.localPreviewInSmallSize = inSmall;
    }

    /** Shows account's video in the large pane. */
    public void initLargeSurfaceView(String account) {
        largePane.show(account, false);
    }

    /** Shows account's video in the small pane. */
    public void initSmallSurfaceView(String account) {
        smallPane.show(account, false);
    }

    public void localVideoOn() {
        setVideo(true, false);
    }

    public void localVideoOff() {
        setVideo(true, true);
    }

    public void peerVideoOn() {
        setVideo(false, false);
    }

    public void peerVideoOff() {
        setVideo(false, true);
    }

    public void setGuardLabelVisibility(int visibility) {
        guardLabel.setVisibility(visibility);
    }

    /** Ends the rendering: both panes are emptied. */
    public void closeSession() {
        // Both accounts become null. Later setVideo calls then fall back to the
        // localPreviewInSmallSize rule.
        largePane.show(null, false);
        smallPane.show(null, false);
    }

    /** Covers or uncovers the pane of the own (local) or the other party's video. */
    private void setVideo(boolean local, boolean off) {
        String me = DemoCache.getAccount();
        Pane pane;
        if (largePane.account != null && smallPane.account != null) {
            // With both panes filled, the pane holding the own account is the local one. Example:
            // the large pane has me and the small pane has the peer; peerVideoOff passes
            // local=false, the large pane matches me (true), true == false is false, so the small
            // pane gets the cover. A null own account never matches, so the large pane is then
            // treated as the peer's.
            pane = (me != null && me.equals(largePane.account)) == local ? largePane : smallPane;
        } else {
            // Before the panes are filled the own video goes where setLocalPreviewInSmallSize says.
            pane = localPreviewInSmallSize == local ? smallPane : largePane;
        }
        // The account is kept; only the off flag and the cover change.
        pane.show(pane.account, off);
    }

    /** One pane: the account it shows and a cover while its video is off. */
    public static class Pane extends FrameLayout {
        public String account;
        public boolean videoOff;
        public final TextView cover;

        public Pane(Context context) {
            super(context);
            setBackgroundColor(Color.BLACK);
            cover = new TextView(context);
            cover.setText("视频已关闭");
            cover.setTextColor(Color.WHITE);
            cover.setGravity(Gravity.CENTER);
            cover.setVisibility(GONE);
            addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        /**
         * The cover is visible exactly while videoOff is true. The account is only recorded, and
         * setVideo and the swap read it later.
         */
        void show(String account, boolean videoOff) {
            this.account = account;
            this.videoOff = videoOff;
            cover.setVisibility(videoOff ? VISIBLE : GONE);
        }
    }
}
