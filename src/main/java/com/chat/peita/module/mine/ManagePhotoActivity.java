/*
 * The grid is never edited in place. Every change copies the adapter's data, applies the edit to
 * the copy and sends the full list of URLs to UserApi2.setAlbum. Only the server's reply then
 * replaces what the grid shows, so a failed save leaves the grid as it was. Adding a photo takes
 * two requests in order: first uploadFile turns the local path into a URL, then saveAlbum stores
 * the album with that URL appended.
 */
package com.chat.peita.module.mine;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.peita.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.pingan.baselibs.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.common.util.JsonUtil;
import app.base.common.util.ToastUtils;
import app.data.model.AvatarInfo;
import app.data.model.ItemListResponse;
import app.model.data.api.UserApi2;
import app.photo.adapter.ManagePhotoAdapter;
import lib.model.data.net.callback.HttpCallback;

/**
 * Manages the own album, handed over as extra "album_photo" (JSON list of AvatarInfo): a grid of
 * its photos (ManagePhotoAdapter). Tapping a photo removes it; the title's "add" picks an image
 * (request REQUEST_ADD_PHOTO), uploads it and appends it. Each change saves the whole album on the
 * server, and the grid then shows the album as the server replies it.
 */
public class ManagePhotoActivity extends BaseActivity {
    /**
     * Identifies the picker's result in onActivityResult.
     */
    public static final int REQUEST_ADD_PHOTO = 1;
    public ManagePhotoAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.act_manage_photo;
    }

    @Override
    public void initView() {
        setTitle(R.string.manage_photo_title);
        setBack();
        titleBar.setRightText(R.string.manage_photo_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaSelectorUtil.selectPhoto(ManagePhotoActivity.this, REQUEST_ADD_PHOTO);
            }
        });
    }

    @Override
    public void init() {
        RecyclerView list = findViewById(R.id.rv_manage_photo);
        // Three photos per row.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ManagePhotoAdapter();
        list.setAdapter(adapter);
        AvatarInfo[] photos = JsonUtil.fromJson(getIntent().getStringExtra("album_photo"), AvatarInfo[].class);
        if (photos != null) {
            // The photos are wrapped in an ArrayList so the adapter holds a resizable list, not
            // the fixed-size view from Arrays.asList.
            adapter.setNewData(new ArrayList<>(Arrays.asList(photos)));
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Edits a copy so the grid is untouched until the server confirms. For example,
                // with photos [a, b, c], tapping position 1 sends [a, c], and the grid keeps
                // showing three photos until the reply arrives.
                List<AvatarInfo> rest = new ArrayList<>(adapter.getData());
                rest.remove(position);
                saveAlbum(rest);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent does nothing.
        if (requestCode == REQUEST_ADD_PHOTO && resultCode == RESULT_OK && data != null) {
            // Each picked image gets its own upload and its own save.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                addPhoto(media.getPath());
            }
        }
    }

    /** Uploads the image at path and saves the album with it appended. */
    private void addPhoto(String path) {
        UserApi2.uploadFile(path).subscribe(new HttpCallback<String>() {
            @Override
            public void onSuccess(String url) {
                // Builds on whatever the grid holds when the upload finishes, not on what it held
                // when the pick was made.
                List<AvatarInfo> photos = new ArrayList<>(adapter.getData());
                AvatarInfo photo = new AvatarInfo();
                // Only avatar is filled in; the URL that is sent comes from getPhotoUrl in
                // saveAlbum.
                photo.avatar = url;
                photos.add(photo);
                saveAlbum(photos);
            }

            @Override
            public void onError(String message) {
                // A failed upload shows a fixed message instead of the server's text, and the
                // album is not touched.
                ToastUtils.show(R.string.upload_failed);
            }
        });
    }

    /** Saves photos as the whole album, then shows the album the server replies. */
    private void saveAlbum(List<AvatarInfo> photos) {
        // The server receives only the URLs, as a JSON array of strings in the same order as the
        // photos.
        List<String> urls = new ArrayList<>();
        for (AvatarInfo photo : photos) {
            urls.add(photo.getPhotoUrl());
        }
        UserApi2.setAlbum(JsonUtil.toJson(urls)).subscribe(new HttpCallback<ItemListResponse>() {
            @Override
            public void onSuccess(ItemListResponse album) {
                // The reply's list becomes the grid's data in full.
                adapter.setNewData(album.data);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
