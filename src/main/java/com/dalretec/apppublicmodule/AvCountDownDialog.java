/*
 * show builds the fragment with its arguments and listener; onCreateDialog reads the seconds,
 * builds the AlertDialog and schedules the first tick, which then reposts itself every second.
 * finish is the one exit for both results: it stops the ticks, reports to resultListener and
 * dismisses, while onDestroy also removes any pending tick so none runs after the fragment is
 * gone.
 */
package com.dalretec.apppublicmodule;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.pingan.baselibs.base.BaseDialogFragment;

/**
 * A server notice during a call that counts down: it shows the content and one button whose text
 * carries the seconds left. When the time is up the dialog closes with result 1 (end the call);
 * the button closes it earlier with result 0 (the call goes on).
 */
public class AvCountDownDialog extends BaseDialogFragment {
    public static final int RESULT_TIMEOUT = 1;
    public static final int RESULT_BUTTON = 0;

    /**
     * Made without a Looper argument, so it posts to the looper of the thread that creates the
     * fragment.
     */
    private final Handler handler = new Handler();
    /**
     * Loaded from the "time" argument and lowered by one each tick.
     */
    private int secondsLeft;
    private AlertDialog dialog;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            // E.g. time 3: onShow labels 3s, ticks at 1 s and 2 s label 2s and 1s, and the tick at
            // 3 s reaches 0 and ends with RESULT_TIMEOUT; a time of 0 or less ends on the first
            // tick.
            if (secondsLeft <= 0) {
                finish(RESULT_TIMEOUT);
            } else {
                showSeconds();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static AvCountDownDialog show(FragmentActivity activity, String content, int time, String button,
                                         ResultListener listener) {
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putInt("time", time);
        args.putString("button", button);
        AvCountDownDialog dialog = new AvCountDownDialog();
        dialog.setArguments(args);
        dialog.setResultListener(listener);
        // Not cancelable, so back or an outside touch cannot close it without a result.
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), "av_count_down");
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        secondsLeft = getArguments().getInt("time");
        dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("content"))
                .setPositiveButton(getArguments().getString("button"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        finish(RESULT_BUTTON);
                    }
                })
                .create();
        // The button exists only once the dialog is shown, so the first seconds label is set in
        // onShow and not right after create.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                showSeconds();
            }
        });
        handler.postDelayed(tick, 1000);
        return dialog;
    }

    private void showSeconds() {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(getArguments().getString("button") + " (" + secondsLeft + "s)");
    }

    private void finish(int result) {
        // Removing the tick first means a pending timeout cannot report a second result after the
        // button has reported one.
        handler.removeCallbacks(tick);
        if (resultListener != null) {
            resultListener.onDialogResult(result, null);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
