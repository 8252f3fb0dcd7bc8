// Stand-in for the NetEase UI kit's com.netease.nim.uikit.api.NimUIKit.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;

/**
 * Opens the chat screens.
 */
public class NimUIKit {

    /** Opens the one-to-one chat with account. */
    public static void startP2PSession(Context context, String account) {
        context.startActivity(new Intent(context, P2PMessageActivity.class)
                .putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account));
    }

    /** Opens the chat of team teamId. */
    public static void startTeamSession(Context context, String teamId) {
        context.startActivity(new Intent(context, TeamMessageActivity.class)
                .putExtra(P2PMessageActivity.EXTRA_ACCOUNT, teamId));
    }
}
