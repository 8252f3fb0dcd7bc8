/*
 * Replaces TitleActivity's blank content with a VideoView, which init points at the extra and
 * starts at once.
 */
package com.chat.peita.module.video;

import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * Plays the video at extra "url".
 */
public class VideoPlayerActivity extends TitleActivity {
    private VideoView videoView;

    @Override
    public int getTitleRes() {
        return R.string.router_video;
    }

    @Override
    public View getContentView() {
        videoView = new VideoView(this);
        return videoView;
    }

    @Override
    public void init() {
        // The url extra must be present, because Uri.parse throws NullPointerException on null.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
