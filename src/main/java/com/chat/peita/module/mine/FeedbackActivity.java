/*
 * A TitleActivity whose whole content is the title bar with R.string.router_feedback.
 */
package com.chat.peita.module.mine;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * Sends feedback.
 */
public class FeedbackActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_feedback;
    }
}
