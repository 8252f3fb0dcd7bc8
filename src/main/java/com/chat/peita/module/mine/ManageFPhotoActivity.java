/*
 * A read-only album view that offers no editing. The title comes from the gender extra in
 * initView. init parses the album JSON and hands the photos to a PhonePicAdapter in a vertical
 * list.
 */
package com.chat.peita.module.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chat.peita.R;
import com.pingan.baselibs.base.BaseActivity;

import java.util.Arrays;

import app.base.common.util.JsonUtil;
import app.data.model.AvatarInfo;
import app.photo.adapter.PhonePicAdapter;

/**
 * Another user's album: extra "album_photo" (JSON list of AvatarInfo), each photo whole with its
 * tag icon (PhonePicAdapter); extra "gender" (1 = male) picks the title.
 */
public class ManageFPhotoActivity extends BaseActivity {
    public PhonePicAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.act_manage_photo;
    }

    @Override
    public void initView() {
        // A missing extra defaults to 0, so every value except 1 picks album_of_her.
        setTitle(getIntent().getIntExtra("gender", 0) == 1 ? R.string.album_of_him : R.string.album_of_her);
        setBack();
    }

    @Override
    public void init() {
        RecyclerView list = findViewById(R.id.rv_manage_photo);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PhonePicAdapter();
        list.setAdapter(adapter);
        AvatarInfo[] photos = JsonUtil.fromJson(getIntent().getStringExtra("album_photo"), AvatarInfo[].class);
        // When parsing yields null, the list simply stays empty.
        if (photos != null) {
            // Arrays.asList gives a fixed-size list, which only works because nothing here adds or
            // removes photos.
            adapter.setNewData(Arrays.asList(photos));
        }
    }
}
