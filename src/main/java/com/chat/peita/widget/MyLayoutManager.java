/*
 * Places every item in one pass: each is measured with its decorations and margins, put at the
 * cursor, and the cursor then moves right or wraps below the tallest item of the row.
 */
package com.chat.peita.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the items out as a flow: left to right in rows, starting a new row when the next item does
 * not fit the width. It lays out every item and does not scroll; with auto-measure enabled the
 * list wraps its rows.
 */
public class MyLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping all attached views first lets each pass rebuild the whole layout from position
        // 0.
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps only if the row already holds an item; e.g. with right at 1000, an item 400
            // wide at left 700 wraps (1100 > 1000), but a 1200-wide first item stays on its row
            // instead of leaving an empty one.
            if (left + width > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            left += width;
            // The next row starts below the tallest item of this one, margins included.
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
