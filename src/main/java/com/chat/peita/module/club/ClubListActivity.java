package com.chat.peita.module.club;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * The list of clubs.
 */
public class ClubListActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_club_list;
    }
}
