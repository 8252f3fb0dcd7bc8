/*
 * A titled screen whose only behavior of its own is to name its title, the blog publish string.
 */
package com.chat.peita.module.blogs;

import com.chat.peita.R;
import com.chat.peita.ui.TitleActivity;

/**
 * Publishes a post.
 */
public class BlogPublishActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_blog_publish;
    }
}
