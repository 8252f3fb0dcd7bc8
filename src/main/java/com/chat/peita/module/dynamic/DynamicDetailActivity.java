/*
 * Builds its content from a single TextView made in getContentView instead of a layout, which is
 * why getContentViewId returns 0. init then parses the "data" extra as an array and shows the text
 * of the entry at "position".
 */
package com.chat.peita.module.dynamic;

import android.view.View;
import android.widget.TextView;

import com.chat.peita.R;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.pingan.baselibs.base.BaseActivity;

import app.base.common.util.JsonUtil;

/**
 * Shows one of a list of dynamics: extra "data" is the list (JSON of DynamicModel), "position"
 * the one whose text is shown.
 */
public class DynamicDetailActivity extends BaseActivity {
    public TextView textView;

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public View getContentView() {
        textView = new TextView(this);
        return textView;
    }

    @Override
    public void initView() {
        setTitle(R.string.blog_detail_title);
        setBack();
    }

    @Override
    public void init() {
        DynamicModel[] dynamics = JsonUtil.fromJson(getIntent().getStringExtra("data"), DynamicModel[].class);
        int position = getIntent().getIntExtra("position", 0);
        // Guards a failed parse and a position past the end; for example, 3 items with position 3
        // show nothing and leave the text view empty.
        if (dynamics != null && position < dynamics.length) {
            textView.setText(dynamics[position].getText());
        }
    }
}
