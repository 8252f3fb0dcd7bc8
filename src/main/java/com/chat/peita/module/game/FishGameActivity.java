/*
 * A titled screen whose only own behaviour is giving TitleActivity the fish game title string.
 */
package com.chat.peita.module.game;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * The fishing game.
 */
public class FishGameActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_fish_game;
    }
}
