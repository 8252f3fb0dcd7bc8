/*
 * A TitleActivity whose whole content is the title bar with R.string.edit_main_info.
 */
package com.chat.peita.ui.activity;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * The page that completes a new user's profile.
 */
public class EditMainActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.edit_main_info;
    }
}
