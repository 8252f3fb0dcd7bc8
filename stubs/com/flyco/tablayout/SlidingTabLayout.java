// Stand-in for FlycoTabLayout's com.flyco.tablayout.SlidingTabLayout: a scrolling row of tab
// titles tied to a ViewPager, each tab with a small red unread badge.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A HorizontalScrollView holding one tab per page of a ViewPager, titled from the adapter's
 * getPageTitle. Tapping a tab shows its page; paging marks the page's tab selected. Each tab
 * carries a badge (hidden until showMsg) placed to the right of its title.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        // The attributes go only to HorizontalScrollView: unlike FlycoTabLayout, no tl_ attributes
        // are read, so there is no indicator, underline, divider or selected text colour.
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Makes one tab per page of the pager's adapter and follows the pager's page changes. */
    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        tabsContainer.removeAllViews();
        // A pager without an adapter fails here with a NullPointerException, where FlycoTabLayout
        // throws an IllegalStateException.
        PagerAdapter adapter = vp.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }
        });
        updateTabSelection(vp.getCurrentItem());
    }

    private void addTab(final int position, CharSequence title) {
        RelativeLayout tab = new RelativeLayout(getContext());
        int padding = dp(10);
        tab.setPadding(padding, 0, padding, 0);

        TextView titleView = new TextView(getContext());
        titleView.setId(View.generateViewId());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(titleView, titleParams);

        TextView badge = new TextView(getContext());
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(8));
        badge.setBackground(background);
        badge.setVisibility(GONE);
        RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(16));
        badgeParams.addRule(RelativeLayout.RIGHT_OF, titleView.getId());
        badgeParams.addRule(RelativeLayout.ALIGN_TOP, titleView.getId());
        tab.addView(badge, badgeParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() == position) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    viewPager.setCurrentItem(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            getTitleView(i).setSelected(i == position);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    /** Keeps setSelected on the layout itself from marking every tab selected. */
    @Override
    public void dispatchSetSelected(boolean selected) {
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Selects the tab and shows its page. */
    public void setCurrentTab(int position) {
        viewPager.setCurrentItem(position);
        updateTabSelection(position);
    }

    /** The title of the tab at position. */
    public TextView getTitleView(int position) {
        return (TextView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(0);
    }

    /** The unread badge of the tab at position. */
    public TextView getMsgView(int position) {
        return (TextView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    /** Shows the tab's badge with the count. */
    public void showMsg(int position, int count) {
        // FlycoTabLayout clamps a position past the last tab to the last tab; here such a position
        // fails instead.
        TextView badge = getMsgView(position);
        // The count is shown as is, where FlycoTabLayout shows a small dot with no text for counts
        // of zero or less and 99+ above 99.
        badge.setText(String.valueOf(count));
        badge.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(GONE);
    }

    /**
     * Moves the tab's badge leftPadding dp to the right of its title and raises it bottomPadding
     * dp above the title's top.
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView badge = getMsgView(position);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badge.getLayoutParams();
        params.leftMargin = dp(leftPadding);
        params.topMargin = -dp(bottomPadding);
        badge.setLayoutParams(params);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
