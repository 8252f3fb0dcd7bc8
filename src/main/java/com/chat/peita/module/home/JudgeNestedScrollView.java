/*
 * A NestedScrollView whose interception of gestures can be switched off. onInterceptTouchEvent
 * consults the superclass only while needScroll is true.
 */
package com.chat.peita.module.home;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A NestedScrollView that can leave touches to its children: with setNeedScroll(false) it never
 * takes over a gesture, so a nested list or pager scrolls instead.
 */
public class JudgeNestedScrollView extends NestedScrollView {
    /**
     * True by default, so the view behaves as a plain NestedScrollView until told otherwise.
     */
    private boolean needScroll = true;

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: with needScroll false the superclass's interception logic is not run at
        // all.
        return needScroll && super.onInterceptTouchEvent(ev);
    }
}
