/*
 * Ties the fragment's view lifecycle to the subclass hooks: onCreateView inflates and binds,
 * onViewCreated runs the hooks, and onDestroyView unbinds. unbinder carries the binding from
 * creation to destruction.
 */
package com.pingan.baselibs.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getContentViewId(), binds ButterKnife to it, then calls
 * initView() and init() once the view exists. The binding is undone when the view is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    /** The context the fragment is attached to; set in onAttach. */
    public Context mContext;
    public Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreateView runs, so the hooks can use it.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // container supplies the layout params, and false leaves attaching the view to the
        // fragment manager.
        View view = inflater.inflate(getContentViewId(), container, false);
        // Binds the fields to this view rather than to the Activity.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so the bound views are ready.
        initView();
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields of the old view. Nulling unbinder stops a second
        // unbind, and a later onCreateView binds afresh.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public abstract int getContentViewId();

    /** Runs once the view is inflated and bound, before init(). */
    public abstract void initView();

    public abstract void init();
}
