// Stand-in for the NetEase UI kit's com.netease.nim.uikit.api.NimUIKit.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderResolver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Opens the chat screens and holds what the app plugs into the kit: the user info provider
 * (until one is set, no account is known) and the resolver of message holders.
 */
public class NimUIKit {
    /**
     * Knows no account until replaced, unlike the kit, whose default provider reads user info from
     * the IM SDK.
     */
    private static UserInfoProvider userInfoProvider = new UserInfoProvider() {
        @Override
        public UserInfo getUserInfo(String account) {
            return null;
        }
    };
    private static MsgViewHolderResolver msgViewHolderResolver;

    /** The application context the IM runs in. */
    public static Context getContext() {
        return NIMClient.getContext();
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static void setUserInfoProvider(UserInfoProvider provider) {
        userInfoProvider = provider;
    }

    public static MsgViewHolderResolver getMsgViewHolderResolver() {
        return msgViewHolderResolver;
    }

    public static void setMsgViewHolderResolver(MsgViewHolderResolver resolver) {
        msgViewHolderResolver = resolver;
    }

    /** Opens the one-to-one chat with account. */
    public static void startP2PSession(Context context, String account) {
        startSession(context, P2PMessageActivity.class, account);
    }

    /** Opens the chat of team teamId. */
    public static void startTeamSession(Context context, String teamId) {
        startSession(context, TeamMessageActivity.class, teamId);
    }

    private static void startSession(Context context, Class<?> screen, String sessionId) {
        Intent intent = new Intent(context, screen).putExtra(P2PMessageActivity.EXTRA_ACCOUNT, sessionId);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
