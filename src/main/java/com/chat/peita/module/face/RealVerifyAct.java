/*
 * A titled screen whose only own behaviour is giving TitleActivity the real-verification title
 * string.
 */
package com.chat.peita.module.face;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * The real-person (face) verification of the own account.
 */
public class RealVerifyAct extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.real_verify_title;
    }
}
