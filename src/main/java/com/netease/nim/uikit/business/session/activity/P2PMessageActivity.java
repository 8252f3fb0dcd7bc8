/*
 * Runs the chat screen for one session. onCreate reads the session id from the Intent, loads the
 * stored messages into the adapter and registers two SDK observers, which onDestroy removes. New
 * messages for this session are appended unless the adapter already holds them, and status changes
 * update rows in place. resumed records whether the screen is in the foreground, so arrivals clear
 * the unread count only while the user can see them. getSessionType alone decides P2P or team for
 * every query, send and session check.
 */
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chat.peita.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.ait.AitUserInfo;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

import app.api.ApiResponse2;
import app.base.common.util.ToastUtils;
import app.data.api.UserApi;
import lib.model.data.net.callback.HttpCallback;

/**
 * The one-to-one chat with the account of extra EXTRA_ACCOUNT, titled with its name (else the
 * account): the session's messages, followed as they arrive or change, and a box to send text.
 * While it is shown, the session's messages count as read.
 */
public class P2PMessageActivity extends AppCompatActivity {
    public static final String EXTRA_ACCOUNT = "account";

    public String sessionId;
    public RecyclerView messageListView;
    public EditText editTextMessage;
    public BaseMultiItemFetchLoadAdapter adapter;
    /**
     * Set in onResume and cleared in onPause; the receive observer reads it.
     */
    private boolean resumed;

    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                // Skips messages the adapter already holds, as judged by contains, so a message
                // already loaded or sent here is not added twice.
                if (isOfThisSession(message) && !adapter.getData().contains(message)) {
                    show(message);
                    if (resumed) {
                        // Cleared on each arrival while in the foreground; in the background the
                        // count grows until onResume clears it.
                        msgService().clearUnreadCount(sessionId, getSessionType());
                    }
                }
            }
        }
    };

    private final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            if (isOfThisSession(message)) {
                // Updates the adapter's entry instead of adding one, since a status change
                // concerns a message already listed.
                adapter.update(message);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        // Shows the account at once; the async lookup may replace it with the user's name.
        showTitle(sessionId);
        NimUIKit.getUserInfoProvider().getUserInfoAsync(sessionId, new SimpleCallback<UserInfo>() {
            @Override
            public void onResult(boolean success, UserInfo user, int code) {
                // Only a successful lookup changes the title; on failure the account stays.
                if (success) showTitle(user.getName());
            }
        });

        messageListView = findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(this));
        // The initial list comes from the local store at creation; later messages arrive only
        // through the observers.
        adapter = new BaseMultiItemFetchLoadAdapter(msgService().queryMessageList(sessionId, getSessionType()));
        adapter.setEventListener(new BaseMultiItemFetchLoadAdapter.ViewHolderEventListener() {
            @Override
            public void onRedPacketClick(IMMessage message, List<AitUserInfo> aitUsers) {
                // Hands the tapped message to send, which sends it and appends it to the list.
                send(message);
            }
        });
        messageListView.setAdapter(adapter);
        // Opens at the newest message, which is the last row.
        messageListView.scrollToPosition(adapter.getItemCount() - 1);

        editTextMessage = findViewById(R.id.editTextMessage);
        findViewById(R.id.buttonSendMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editTextMessage.getText().toString();
                // Blank or whitespace-only input is not sent, but non-blank text is sent
                // untrimmed.
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                send(MessageBuilder.createTextMessage(sessionId, getSessionType(), text));
                editTextMessage.setText("");
            }
        });

        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        // Registered only after adapter and messageListView exist, since both observers use them.
        observe.observeReceiveMessage(receiveObserver, true);
        observe.observeMsgStatus(statusObserver, true);
    }

    /** The session's name in the title bar: the account until the user's name is known. */
    private void showTitle(String title) {
        setTitle(title);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Opening or returning to the screen marks the whole session read.
        msgService().clearUnreadCount(sessionId, getSessionType());
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        // Passing false with the same observer objects unregisters them, so events stop reaching a
        // destroyed screen.
        observe.observeReceiveMessage(receiveObserver, false);
        observe.observeMsgStatus(statusObserver, false);
        super.onDestroy();
    }

    public SessionTypeEnum getSessionType() {
        // TeamMessageActivity overrides this; every query, send and session check here goes
        // through it.
        return SessionTypeEnum.P2P;
    }

    /** Reports the peer (reason 1) and tells the outcome. */
    public void report() {
        // Sends 1 as the report reason; success and failure both end in a toast.
        UserApi.report(sessionId, 1).subscribe(new HttpCallback<ApiResponse2>() {
            @Override
            public void onSuccess(ApiResponse2 data) {
                ToastUtils.show(R.string.message_report_success);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }

    private void send(IMMessage message) {
        // Appended locally right after sending; later status changes of this message reach its row
        // through statusObserver.
        msgService().sendMessage(message, false);
        show(message);
    }

    private void show(IMMessage message) {
        adapter.add(message);
        messageListView.scrollToPosition(adapter.getItemCount() - 1);
    }

    private boolean isOfThisSession(IMMessage message) {
        // Both id and type must match, so a team and a user that share an id stay apart.
        return sessionId.equals(message.getSessionId()) && message.getSessionType() == getSessionType();
    }

    private static MsgService msgService() {
        return NIMClient.getService(MsgService.class);
    }
}
