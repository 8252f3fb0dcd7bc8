// Stand-in for fr.castorflex.android.verticalviewpager.VerticalViewPager (a ViewPager that pages
// up and down).
package fr.castorflex.android.verticalviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager that pages vertically: it is fed its touch events with X and Y swapped, and its
 * pages, still laid out side by side, are drawn one below the other. Its vertical scroll follows
 * the horizontal one, so getScrollY() is the offset of the page shown times the page height.
 * A settling scroll (after a fling or a smooth setCurrentItem) moves on each animation frame,
 * also where nothing is drawn, until the pager reports SCROLL_STATE_IDLE.
 */
public class VerticalViewPager extends ViewPager {
    private int scrollState = SCROLL_STATE_IDLE;

    /** Moves a settling scroll one frame on, as drawing does on a screen. */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            // A real VerticalViewPager advances its scroll only when it draws. Here each animation
            // frame drives computeScroll until the state leaves SETTLING.
            if (scrollState == SCROLL_STATE_SETTLING) {
                computeScroll();
                postOnAnimation(this);
            }
        }
    };

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's pager shows top and bottom edge effects; here over-scroll is always off.
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The vertical layout lives in this transformer, so a caller's own setPageTransformer
        // replaces it and the pages fall back side by side. The library's pager takes transformers
        // on top of its vertical layout.
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Undo the horizontal place and move the page below the ones before it; the
                // vertical scroll shifts every page up, so it is added back.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight() + getScrollY());
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                if (state == SCROLL_STATE_SETTLING) {
                    postOnAnimation(settle);
                }
            }
        });
    }

    @Override
    public void scrollTo(int x, int y) {
        // Any y passed in is ignored: the vertical scroll is always derived from x, e.g. width
        // 1080, height 1920 and x 2160 give y 3840.
        super.scrollTo(x, getWidth() == 0 ? 0 : (int) ((long) x * getHeight() / getWidth()));
    }

    /** Swaps the event's X and Y, scaled to the other axis; a second call undoes the first. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(swapXY(ev));
        swapXY(ev);
        return handled;
    }
}
