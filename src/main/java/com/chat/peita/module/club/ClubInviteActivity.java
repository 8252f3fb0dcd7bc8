/*
 * Lets the user invite people they follow into a club. init reads the club id from the intent,
 * fills the list with the follow list from the server, and gives each row's child button an invite
 * call for that row's user to the same club. Errors from either call show as a toast, and nothing
 * is retried.
 */
package com.chat.peita.module.club;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.peita.R;
import com.pingan.baselibs.base.BaseActivity;

import java.util.List;

import app.api.ApiResponse2;
import app.base.common.util.ToastUtils;
import app.data.api.ClubApi;
import app.data.model.UserInfo3;
import app.model.data.api.UserApi2;
import chat.club.adapter.ClubInviteAdapter;
import lib.model.data.net.callback.HttpCallback;

/**
 * Invites friends into a club, extra "roomid": the users the caller follows (ClubInviteAdapter);
 * a row's invite button sends that user an invite.
 */
public class ClubInviteActivity extends BaseActivity {
    /**
     * Read once in init from the "roomid" extra and used for every invite sent from this screen.
     * If the extra is missing it stays null and is passed to the invite call as is.
     */
    public String roomId;
    public ClubInviteAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.act_club_list;
    }

    @Override
    public void initView() {
        setTitle(R.string.router_club_invite);
        setBack();
    }

    @Override
    public void init() {
        roomId = getIntent().getStringExtra("roomid");
        RecyclerView list = findViewById(R.id.rv_club);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClubInviteAdapter();
        list.setAdapter(adapter);
        // A click on any child view of a row lands here. position indexes the adapter's current
        // data, which is the list last set by the follow-list call below.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Each tap sends a separate request, so tapping twice sends two invites; the row
                // is neither disabled nor marked after success.
                ClubApi.inviteToClub(roomId, adapter.getItem(position).userId).subscribe(new HttpCallback<ApiResponse2>() {
                    @Override
                    public void onSuccess(ApiResponse2 data) {
                        ToastUtils.show(R.string.club_invite_sent);
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.show(message);
                    }
                });
            }
        });
        // Loaded once per creation of the screen, not on resume, so follows changed elsewhere show
        // only after the screen is reopened. Until it answers the list is empty and no row can be
        // tapped.
        UserApi2.getFollowList().subscribe(new HttpCallback<List<UserInfo3>>() {
            @Override
            public void onSuccess(List<UserInfo3> users) {
                // Replaces any rows with the server's list; the click handler above reads its
                // users from this data.
                adapter.setNewData(users);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
