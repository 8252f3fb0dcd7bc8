// Stand-in for the NetEase UI kit's com.netease.nim.uikit.business.session.activity.P2PMessageActivity.
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * The one-to-one chat with the account of extra EXTRA_ACCOUNT, titled with that account. While it
 * is shown, the session's messages count as read.
 */
public class P2PMessageActivity extends AppCompatActivity {
    public static final String EXTRA_ACCOUNT = "account";

    public String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(sessionId);
        TextView title = new TextView(this);
        title.setText(sessionId);
        setContentView(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, getSessionType());
    }

    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }
}
