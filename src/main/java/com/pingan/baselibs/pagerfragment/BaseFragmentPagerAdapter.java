package com.pingan.baselibs.pagerfragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment page per data item: generateFragment(index, item) makes the page. The pages made so
 * far are kept by position, so RealVisibleOnPageChangeListener can tell them when they are shown.
 */
public abstract class BaseFragmentPagerAdapter<T> extends FragmentPagerAdapter {
    public Context mContext;
    public List<T> data = new ArrayList<>();
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public BaseFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    public void setData(List<T> list) {
        data = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public T getData(int position) {
        return data.get(position);
    }

    public abstract Fragment generateFragment(int index, T item);

    @Override
    public Fragment getItem(int position) {
        return generateFragment(position, data.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /** The page at position, or null while it has not been made. */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
