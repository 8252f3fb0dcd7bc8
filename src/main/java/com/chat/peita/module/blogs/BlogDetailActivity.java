/*
 * Builds its content as a single TextView in code rather than from a layout. In init it parses the
 * data extra and shows the post's text.
 */
package com.chat.peita.module.blogs;

import android.view.View;
import android.widget.TextView;

import com.chat.peita.R;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.pingan.baselibs.base.BaseActivity;

import app.base.common.util.JsonUtil;

/**
 * Shows one post: extra "data" is the post (JSON of a DynamicModel); its text is shown.
 */
public class BlogDetailActivity extends BaseActivity {
    public TextView textView;

    @Override
    public int getContentViewId() {
        // Supplies no layout id; the content view comes from getContentView instead.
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
        DynamicModel blog = JsonUtil.fromJson(getIntent().getStringExtra("data"), DynamicModel.class);
        // When parsing yields null, the text view stays empty.
        if (blog != null) {
            textView.setText(blog.getText());
        }
    }
}
