/*
 * Reuses the whole one-to-one chat screen and changes only the session type, so queries, sends and
 * session checks target the team.
 */
package com.netease.nim.uikit.business.session.activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * The chat of the team whose id is extra EXTRA_ACCOUNT.
 */
public class TeamMessageActivity extends P2PMessageActivity {

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.Team;
    }
}
