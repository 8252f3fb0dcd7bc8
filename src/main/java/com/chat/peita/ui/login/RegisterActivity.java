/*
 * A TitleActivity that supplies only its title string; all other behaviour is inherited.
 */
package com.chat.peita.ui.login;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * The register screen.
 */
public class RegisterActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.register;
    }
}
