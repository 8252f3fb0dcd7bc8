/*
 * A TitleActivity whose whole content is the title bar with R.string.router_video_verify.
 */
package com.chat.peita.module.mine;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * The video verification of the own account.
 */
public class VideoVerifyActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_video_verify;
    }
}
