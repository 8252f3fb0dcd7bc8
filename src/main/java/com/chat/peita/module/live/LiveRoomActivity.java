/*
 * Runs a live room screen on top of the server and the IM. init joins the room. enter then either
 * leaves for the finish screen or fills seats, audience and chat history and starts observing
 * incoming IM messages. The fields enter sets (liveInfo, role, room) are needed by nearly every
 * later action. User actions pass through loadUser and showMenu, which pick a menu by purpose
 * code. onAction then calls an endpoint through run, which shows a toast and refreshes the room.
 */
package com.chat.peita.module.live;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.peita.R;
import com.chat.peita.module.live.dialog.LiveControllerListDialog;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.live.LiveCommonInfo;
import com.dalretec.modellib.data.model.live.LiveRankEnum;
import com.dalretec.modellib.data.model.live.LiveRoleEnum;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.netease.nim.uikit.business.session.activity.PersonalInfoDialog;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsTextMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiResponse2;
import app.base.common.util.ToastUtils;
import app.common.adapter.BaseRecyclerAdapter;
import app.data.api.LiveApi;
import app.data.api.UserApi;
import app.data.model.MenuGroup;
import app.data.model.UserProfile2;
import app.live.LiveMicListResponse;
import app.live.LiveSectionGroup;
import app.live.adapter.LiveMsgAdapter;
import app.live.adapter.LiveRankAdapter;
import app.live.adapter.LiveUserAdapter;
import app.live.control.LiveUserControlDialog;
import app.live.control.SeatAdapter;
import app.live.dialog.ControlMenu;
import app.live.dialog.ManagerDialog;
import app.live.voice.VoiceSeat;
import app.live.voice.VoiceVolume;
import app.model.data.api.UserApi2;
import common.app.main.Navigator;
import io.reactivex.Single;
import lib.model.data.net.callback.HttpCallback;

/**
 * A live room (extra "roomid"). Entering it joins its audience on the server, which also tells the
 * caller's role (LiveRoleEnum). It shows the top audience (LiveUserAdapter), the seats
 * (SeatAdapter), the online and contribution lists (LiveRankAdapter) and the chat (LiveMsgAdapter),
 * which runs on the IM as the team session of the room's message id.
 * Tapping a user (chat nickname, audience, list row) opens the user's card (PersonalInfoDialog),
 * whose buttons open: report/block for anyone (LiveUserControlDialog.showUserMenu), the role's
 * menu (showMenuForRole) and, for a manager, the server's security menu (ManagerDialog). Tapping an
 * occupied seat gives an anchor or controller the seat menu (ControlMenu.buildMenu) and a manager
 * the member menu (ControlMenu.buildMenuForType); anyone else gets the card. A room that is over
 * opens LiveFinishActivity instead.
 */
public class LiveRoomActivity extends BaseActivity implements LiveMsgAdapter.LiveRoomInfoProvider,
        BaseDialogFragment.ResultListener, ControlMenu.ControlMenuListener, LiveUserControlDialog.TextCallback {
    /** What a loaded user is for, beside the card's result codes. */
    private static final int FOR_SEAT = 10;

    /**
     * Taken from the "roomid" extra in init. It is passed to every room call and to the finish
     * screen.
     */
    public String roomId;
    /**
     * The last LiveRoomResult from the join or from refresh; showMenu reads its liveCategory to
     * build the seat menu.
     */
    public LiveRoomResult room;
    /**
     * Set only by enter, once the join succeeds with a live room. send checks it for null; the
     * other readers expect it to be set.
     */
    public LiveCommonInfo liveInfo;
    /**
     * The caller's role value from the join, compared with LiveRoleEnum values. It is also given
     * to the card and returned to the message adapter.
     */
    public int role;
    public LiveMsgAdapter msgAdapter;
    public SeatAdapter seatAdapter;
    public LiveUserAdapter userAdapter;
    public LiveRankAdapter rankAdapter;
    /**
     * Created once in init and reused for every report or role menu; its user is swapped before
     * each show.
     */
    public LiveUserControlDialog controlDialog;
    public ControlMenu controlMenu;
    public ManagerDialog managerDialog;
    /** The seat last tapped; the seat menu's mic and link actions act on it. */
    public VoiceSeat targetSeat;
    public RecyclerView rvRank;
    public RecyclerView rvMsg;
    public EditText etMsg;

    /** The room's chat messages that other users send. */
    public final Observer<List<IMMessage>> incoming = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                // Filters the IM's global stream. Only Team messages of this room's message id
                // with a custom attachment are shown; other sessions and plain messages are
                // ignored. liveInfo is already set, because enter registers this observer only
                // after setting it.
                if (message.getSessionType() == SessionTypeEnum.Team && message.getSessionId().equals(liveInfo.messageId)
                        && message.getAttachment() instanceof BaseCustomMsg) {
                    msgAdapter.addData((BaseCustomMsg) message.getAttachment());
                }
            }
            // Runs after every batch, even one with nothing for this room, and jumps the chat to
            // its last row.
            rvMsg.scrollToPosition(msgAdapter.getItemCount() - 1);
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_live_room;
    }

    @Override
    public void initView() {
        setBack();
        RecyclerView rvUsers = findViewById(R.id.rv_users);
        // The top audience scrolls sideways in a single row.
        rvUsers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        userAdapter = new LiveUserAdapter();
        rvUsers.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showCard(userAdapter.getItem(position).userId);
            }
        });
        RecyclerView rvSeats = findViewById(R.id.rv_seats);
        // Seats sit in four columns; for example, eight seats fill two rows.
        rvSeats.setLayoutManager(new GridLayoutManager(this, 4));
        seatAdapter = new SeatAdapter();
        rvSeats.setAdapter(seatAdapter);
        // Only a seat's child views react to taps; no item click handler is set on the seat
        // itself.
        seatAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter<?, ?> adapter, View view, int position) {
                onSeatClick(seatAdapter.getItem(position));
            }
        });
        rvRank = findViewById(R.id.rv_rank);
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        rvMsg = findViewById(R.id.rv_msg);
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        msgAdapter = new LiveMsgAdapter();
        // This activity fills both listener slots; getRole and getCommonInfo below are what
        // LiveRoomInfoProvider asks of it.
        msgAdapter.setListeners(this, this);
        rvMsg.setAdapter(msgAdapter);
        etMsg = findViewById(R.id.et_msg);
        // The activity itself is the listener. onClick below tells these three apart by id and
        // hands any other id to BaseActivity.
        findViewById(R.id.tv_rank_online).setOnClickListener(this);
        findViewById(R.id.tv_rank_contribution).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
    }

    @Override
    public void init() {
        roomId = getIntent().getStringExtra("roomid");
        // Created before the join so it exists when a card result arrives; it receives liveInfo
        // only in enter.
        controlDialog = new LiveUserControlDialog(this);
        controlDialog.setCallback(this);
        LiveApi.joinRoom(roomId).subscribe(new HttpCallback<LiveRoomResult>() {
            @Override
            public void onSuccess(LiveRoomResult data) {
                enter(data);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
                // A failed join closes the screen; there is no retry.
                finish();
            }
        });
    }

    private void enter(LiveRoomResult data) {
        // Any status other than 1 is treated as over. The finish screen opens and nothing else is
        // set up, so no observer is registered.
        if (data.status != 1) {
            showFinished();
            return;
        }
        // Stores data as room and fills seats and audience, the same step that refresh reuses.
        show(data);
        liveInfo = data.info;
        role = data.role;
        setTitle(data.roomName);
        controlDialog.setLiveInfo(liveInfo);
        List<BaseCustomMsg> messages = new ArrayList<>();
        // The room notice, if present, becomes the first chat row as a tips message, ahead of the
        // history.
        if (!TextUtils.isEmpty(data.notice)) {
            TipsTextMsg notice = new TipsTextMsg();
            notice.msg = data.notice;
            messages.add(notice);
        }
        // History comes from the IM for the room's team session. Only messages whose attachment is
        // a BaseCustomMsg can be shown; all others are dropped.
        for (IMMessage message : NIMClient.getService(MsgService.class).queryMessageList(liveInfo.messageId, SessionTypeEnum.Team)) {
            if (message.getAttachment() instanceof BaseCustomMsg) {
                messages.add((BaseCustomMsg) message.getAttachment());
            }
        }
        msgAdapter.setNewData(messages);
        // Registered only after the history is set, so new messages append after it. onDestroy
        // unregisters the same observer instance.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
    }

    /** Shows the room's seats and top audience. */
    private void show(LiveRoomResult data) {
        room = data;
        seatAdapter.setNewData(data.seats);
        userAdapter.setNewData(data.users);
    }

    /** Reloads the seats and audience after an action; a room that has ended shows the end. */
    public void refresh() {
        LiveApi.getRoomData(roomId).subscribe(new HttpCallback<LiveRoomResult>() {
            @Override
            public void onSuccess(LiveRoomResult data) {
                // The same status rule as enter: anything other than 1 leaves for the finish
                // screen.
                if (data.status != 1) {
                    showFinished();
                } else {
                    show(data);
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }

    private void showFinished() {
        // Passes this room's id so the finish screen can load recommendations for it, then closes
        // the room.
        Navigator.startWithExtra(this, LiveFinishActivity.class, "roomid", roomId);
        finish();
    }

    /** Shows each speaker's volume on its seat. */
    public void updateVolumes(List<VoiceVolume> volumes) {
        // Every seat is scanned for each volume; for example, 8 seats and 3 speakers make 24
        // checks. Seats with a null userId are skipped.
        for (VoiceVolume volume : volumes) {
            for (int i = 0; i < seatAdapter.getItemCount(); i++) {
                VoiceSeat seat = seatAdapter.getItem(i);
                if (seat.userId != null && seat.userId.equals(volume.userId)) {
                    seat.speakVolume = volume.volume;
                    // The payload 1 is handed to the adapter's partial bind instead of a full
                    // rebind of the seat.
                    seatAdapter.notifyItemChanged(i, 1);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_rank_online) {
            showRank(LiveRankEnum.ONLINE);
        } else if (v.getId() == R.id.tv_rank_contribution) {
            showRank(LiveRankEnum.CONTRIBUTION);
        } else if (v.getId() == R.id.btn_send) {
            send();
        } else {
            super.onClick(v);
        }
    }

    private void showRank(LiveRankEnum type) {
        // A new adapter is made on each tap, so rows of an earlier list never mix with the new
        // one; rankAdapter keeps the latest.
        final LiveRankAdapter adapter = new LiveRankAdapter(type);
        rankAdapter = adapter;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Uses the local final adapter, not the field, so a row click always reads the
                // list that row belongs to.
                showCard(adapter.getItem(position).userId);
            }
        });
        rvRank.setAdapter(adapter);
        rvRank.setVisibility(View.VISIBLE);
        if (type == LiveRankEnum.ONLINE) {
            // Online users come from their own endpoint. The arguments are fixed, so only one
            // batch is ever shown.
            LiveApi.getOnlineUsers(roomId, liveInfo.liveId, 0, 50).subscribe(new HttpCallback<LiveSectionGroup>() {
                @Override
                public void onSuccess(LiveSectionGroup data) {
                    adapter.setNewData(data.list);
                }

                @Override
                public void onError(String message) {
                    ToastUtils.show(message);
                }
            });
        } else {
            // Every other rank type goes to the rank endpoint with type.type, the live id and the
            // anchor id.
            LiveApi.getRoomRank(type.type, liveInfo.liveId, liveInfo.anchorId, 0, 50).subscribe(new HttpCallback<LiveMicListResponse>() {
                @Override
                public void onSuccess(LiveMicListResponse data) {
                    adapter.setNewData(data.data);
                }

                @Override
                public void onError(String message) {
                    ToastUtils.show(message);
                }
            });
        }
    }

    /** Says the typed text in the room's chat. */
    private void send() {
        String text = etMsg.getText().toString().trim();
        // Blank text, or a room not yet entered, sends nothing and leaves the input as it is.
        if (TextUtils.isEmpty(text) || liveInfo == null) {
            return;
        }
        LiveTextMsg msg = new LiveTextMsg();
        msg.fromUser = MsgUserInfo.fromUserInfo(UserApi2.getCurrentUser());
        msg.msg = text;
        // Sent as a custom message on the room's team session; false is the resend flag of
        // MsgService.sendMessage.
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createCustomMessage(liveInfo.messageId, SessionTypeEnum.Team, msg), false);
        // Added to the chat at once, without waiting for the send to finish; the incoming observer
        // handles only received messages.
        msgAdapter.addData(msg);
        etMsg.setText("");
        rvMsg.scrollToPosition(msgAdapter.getItemCount() - 1);
    }

    /** Opens the user's card, as a tap on a nickname in the chat does. */
    public void showCard(String userId) {
        // The card carries the room, message id and role so its buttons fit the caller. Its result
        // comes back to onDialogResult.
        new PersonalInfoDialog()
                .setFriendId(userId)
                .setScene(PersonalInfoDialog.SCENE_LIVE)
                .setRoomId(liveInfo.roomId)
                .setMessageId(liveInfo.messageId)
                .setLiveRole(role)
                .setResultListener(this)
                .show(getSupportFragmentManager(), null);
    }

    private void onSeatClick(VoiceSeat seat) {
        // Only an occupied seat reacts: status 1 with a user id that is neither empty nor "0".
        // Other taps do nothing.
        if (seat == null || seat.status != 1 || TextUtils.isEmpty(seat.userId) || "0".equals(seat.userId)) {
            return;
        }
        // Remembered before the user loads, because the menu's mic and link actions act on this
        // seat.
        targetSeat = seat;
        // Audience members, and anyone tapping their own seat, get the card. Everyone else loads
        // the user to build a seat menu.
        if (role == LiveRoleEnum.Audience.value || seat.userId.equals(UserApi2.getLoginUser().getUserId())) {
            showCard(seat.userId);
        } else {
            loadUser(seat.userId, FOR_SEAT);
        }
    }

    /** A button of the user's card: loads the user, then opens the menu it names. */
    @Override
    public void onDialogResult(int resultCode, Intent data) {
        // The card's result code doubles as the purpose for showMenu; its intent must carry
        // "userid".
        loadUser(data.getStringExtra("userid"), resultCode);
    }

    /**
     * Every menu acts on a UserProfile2, so the profile is loaded first. A failed load shows a
     * toast and no menu.
     */
    private void loadUser(String userId, final int purpose) {
        UserApi2.getUserInfo(userId).subscribe(new HttpCallback<UserProfile2>() {
            @Override
            public void onSuccess(UserProfile2 user) {
                showMenu(user, purpose);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }

    private void showMenu(final UserProfile2 user, int purpose) {
        // Chooses by purpose: card result codes for report, manage and security, and FOR_SEAT for
        // seat taps. Any other code shows nothing.
        if (purpose == PersonalInfoDialog.RESULT_REPORT) {
            controlDialog.setUserInfo(user);
            controlDialog.showUserMenu();
        } else if (purpose == PersonalInfoDialog.RESULT_MANAGE) {
            controlDialog.setUserInfo(user);
            controlDialog.showMenuForRole(role);
        } else if (purpose == PersonalInfoDialog.RESULT_SECURITY) {
            // The security menu's items come from the server for this room and user; the scene is
            // the card's live scene sent as a string.
            LiveApi.getSecurityMenu(roomId, user.getUserId(), String.valueOf(PersonalInfoDialog.SCENE_LIVE))
                    .subscribe(new HttpCallback<MenuGroup>() {
                        @Override
                        public void onSuccess(MenuGroup data) {
                            managerDialog = new ManagerDialog(LiveRoomActivity.this).showOptions(user, data.list);
                            managerDialog.sheet.show();
                        }

                        @Override
                        public void onError(String message) {
                            ToastUtils.show(message);
                        }
                    });
        } else if (purpose == FOR_SEAT) {
            // A new ControlMenu is made per seat tap, replacing the previous one in the field.
            controlMenu = new ControlMenu(this).setListener(this);
            // A manager gets the member menu for the anchor. An anchor or controller gets the menu
            // for the room's category.
            if (role == LiveRoleEnum.Manager.value) {
                controlMenu.buildMenuForType(ControlMenu.ControlMenuType.MENU_MEMBER, liveInfo.anchorId, user);
            } else {
                controlMenu.buildMenu(room.liveCategory, user);
            }
            controlMenu.sheet.show();
        }
    }

    /** An item of a ControlMenu, confirmed: calls its endpoint. */
    @Override
    public void onAction(int action, UserProfile2 user) {
        String userId = user.getUserId();
        switch (action) {
            case ControlMenu.ControlMenuListener.ACTION_KICKOUT:
                run(UserApi.kickOutLive(liveInfo.liveId, roomId, userId), R.string.str_live_kickout_ok);
                break;
            case ControlMenu.ControlMenuListener.ACTION_FORBID_MIC:
            case ControlMenu.ControlMenuListener.ACTION_CANCEL_FORBID_MIC:
                // Mic actions act on targetSeat, the seat last tapped, rather than on user; 1
                // forbids the mic and 0 lifts the ban.
                run(LiveApi.banSpeak(targetSeat.voiceId, liveInfo.liveId,
                        action == ControlMenu.ControlMenuListener.ACTION_FORBID_MIC ? 1 : 0), R.string.live_action_done);
                break;
            case ControlMenu.ControlMenuListener.ACTION_LINK_BROKEN:
                // Breaking the link also needs the seat's voice and channel ids.
                run(LiveApi.kickVoiceUser(roomId, targetSeat.voiceId, targetSeat.channelId, liveInfo.liveId, userId),
                        R.string.live_action_done);
                break;
            case ControlMenu.ControlMenuListener.ACTION_CONTROLLER_LIST:
                LiveControllerListDialog.show(this);
                break;
            case ControlMenu.ControlMenuListener.ACTION_ADD_CONTROLLER:
                run(UserApi.setLiveController(userId), R.string.live_action_done);
                break;
            case ControlMenu.ControlMenuListener.ACTION_FORBID:
                run(UserApi.forbidLive(liveInfo.liveId, roomId), R.string.live_action_done);
                break;
            case ControlMenu.ControlMenuListener.ACTION_UNFORBID:
                run(UserApi.finishLive(liveInfo.liveId, roomId), R.string.str_live_close_success);
                break;
            case ControlMenu.ControlMenuListener.ACTION_FREEZE:
                run(UserApi.freeze(userId, 2, roomId), R.string.str_live_freeze_success);
                break;
            case ControlMenu.ControlMenuListener.ACTION_WARN:
                // Warn shares onResult with the control dialog's text callback.
                onResult(userId);
                break;
        }
    }

    /** The warn item of a menu: sends the user the room's warning. */
    @Override
    public void onResult(String userId) {
        // The warning text is the app's fixed string, not something the user typed.
        run(LiveApi.warn(liveInfo.liveId, roomId, userId, getString(R.string.live_warn_text)), R.string.live_warn_sent);
    }

    /** Runs an action's call; on success shows doneText and reloads the room. */
    private void run(Single<ApiResponse2> call, final int doneText) {
        // Every action refreshes after success so the seats show the new state; a failure only
        // shows a toast.
        call.subscribe(new HttpCallback<ApiResponse2>() {
            @Override
            public void onSuccess(ApiResponse2 data) {
                ToastUtils.show(getString(doneText));
                refresh();
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Read by the message adapter through LiveRoomInfoProvider; it keeps its default until enter
     * sets it.
     */
    @Override
    public int getRole() {
        return role;
    }

    @Override
    public LiveCommonInfo getCommonInfo() {
        // null until enter runs for a live room.
        return liveInfo;
    }

    @Override
    protected void onDestroy() {
        // Stops observing with the same instance that enter registered; for a room that was
        // already over it was never registered.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        super.onDestroy();
    }
}
