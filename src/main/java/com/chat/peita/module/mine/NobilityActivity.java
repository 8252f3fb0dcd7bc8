package com.chat.peita.module.mine;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * The nobility (membership ranks).
 */
public class NobilityActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_nobility;
    }
}
