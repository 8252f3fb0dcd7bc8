/*
 * Lists the join requests for one club and answers them. Any clicked child other than accept
 * counts as a refusal. The answer goes to chooseClubInvite, and on success the whole list reloads
 * so the row shows its new state. Failures of either call are shown as a toast.
 */
package com.chat.peita.module.club;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.peita.R;
import com.pingan.baselibs.base.BaseActivity;

import app.base.common.util.ToastUtils;
import app.club.model.InviteList;
import app.data.api.ClubApi;
import app.live.room.TargetInfo;
import chat.club.adapter.ClubApplyAdapter;
import lib.model.data.net.callback.HttpCallback;

/**
 * The requests to join a club, extra "roomid" (ClubApplyAdapter; the owner's): accept or refuse
 * answers a pending request, and the list then shows the answer.
 */
public class ClubApplyListActivity extends BaseActivity {
    /**
     * Taken from the roomid extra and used only for loading, since the answer call takes the
     * member id alone.
     */
    public String roomId;
    public ClubApplyAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.act_club_list;
    }

    @Override
    public void initView() {
        setTitle(R.string.router_club_apply_list);
        setBack();
    }

    @Override
    public void init() {
        roomId = getIntent().getStringExtra("roomid");
        RecyclerView list = findViewById(R.id.rv_club);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClubApplyAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Sends status "1" for the accept view and "2" for any other clicked child, so a
                // new clickable child added to a row would send a refusal.
                String status = view.getId() == R.id.tv_accept ? "1" : "2";
                // The row is looked up by position at click time, so its memberId is that of the
                // row currently shown at that position.
                ClubApi.chooseClubInvite(adapter.getItem(position).memberId, status).subscribe(new HttpCallback<TargetInfo>() {
                    @Override
                    public void onSuccess(TargetInfo data) {
                        // Reloads the whole list rather than patching one row, so the list shows
                        // whatever the server now holds.
                        load();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.show(message);
                    }
                });
            }
        });
        // The first load happens once in init; unlike the club page, this screen does not reload
        // on resume.
        load();
    }

    /** Loads the requests, answered ones included. */
    public void load() {
        ClubApi.getInviteList(roomId).subscribe(new HttpCallback<InviteList>() {
            @Override
            public void onSuccess(InviteList invites) {
                // The fetched list replaces the adapter's data as a whole.
                adapter.setNewData(invites.inviteList);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
