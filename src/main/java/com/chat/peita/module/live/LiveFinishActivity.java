/*
 * Shows what follows a finished live. initView builds a three-column grid whose tap opens a room.
 * init asks the server for recommendations by the "roomid" extra, puts the anchor's nickname and
 * avatar in the header and fills the grid. onSuccess writes into the adapter, so it relies on
 * initView having created it.
 */
package com.chat.peita.module.live;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.peita.R;
import com.pingan.baselibs.base.BaseActivity;

import app.base.common.util.ToastUtils;
import app.data.api.LiveApi;
import app.live.RoomUserResponse;
import app.live.adapter.LiveFinishAnchorAdapter;
import baselib.utils.image.ImageLoader;
import common.app.main.Navigator;
import lib.model.data.net.callback.HttpCallback;

/**
 * The end of a live (extra "roomid"): the room's anchor and, three to a row, anchors who are live
 * now (LiveFinishAnchorAdapter); tapping one enters that room.
 */
public class LiveFinishActivity extends BaseActivity {
    public LiveFinishAnchorAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_live_finish;
    }

    @Override
    public void initView() {
        setTitle(R.string.live_finish_title);
        setBack();
        RecyclerView list = findViewById(R.id.rv_anchor);
        // Three columns; for example, 7 recommendations fill rows of 3, 3 and 1.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new LiveFinishAnchorAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Opens the chosen room and closes this screen, so going back from the new room
                // does not return to the ended one.
                Navigator.startWithExtra(LiveFinishActivity.this, LiveRoomActivity.class, "roomid",
                        adapter.getItem(position).roomId);
                finish();
            }
        });
    }

    @Override
    public void init() {
        // The ended room's id is sent so the server can answer for that room. On failure only a
        // toast shows, and the header and grid stay empty.
        LiveApi.getRecommend(getIntent().getStringExtra("roomid")).subscribe(new HttpCallback<RoomUserResponse>() {
            @Override
            public void onSuccess(RoomUserResponse data) {
                ((TextView) findViewById(R.id.tv_nick)).setText(data.data.nickname);
                ImageLoader.load(data.data.avatar, (ImageView) findViewById(R.id.iv_head));
                adapter.setNewData(data.data.recommend);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
