/*
 * Lists live rooms in a grid. initView builds the grid and wires two taps: the whole item opens
 * LiveRoomActivity with the room's id, and a child view opens the anchor's profile. init loads
 * rooms from the server into the adapter once. There is no paging or refresh here.
 */
package com.chat.peita.module.live;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.peita.R;
import com.pingan.baselibs.base.BaseActivity;

import app.base.common.util.ToastUtils;
import app.data.api.LiveApi;
import app.live.LiveRoomListResponse;
import app.live.adapter.LiveListAdapter;
import common.app.main.Navigator;
import lib.model.data.net.callback.HttpCallback;

/**
 * The rooms that are live, two to a row (LiveListAdapter). Tapping a room enters it
 * (LiveRoomActivity), tapping its anchor's avatar opens the anchor's profile.
 */
public class LiveListActivity extends BaseActivity {
    /**
     * Shared by the grid and the adapter so both agree on the column count when it changes.
     */
    public static final int SPAN_COUNT = 2;

    public LiveListAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_live_list;
    }

    @Override
    public void initView() {
        setTitle(R.string.live_list_title);
        setBack();
        RecyclerView list = findViewById(R.id.rv_live);
        list.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        adapter = new LiveListAdapter(SPAN_COUNT);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Navigator.startWithExtra(LiveListActivity.this, LiveRoomActivity.class, "roomid",
                        adapter.getItem(position).roomId);
            }
        });
        // Every child view that the adapter registers for clicks leads to the profile; which view
        // was tapped is not checked.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Navigator.openProfile(LiveListActivity.this, adapter.getItem(position).userId);
            }
        });
    }

    @Override
    public void init() {
        // Called once per creation with fixed arguments, so every visit sends the same query.
        LiveApi.getLiveList(null, "0", "20").subscribe(new HttpCallback<LiveRoomListResponse>() {
            @Override
            public void onSuccess(LiveRoomListResponse data) {
                // data.data replaces the adapter's rows wholesale.
                adapter.setNewData(data.data);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
