/*
 * Wraps a single WebView, with JavaScript enabled, that fills the frame. The WebViewClient set in
 * the constructor reads the loadListener field each time an event arrives. The listener can
 * therefore be set or replaced at any time, before or after load.
 */
package com.netease.nim.rabbit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * A web page inside a call screen (the prize page): load(url) opens it; the listener hears when
 * the page has loaded (show it) or could not be loaded (close it).
 */
public class BrowserView extends FrameLayout {

    public interface WebLoadListener {
        void loadFinish();

        void loadClose();
    }

    public final WebView webView;
    /**
     * May stay null. Each callback checks it first, so page events that arrive with no listener
     * set are dropped.
     */
    public WebLoadListener loadListener;

    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadListener != null) {
                    loadListener.loadFinish();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the main document calls loadClose. Errors on sub-resources
                // such as images or scripts are ignored here.
                if (request.isForMainFrame() && loadListener != null) {
                    loadListener.loadClose();
                }
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLoadListener(WebLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void load(String url) {
        webView.loadUrl(url);
    }
}
