/*
 * Each page is built for one video, and that video is fixed in a final field for the page's life.
 * The feed's owner drives the rest: it inserts the shared player view with addPlayerView, hides
 * the cover once the video shows and toggles the pause icon. The avatar's click uses video.userId,
 * which works even when userInfo is null.
 */
package com.chat.peita.module.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.peita.R;
import com.dalretec.modellib.data.model.UserVideoEntity;

import baselib.utils.image.ImageLoader;
import common.app.main.Navigator;

/**
 * One page of the video feed: the video's cover, the uploader's avatar and nickname, and a pause
 * icon. The shared player view is put under the cover, which is hidden once the video shows. A
 * tap on the avatar opens the uploader's profile.
 */
public class VideoChatItemView extends FrameLayout {
    public final UserVideoEntity video;
    public final ImageView ivCover;
    public final ImageView ivPause;

    public VideoChatItemView(Context context, final UserVideoEntity video) {
        super(context);
        this.video = video;
        LayoutInflater.from(context).inflate(R.layout.view_video_chat_item, this);
        ivCover = findViewById(R.id.iv_video_cover);
        ivPause = findViewById(R.id.iv_video_pause);
        ImageView ivAvatar = findViewById(R.id.iv_video_avatar);
        // The cover image comes from videoPictures.
        ImageLoader.load(video.videoPictures, ivCover);
        // Without userInfo, the avatar and nickname stay as the layout sets them.
        if (video.userInfo != null) {
            ImageLoader.load(video.userInfo.getAvatar(), ivAvatar);
            ((TextView) findViewById(R.id.tv_video_nickname)).setText(video.userInfo.getNickName());
        }
        ivAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openProfile(getContext(), video.userId);
            }
        });
    }

    public void showPauseIcon(boolean show) {
        ivPause.setVisibility(show ? VISIBLE : GONE);
    }

    public void showCover() {
        ivCover.setVisibility(VISIBLE);
    }

    public void hideCover() {
        ivCover.setVisibility(GONE);
    }

    /** Puts the player view at the bottom, under the cover and the user's details. */
    public void addPlayerView(View playerView) {
        // Index 0 is drawn first, so the cover, pause icon and details cover the player, and the
        // cover must be hidden for the video to be seen. addView throws IllegalStateException if
        // the view still has a parent, so it must be removed from the previous page first.
        addView(playerView, 0);
    }
}
