/*
 * A titled screen whose only own behaviour is giving TitleActivity the fast video chat title
 * string.
 */
package com.chat.peita.module.home;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * Quick matching for a video chat.
 */
public class FastAvActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_fast_av;
    }
}
