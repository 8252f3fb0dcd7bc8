package com.chat.peita;

import com.chat.peita.ui.TitleActivity;

/**
 * The main screen.
 */
public class MainActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.main_title;
    }

    @Override
    public void initView() {
        setTitle(getTitleRes());
    }
}
