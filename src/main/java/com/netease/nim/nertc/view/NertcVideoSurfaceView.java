/*
 * Builds two stacked canvases and a hidden label in code, then switches which canvas shows video
 * as a call goes on. The flag set by setLocalPreviewInSmallSize decides which canvas is local and
 * which is the peer's for every later call, so it must be set before the init methods and the
 * on/off toggles. The init methods record the uid and reveal a canvas. They turn the camera on
 * through the NERtc singleton only when that canvas is the local one. closeSession hides both
 * canvases again.
 */
package com.netease.nim.nertc.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chat.peita.R;
import com.netease.lava.nertc.sdk.NERtc;
import com.netease.nim.rabbit.view.VideoCallSurfaceView;

/**
 * The two video canvases of a NERtc call: a full-size one and a small one in the top right corner,
 * each showing one account's video (the local preview in the small one for the caller, in the
 * large one for the callee). Turning the local video off stops the camera (NERtc.enableLocalVideo)
 * and hides its picture; the peer's picture follows its camera. A touch anywhere hides the soft
 * keyboard through the DefTouch.
 */
public class NertcVideoSurfaceView extends FrameLayout {
    public FrameLayout largeCanvas;
    public FrameLayout smallCanvas;
    public View largeVideo;
    public View smallVideo;
    public TextView guardLabel;
    /**
     * Uids stored by the init methods and cleared by closeSession; nothing in this class reads
     * them.
     */
    public String largeUid;
    public String smallUid;
    /**
     * False by default, so until it is set the large canvas counts as local.
     */
    public boolean localPreviewInSmallSize;
    public VideoCallSurfaceView.DefTouch defTouch;

    public NertcVideoSurfaceView(@NonNull Context context) {
        this(context, null);
    }

    public NertcVideoSurfaceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NertcVideoSurfaceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        largeCanvas = new FrameLayout(context);
        // The dark gray background shows whenever the black video view inside it is GONE, which is
        // how a canvas with no picture looks.
        largeCanvas.setBackgroundColor(Color.DKGRAY);
        largeVideo = newVideo(context);
        largeCanvas.addView(largeVideo);
        addView(largeCanvas, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        smallCanvas = new FrameLayout(context);
        smallCanvas.setBackgroundColor(Color.DKGRAY);
        smallVideo = newVideo(context);
        smallCanvas.addView(smallVideo);
        // 90 by 160 dp makes a 9:16 portrait box. Because it is added after the large canvas, it
        // is drawn on top of it.
        LayoutParams small = new LayoutParams(dp(90), dp(160), Gravity.TOP | Gravity.END);
        small.topMargin = dp(80);
        small.rightMargin = dp(10);
        addView(smallCanvas, small);

        guardLabel = new TextView(context);
        guardLabel.setText(R.string.nertc_guard_label);
        guardLabel.setTextColor(Color.WHITE);
        guardLabel.setVisibility(GONE);
        // Added last, so it is drawn above both canvases. It stays hidden until
        // setGuardLabelVisibility shows it.
        addView(guardLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private static View newVideo(Context context) {
        View video = new View(context);
        video.setBackgroundColor(Color.BLACK);
        // Starts GONE, so a canvas looks empty until an init call or a video-on toggle reveals it.
        video.setVisibility(GONE);
        return video;
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density and truncates the result. At density 2.0,
        // dp(90) gives 180 pixels and dp(10) gives 20.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setLocalPreviewInSmallSize(boolean inSmall) {
        this.localPreviewInSmallSize = inSmall;
    }

    public void setDefTouch(VideoCallSurfaceView.DefTouch defTouch) {
        this.defTouch = defTouch;
    }

    public void setGuardLabelVisibility(int visibility) {
        guardLabel.setVisibility(visibility);
    }

    /** Shows uid's video in the large canvas; the local one starts the camera. */
    public void initLargeSurfaceView(String uid) {
        largeUid = uid;
        largeVideo.setVisibility(VISIBLE);
        // When the local preview is not in the small canvas it is in this one, so assigning this
        // canvas is what starts the camera.
        if (!localPreviewInSmallSize) {
            NERtc.getInstance().enableLocalVideo(true);
        }
    }

    /** Shows uid's video in the small canvas; the local one starts the camera. */
    public void initSmallSurfaceView(String uid) {
        smallUid = uid;
        smallVideo.setVisibility(VISIBLE);
        if (localPreviewInSmallSize) {
            NERtc.getInstance().enableLocalVideo(true);
        }
    }

    public View getLocalVideo() {
        // The two getters are complementary: with the flag true, local is small and peer is large;
        // with it false, the reverse.
        return localPreviewInSmallSize ? smallVideo : largeVideo;
    }

    public View getPeerVideo() {
        return localPreviewInSmallSize ? largeVideo : smallVideo;
    }

    public void localVideoOn() {
        NERtc.getInstance().enableLocalVideo(true);
        getLocalVideo().setVisibility(VISIBLE);
    }

    /**
     * Unlike the peer toggles, this also stops the camera at the engine instead of only hiding the
     * view.
     */
    public void localVideoOff() {
        NERtc.getInstance().enableLocalVideo(false);
        getLocalVideo().setVisibility(GONE);
    }

    public void peerVideoOn() {
        getPeerVideo().setVisibility(VISIBLE);
    }

    public void peerVideoOff() {
        getPeerVideo().setVisibility(GONE);
    }

    /** Clears both canvases at the end of the call. */
    public void closeSession() {
        // Only the uids and visibility are reset. The flag and defTouch stay, so the same layout
        // applies if the view is used again.
        largeUid = null;
        smallUid = null;
        largeVideo.setVisibility(GONE);
        smallVideo.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so the keyboard is hidden once per gesture. The super
        // result is returned, so this view never takes over the touch and children still receive
        // it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && defTouch != null) {
            defTouch.hideInputMethod();
        }
        return super.onInterceptTouchEvent(ev);
    }
}
