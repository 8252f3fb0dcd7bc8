/*
 * A Runnable that reposts itself on the text view's own queue, so removing it from that view stops
 * the cycle.
 */
package com.netease.nim.rabbit.view;

import android.widget.TextView;

import java.util.List;

/**
 * Shows the next tip of the list on the text view each time it runs and runs again 2 s later,
 * from the first tip after the last; the previews post it and remove it once the user acts.
 */
public class NotifyRunnable implements Runnable {
    public List<String> tips;
    public TextView tvNotify;
    public int index;

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public void setTvNotify(TextView tvNotify) {
        this.tvNotify = tvNotify;
    }

    @Override
    public void run() {
        if (tips == null || tips.isEmpty() || tvNotify == null) {
            return;
        }
        // index starts at 0 and is advanced before use. With tips [a, b, c] the order shown is b,
        // c, a, b and so on.
        index = (index + 1) % tips.size();
        tvNotify.setText(tips.get(index));
        tvNotify.postDelayed(this, 2000);
    }
}
