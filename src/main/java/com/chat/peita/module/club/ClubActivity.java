/*
 * Loads a club's detail, its member list and its connect requests each time the screen resumes,
 * and fills four lists from them. The detail call decides ownership, and ownership then drives the
 * action tiles, the title bar button and what a tap on a connect request does. isOwner and
 * connectAdapter.isManager are only right once the detail has loaded, so taps made before that act
 * as a non-owner. Removing members works through selected flags on the remove list's items, which
 * kickSelected collects. The notice popup is requested once in init, not on every resume.
 */
package com.chat.peita.module.club;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.pingan.baselibs.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiResponse2;
import app.base.common.util.ToastUtils;
import app.club.model.ClubDetail;
import app.club.model.ConnectUser;
import app.club.model.RoomMember;
import app.data.api.ClubApi;
import app.live.room.RoomShareInfo;
import app.model.data.api.UserApi2;
import chat.club.adapter.ClubConnectAdapter;
import chat.club.adapter.ClubMemberAdapter;
import chat.club.adapter.ClubMemberListAdapter;
import chat.club.adapter.ClubRemoveAdapter;
import chat.club.notice.ClubNoticeManager;
import common.app.main.Navigator;
import lib.model.data.net.callback.HttpCallback;

/**
 * A club's page, extra "roomid": its notice text; member tiles (ClubMemberAdapter: a tap opens the
 * profile) ending, for a member, in an add tile (invite screen) and, for the owner, a remove tile
 * that shows the remove list (ClubRemoveAdapter) with its remove button; all members
 * (ClubMemberListAdapter); the connect requests (ClubConnectAdapter), which the owner agrees to and
 * a member cancels when its own. The owner is the club's manager and also gets the applications
 * screen in the title bar. Reloaded each time it shows; on opening, the club notice pops up through
 * ClubNoticeManager and goes by itself.
 */
public class ClubActivity extends BaseActivity {
    /** Types of the action tiles after the members (ClubMemberAdapter: 1 add, any other remove). */
    public static final int TILE_ADD = 1;
    /**
     * Any RoomMember whose type is neither tile value opens a profile when tapped, so real members
     * must never carry these types.
     */
    public static final int TILE_REMOVE = 2;

    /**
     * Read from the extra in init and passed to every club call on this screen.
     */
    public String roomId;
    /** Whether the caller owns, and so manages, the club; known once the club has loaded. */
    public boolean isOwner;
    public ClubMemberAdapter memberAdapter;
    public ClubMemberListAdapter memberListAdapter;
    public ClubConnectAdapter connectAdapter;
    public ClubRemoveAdapter removeAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.act_club;
    }

    @Override
    public void initView() {
        setTitle(R.string.router_club);
        setBack();
    }

    @Override
    public void init() {
        roomId = getIntent().getStringExtra("roomid");
        memberAdapter = new ClubMemberAdapter();
        memberListAdapter = new ClubMemberListAdapter();
        // Starts as a non-manager, with the login user id; loadClub sets isManager again after
        // every successful load.
        connectAdapter = new ClubConnectAdapter(false, UserApi2.getLoginUser().userId);
        removeAdapter = new ClubRemoveAdapter();
        // Both member grids use five columns; the connect and remove lists are vertical.
        setList(R.id.rv_club_members, new GridLayoutManager(this, 5), memberAdapter);
        setList(R.id.rv_club_member_list, new GridLayoutManager(this, 5), memberListAdapter);
        setList(R.id.rv_club_connect, new LinearLayoutManager(this), connectAdapter);
        setList(R.id.rv_club_remove, new LinearLayoutManager(this), removeAdapter);
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                RoomMember member = memberAdapter.getItem(position);
                // The tile type is checked before anything else, so the add and remove tiles
                // appended after the members never open a profile.
                if (member.type == TILE_ADD) {
                    Navigator.startWithExtra(ClubActivity.this, ClubInviteActivity.class, "roomid", roomId);
                } else if (member.type == TILE_REMOVE) {
                    // This only reveals the remove panel; loadClub hides it again on every reload.
                    findViewById(R.id.ll_club_remove).setVisibility(View.VISIBLE);
                } else {
                    Navigator.openProfile(ClubActivity.this, member.userId);
                }
            }
        });
        removeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Any child click flips the row's selected flag and redraws only that row. Nothing
                // reaches the server until the kick button is pressed.
                removeAdapter.getItem(position).selected = !removeAdapter.getItem(position).selected;
                removeAdapter.notifyItemChanged(position);
            }
        });
        findViewById(R.id.tv_club_kick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kickSelected();
            }
        });
        connectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The owner agrees to the request with status "1"; anyone else cancels their
                // request of that connect type. After either call succeeds, only the request list
                // reloads, not the whole club.
                ConnectUser user = connectAdapter.getItem(position);
                (isOwner ? ClubApi.dealClubAsk(roomId, user.connectType, user.userId, "1")
                        : ClubApi.cancelClubAsk(roomId, user.connectType)).subscribe(new ToastCallback() {
                    @Override
                    public void onSuccess(ApiResponse2 data) {
                        loadConnects();
                    }
                });
            }
        });
        // Requested once per creation rather than on resume, so coming back to the screen does not
        // pop the notice up again. A failure is ignored on purpose.
        ClubApi.getClubNotice(roomId).subscribe(new HttpCallback<RoomShareInfo>() {
            @Override
            public void onSuccess(RoomShareInfo notice) {
                ClubNoticeManager.getInstance().show(notice, true);
            }

            @Override
            public void onError(String message) {
                // A club without a notice shows none.
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means that changes made on the invite or applications screens show when
        // the user comes back.
        loadClub();
    }

    /** Loads the club (title, notice, member tiles, who manages) and then its members and requests. */
    public void loadClub() {
        // The remove panel is hidden before every reload, so it never stays open over a list that
        // is about to be replaced.
        findViewById(R.id.ll_club_remove).setVisibility(View.GONE);
        ClubApi.getClubInfo(roomId).subscribe(new HttpCallback<ClubDetail>() {
            @Override
            public void onSuccess(ClubDetail club) {
                setTitle(club.clubInfo.roomName);
                ((TextView) findViewById(R.id.tv_club_notice)).setText(club.clubInfo.notice);
                String me = UserApi2.getLoginUser().userId;
                // Ownership means the club's userId equals the login user's id.
                isOwner = TextUtils.equals(club.clubInfo.userId, me);
                connectAdapter.isManager = isOwner;
                // Works on a copy, so appending the tiles leaves club.membersInfo unchanged.
                List<RoomMember> tiles = new ArrayList<>(club.membersInfo);
                List<RoomMember> removable = new ArrayList<>();
                boolean isMember = false;
                for (RoomMember member : club.membersInfo) {
                    // Scans every member, so the caller is found wherever they sit in the list.
                    isMember |= TextUtils.equals(member.userId, me);
                    // Members whose isOwner is "1" are left out of the remove list, so the owner
                    // can never be checked for removal.
                    if (!"1".equals(member.isOwner)) {
                        removable.add(member);
                    }
                }
                if (isMember) {
                    // The add tile is appended before the remove tile, so an owner who is also a
                    // member sees add first, e.g. three members give tiles member, member, member,
                    // add, remove.
                    tiles.add(new RoomMember(TILE_ADD));
                }
                if (isOwner) {
                    tiles.add(new RoomMember(TILE_REMOVE));
                    titleBar.setRightText(R.string.router_club_apply_list, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.startWithExtra(ClubActivity.this, ClubApplyListActivity.class, "roomid", roomId);
                        }
                    });
                }
                memberAdapter.setNewData(tiles);
                removeAdapter.setNewData(removable);
                // Requests load only after the detail, so connectAdapter.isManager is already set
                // when they are drawn.
                loadConnects();
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
        // Runs alongside the detail call, and the two may finish in either order.
        ClubApi.getClubMembers(roomId).subscribe(new HttpCallback<List<MsgUserInfo>>() {
            @Override
            public void onSuccess(List<MsgUserInfo> members) {
                memberListAdapter.setNewData(members);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /** Loads the open connect requests. */
    public void loadConnects() {
        ClubApi.getConnectApplies(roomId).subscribe(new HttpCallback<List<ConnectUser>>() {
            @Override
            public void onSuccess(List<ConnectUser> users) {
                connectAdapter.setNewData(users);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /** Removes the members checked in the remove list, then reloads the club. */
    private void kickSelected() {
        // Joins the checked ids with commas, e.g. checked ids a and b give "a,b".
        List<String> ids = new ArrayList<>();
        for (RoomMember member : removeAdapter.getData()) {
            if (member.selected) {
                ids.add(member.userId);
            }
        }
        ClubApi.kickClubMember(roomId, TextUtils.join(",", ids)).subscribe(new ToastCallback() {
            @Override
            public void onSuccess(ApiResponse2 data) {
                // The reload also hides the remove panel and rebuilds the remove list with nothing
                // selected.
                ToastUtils.show(R.string.club_kicked);
                loadClub();
            }
        });
    }

    private void setList(int id, RecyclerView.LayoutManager layout, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
    }

    /** A call whose failure is toasted. */
    private abstract static class ToastCallback extends HttpCallback<ApiResponse2> {
        /**
         * Only onError is fixed here; each use supplies its own onSuccess.
         */
        @Override
        public void onError(String message) {
            ToastUtils.show(message);
        }
    }
}
