/*
 * Subclasses implement onStateChanged; the final onOffsetChanged classifies every offset and
 * forwards only transitions, with currentState holding the last one.
 */
package com.chat.peita.utils;

import android.support.design.widget.AppBarLayout;

/**
 * Tells whether an AppBarLayout is fully expanded, fully collapsed or in between; reports each
 * change of state once, with the offset at which it happened.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first callback with a mid-way offset reports nothing; the first report
     * comes when the bar reaches an end.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state, verticalOffset);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
