/*
 * Shows the user's clubs merged with chat state from the IM. Each time the screen resumes it
 * fetches the club list from the server. It then fills each club's unread count, last message and
 * time from the IM's recent contacts whose Team session id matches the club's roomId. The adapter
 * is created once in init, onResume replaces its data, and a tap hands the club's target to
 * UrlRouter.
 */
package com.chat.peita.module.club;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.peita.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pingan.baselibs.base.BaseActivity;

import java.util.List;

import app.base.common.util.ToastUtils;
import app.club.model.RoomSummary;
import app.data.api.ClubApi;
import chat.club.adapter.ClubListAdapter;
import lib.model.data.net.callback.HttpCallback;
import link.router.UrlRouter;

/**
 * The list of clubs (ClubListAdapter): the caller's clubs from the server, each with the unread
 * count, last message and its time of the club's chat, a Team session of the IM whose id is the
 * roomid. Reloaded each time the screen shows; a tap follows the club's target link.
 */
public class ClubListActivity extends BaseActivity {
    public ClubListAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.act_club_list;
    }

    @Override
    public void initView() {
        setTitle(R.string.router_club_list);
        setBack();
    }

    @Override
    public void init() {
        RecyclerView list = findViewById(R.id.rv_club);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClubListAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // target is passed to the router unchanged, so what opens depends entirely on the
                // link the server gave.
                UrlRouter.handleUrl(ClubListActivity.this, adapter.getItem(position).target);
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading here rather than in init keeps unread counts and last messages current after
        // the user returns from a club's chat.
        super.onResume();
        ClubApi.getClubList().subscribe(new HttpCallback<List<RoomSummary>>() {
            @Override
            public void onSuccess(List<RoomSummary> clubs) {
                // queryRecentContactsBlock is the synchronous query of the IM's MsgService, so its
                // cost is paid inside onSuccess on every resume.
                List<RecentContact> recents = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
                // Nested scan of clubs against recent contacts; for example, 10 clubs and 200
                // recents make 2,000 checks. A club with no matching session keeps its nim fields
                // untouched.
                for (RoomSummary club : clubs) {
                    for (RecentContact recent : recents) {
                        // Only Team sessions count, so a one-to-one chat whose contact id happens
                        // to equal a roomId is not taken for the club. If several entries matched,
                        // the last one in the list would win.
                        if (recent.getSessionType() == SessionTypeEnum.Team && recent.getContactId().equals(club.roomId)) {
                            club.nimUnread = recent.getUnreadCount();
                            club.nimContent = recent.getContent();
                            club.nimTime = recent.getTime();
                        }
                    }
                }
                adapter.setNewData(clubs);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
