package com.chat.peita.module.live;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * A live room: extra "roomid".
 */
public class LiveRoomActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_live_room;
    }
}
