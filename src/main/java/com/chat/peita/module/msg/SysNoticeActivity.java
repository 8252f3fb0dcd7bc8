/*
 * A TitleActivity whose whole content is the title bar with R.string.router_sys_notice.
 */
package com.chat.peita.module.msg;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * The system notices.
 */
public class SysNoticeActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_sys_notice;
    }
}
