/*
 * Builds the body text from the notice's subtitle and content lines, then adds one button carrying
 * the caller's listener. The button stays disabled for the notice's count down before it can be
 * pressed. The count down reschedules itself on the button once a second.
 */
package core.main.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.data.model.SafetyNotice;

/**
 * Shows a safety notice (SafetyNotice): its title, subtitle and lines, and one button that is
 * enabled once the notice's count down (seconds) has run; the button closes the popup and calls
 * the given listener.
 */
public class GiftPopup extends PromptPopup {

    public GiftPopup(Context context) {
        super(context);
    }

    public void showAt(View anchor, SafetyNotice notice, View.OnClickListener listener) {
        titleView.setText(notice.title);
        // A null subtitle starts the text empty rather than with "null".
        StringBuilder text = new StringBuilder(notice.subtitle != null ? notice.subtitle : "");
        if (notice.content != null) {
            for (String line : notice.content) {
                // A newline goes before a line only when text already exists: subtitle "A" with
                // lines "b" and "c" gives "A\nb\nc", and no subtitle gives "b\nc".
                text.append(text.length() > 0 ? "\n" : "").append(line);
            }
        }
        contentView.setText(text);
        TextView button = addButton(notice.btn, listener);
        int seconds = 0;
        // countDown must be a non-empty string of digits. Anything else, such as null or "5s",
        // means no wait, and the button is enabled at once.
        if (!TextUtils.isEmpty(notice.countDown) && TextUtils.isDigitsOnly(notice.countDown)) {
            seconds = Integer.parseInt(notice.countDown);
        }
        countDown(button, notice.btn, seconds);
        show(anchor);
    }

    /** Shows "text (n)" on the disabled button each second until n is 0, then enables it. */
    private void countDown(final TextView button, final String text, final int seconds) {
        if (seconds <= 0) {
            button.setText(text);
            button.setEnabled(true);
            return;
        }
        button.setEnabled(false);
        button.setText(text + " (" + seconds + ")");
        // Each step reposts itself one second later with one second less. So 3 shows "OK (3)", "OK
        // (2)" and "OK (1)", then plain "OK" enabled after three seconds.
        button.postDelayed(new Runnable() {
            @Override
            public void run() {
                countDown(button, text, seconds - 1);
            }
        }, 1000);
    }
}
