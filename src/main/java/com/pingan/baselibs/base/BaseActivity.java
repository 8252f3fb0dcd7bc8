/*
 * Sets up every screen's view in a fixed order inside onCreate, so subclasses only fill in the
 * hooks. When a title bar is used, it is a TitleLayout stacked above the content in a vertical
 * LinearLayout, and its text follows the Activity title through onTitleChanged. titleBar is the
 * one piece of state the hooks share, and it stays null until onCreate builds it.
 */
package com.pingan.baselibs.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.chat.peita.R;
import com.pingan.baselibs.widget.TitleLayout;

import app.base.common.util.StatusBarHelper;

/**
 * Base of the app's screens. onCreate sets the content from getContentViewId() (0 = none, then
 * getContentView(), which may be null too), under a TitleLayout when showTitleBar() is true, binds
 * ButterKnife, applies isStatusBarTextBlack, then calls initView() and init(). The Activity is the
 * click listener of the title's back button: onClick on tv_title_back finishes it.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /** Dark status bar text; subclasses may change it in getContentViewId(). */
    public boolean isStatusBarTextBlack = true;
    /** The title bar, or null when showTitleBar() is false or there is no content. */
    public TitleLayout titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getContentViewId();
        // The layout is inflated with no parent, so its root's own layout params are dropped; the
        // LinearLayout params below, or the window's defaults, take their place.
        View content = layoutId != 0
                ? LayoutInflater.from(this).inflate(layoutId, null, false)
                : getContentView();
        if (content != null) {
            if (showTitleBar()) {
                LinearLayout root = new LinearLayout(this);
                root.setOrientation(LinearLayout.VERTICAL);
                titleBar = new TitleLayout(this);
                root.addView(titleBar, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Height 0 with weight 1 makes the content fill all the height left under the bar.
                root.addView(content, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
                setContentView(root);
                // Shows the title as it is now; later setTitle calls reach onTitleChanged.
                titleBar.titleText.setText(getTitle());
            } else {
                setContentView(content);
            }
        }
        // Binding runs after setContentView so the views exist, and it also runs when no content
        // was set.
        ButterKnife.bind(this);
        // Read here, after getContentViewId has run, so a change made there takes effect.
        StatusBarHelper.setDarkText(isStatusBarTextBlack, this);
        initView();
        init();
    }

    /** The layout of the screen; 0 for none. */
    public abstract int getContentViewId();

    /** The content view used when getContentViewId() is 0; null for none. */
    public View getContentView() {
        return null;
    }

    public boolean showTitleBar() {
        return true;
    }

    /** Runs after the content is set and bound, before init(). */
    public abstract void initView();

    public abstract void init();

    public Context getMContext() {
        return this;
    }

    /** Shows the title bar's back button; its click arrives at onClick and finishes the screen. */
    public void setBack() {
        if (titleBar != null) {
            // Does nothing when there is no title bar; otherwise this Activity is passed as the
            // click listener.
            titleBar.setLeftButton(R.string.back, 0, this);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // titleBar is null before onCreate builds it and when there is no bar; in those cases a
        // title change only updates the Activity.
        if (titleBar != null) {
            titleBar.titleText.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // Subclasses that override onClick must call super to keep the back button working,
        // because only this check finishes the screen.
        if (v.getId() == R.id.tv_title_back) {
            finish();
        }
    }
}
