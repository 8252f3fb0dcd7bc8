package com.pingan.baselibs.pagerfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.pingan.baselibs.base.BaseFragment;

/**
 * A page of a ViewPager that is told when it really becomes visible or invisible to the user:
 * when its page is selected or left (RealVisibleOnPageChangeListener), and when the host hides or
 * shows it. onRealVisible(isFirstVisible, isVisible) is called only while the view exists;
 * isFirstVisible is true the first time the page becomes visible.
 */
public abstract class BasePagerFragment extends BaseFragment {
    public static final String KEY_REAL_VISIBLE = "base_pager_real_visible";

    public boolean isRealVisible;
    public boolean isFirstVisible = true;
    public boolean isViewReady;

    /**
     * Creates the fragment with args (a new Bundle when null); isRealVisible tells whether its page
     * is the one shown at first.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T newInstance(Context context, Class<T> cls, Bundle args,
                                                     boolean isRealVisible) {
        Bundle bundle = args != null ? args : new Bundle();
        bundle.putBoolean(KEY_REAL_VISIBLE, isRealVisible);
        return (T) Fragment.instantiate(context, cls.getName(), bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isRealVisible = getArguments().getBoolean(KEY_REAL_VISIBLE, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewReady = true;
        if (isRealVisible) {
            dispatchRealVisible(true);
        }
    }

    @Override
    public void onDestroyView() {
        isViewReady = false;
        super.onDestroyView();
    }

    /** Called by RealVisibleOnPageChangeListener as the page is selected or left. */
    public void setRealVisible(boolean visible) {
        if (visible == isRealVisible) {
            return;
        }
        isRealVisible = visible;
        if (isViewReady) {
            dispatchRealVisible(visible);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isRealVisible && isViewReady) {
            dispatchRealVisible(!hidden);
        }
    }

    private void dispatchRealVisible(boolean visible) {
        boolean first = visible && isFirstVisible;
        if (visible) {
            isFirstVisible = false;
        }
        onRealVisible(first, visible);
    }

    public void onRealVisible(boolean isFirstVisible, boolean isFragmentVisible) {
    }
}
