/*
 * getContentView supplies a bare ImageView, which stays in photoView. init parses the album from
 * the extra and loads only the one photo at position into it.
 */
package com.chat.peita.module.mine;

import android.view.View;
import android.widget.ImageView;

import com.chat.peita.R;
import com.pingan.baselibs.base.BaseActivity;

import app.base.common.util.JsonUtil;
import app.data.model.AvatarInfo;
import baselib.utils.image.ImageLoader;

/**
 * Shows one photo of an album: extra "dataList" is the album (JSON list of AvatarInfo), "position"
 * the photo to show.
 */
public class PhotoViewActivity extends BaseActivity {
    public ImageView photoView;

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public View getContentView() {
        photoView = new ImageView(this);
        return photoView;
    }

    @Override
    public void initView() {
        setTitle(R.string.photo_view_title);
        setBack();
    }

    @Override
    public void init() {
        AvatarInfo[] photos = JsonUtil.fromJson(getIntent().getStringExtra("dataList"), AvatarInfo[].class);
        // A missing extra means position 0.
        int position = getIntent().getIntExtra("position", 0);
        // A position at or past the album's length loads nothing; for example, position 3 in an
        // album of three photos leaves the view blank.
        if (photos != null && position < photos.length) {
            ImageLoader.load(photos[position].getPhotoUrl(), photoView);
        }
    }
}
