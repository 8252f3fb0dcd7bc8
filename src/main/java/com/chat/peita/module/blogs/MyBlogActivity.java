/*
 * A titled screen that only supplies its title resource, the own-blog string.
 */
package com.chat.peita.module.blogs;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * The own posts.
 */
public class MyBlogActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_my_blog;
    }
}
