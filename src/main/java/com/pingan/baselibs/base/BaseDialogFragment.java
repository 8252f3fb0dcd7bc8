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

    /** The same listener under the name the screens implement. */
    public interface DialogResultListener extends ResultListener {
    }

    /** The same listener under the name the call screens implement. */
    public interface OnResultListener extends ResultListener {
    }

    public ResultListener resultListener;

    public BaseDialogFragment setResultListener(ResultListener listener) {
        this.resultListener = listener;
        return this;
    }
}
