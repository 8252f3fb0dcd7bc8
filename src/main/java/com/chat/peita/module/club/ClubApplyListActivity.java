package com.chat.peita.module.club;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * The requests to join a club: extra "roomid".
 */
public class ClubApplyListActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_club_apply_list;
    }
}
