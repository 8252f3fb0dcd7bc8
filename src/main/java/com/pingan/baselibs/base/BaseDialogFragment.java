/*
 * Adds only a result callback to DialogFragment. The listener is stored here, and nothing in this
 * class calls it.
 */
package com.pingan.baselibs.base;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

/**
 * Base of the app's dialog fragments: a dialog reports its outcome to the listener set with
 * setResultListener, as onDialogResult(resultCode, data).
 */
public class BaseDialogFragment extends DialogFragment {

    public interface ResultListener {
        void onDialogResult(int resultCode, Intent data);
    }

    public ResultListener resultListener;

    /**
     * Returns this so calls can be chained. The listener may be null, so check it before calling.
     */
    public BaseDialogFragment setResultListener(ResultListener listener) {
        this.resultListener = listener;
        return this;
    }
}
