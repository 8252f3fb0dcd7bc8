/*
 * A TitleActivity whose whole content is the title bar with R.string.reset_pwd.
 */
package com.chat.peita.module.mine;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * The reset-password screen.
 */
public class SetPasswordActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.reset_pwd;
    }
}
