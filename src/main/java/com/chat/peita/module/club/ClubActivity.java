package com.chat.peita.module.club;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * A club's room: extra "roomid".
 */
public class ClubActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_club;
    }
}
