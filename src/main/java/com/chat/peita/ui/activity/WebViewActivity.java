/*
 * Builds its view in code as a single WebView, puts the intent's title in the title bar, then
 * loads the intent's URL.
 */
package com.chat.peita.ui.activity;

import android.view.View;
import android.webkit.WebView;

import com.pingan.baselibs.base.BaseActivity;

/**
 * Shows a web page: extra "url", with "title" in the title bar.
 */
public class WebViewActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    /**
     * Assigned only in getContentView, so init depends on that having run first.
     */
    private WebView webView;

    @Override
    public int getContentViewId() {
        // No layout resource of its own; the view comes from getContentView.
        return 0;
    }

    @Override
    public View getContentView() {
        webView = new WebView(this);
        return webView;
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        setBack();
    }

    @Override
    public void init() {
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
