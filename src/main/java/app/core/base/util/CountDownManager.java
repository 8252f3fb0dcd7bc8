/*
 * Runs one shared five-second countdown and passes each tick and the finish to every registered
 * listener. A new start() cancels the running timer, so only one countdown is ever live.
 */
package app.core.base.util;

import android.os.CountDownTimer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The combo-gift countdown shared by the call views: start() (re)starts a SECONDS-second
 * countdown; each listener gets the seconds left every second, then onCountDownFinish().
 * Runs on the main thread.
 */
public class CountDownManager {
    public static final int SECONDS = 5;

    public interface Listener {
        void onCountDownTicks(long secondsLeft);

        void onCountDownFinish();
    }

    private static final CountDownManager INSTANCE = new CountDownManager();
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private CountDownTimer timer;

    public static CountDownManager getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        // addIfAbsent keeps a listener from being told twice, and the copy-on-write list lets
        // listeners remove themselves during a callback.
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public synchronized void start() {
        if (timer != null) {
            timer.cancel();
        }
        // CountDownTimer posts its callbacks to the looper of the thread that calls start().
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 4990 ms left reports 5 and 3998 ms reports 4, so the first tick shows
                // the full count.
                long seconds = (millisUntilFinished + 999) / 1000;
                for (Listener l : listeners) {
                    l.onCountDownTicks(seconds);
                }
            }

            @Override
            public void onFinish() {
                for (Listener l : listeners) {
                    l.onCountDownFinish();
                }
            }
        }.start();
    }
}
