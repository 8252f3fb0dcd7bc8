/*
 * A TitleActivity whose whole content is the title bar with R.string.router_beauty.
 */
package com.chat.peita.module.mine;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * The beauty (skin) setting of the camera.
 */
public class BeautySettingActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_beauty;
    }
}
