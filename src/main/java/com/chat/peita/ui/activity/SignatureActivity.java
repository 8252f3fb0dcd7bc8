/*
 * A TitleActivity whose only member of its own names its title string; everything else is
 * inherited.
 */
package com.chat.peita.ui.activity;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * The page that edits the own signature.
 */
public class SignatureActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.edit_signature;
    }
}
