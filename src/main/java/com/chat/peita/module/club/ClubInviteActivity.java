package com.chat.peita.module.club;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * Invites friends into a club: extra "roomid".
 */
public class ClubInviteActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_club_invite;
    }
}
