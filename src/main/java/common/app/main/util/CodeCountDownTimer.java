package common.app.main.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.chat.peita.R;

/**
 * Counts down on the "get code" button after a code is sent: the button is disabled and shows the
 * seconds left, then is enabled again with its original text.
 */
public class CodeCountDownTimer extends CountDownTimer {
    private final Activity activity;
    private final TextView textView;

    public CodeCountDownTimer(Activity activity, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(activity.getString(R.string.code_count_down, (int) ((millisUntilFinished + 999) / 1000)));
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(R.string.get_vert_code);
    }
}
