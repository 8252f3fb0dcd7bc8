/*
 * Shows one ClubNoticeDialog at a time over the current activity and dismisses it after a
 * countdown of about ten seconds. show either updates the dialog still on screen or creates a new
 * one, and a refresh restarts the countdown. handleMessage drives the countdown through the
 * Handler, and release stops it. The shared state is the single instance with its dialog, handler
 * and tickCount.
 */
package chat.club.notice;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.chat.peita.module.club.ClubNoticeDialog;

import app.live.room.RoomShareInfo;

import base.manager.ActivityStack;

public class ClubNoticeManager implements Handler.Callback {
    public Handler handler;
    public static final int MAX_TICK_COUNT = 10;
    public int tickCount;
    public static ClubNoticeManager instance;
    public ClubNoticeDialog dialog;

    public ClubNoticeManager() {
        // Handler(Callback) binds to the looper of the constructing thread, so getInstance must
        // first run on a thread that has a looper, and handleMessage then runs on that thread.
        handler = new Handler(this);
    }

    public static ClubNoticeManager getInstance() {
        if (instance == null) {
            synchronized (ClubNoticeManager.class) {
                if (instance == null) {
                    instance = new ClubNoticeManager();
                }
            }
        }
        return instance;
    }

    public void show(RoomShareInfo info, boolean refresh) {
        // A null handler means release has run; from then on this instance ignores every call to
        // show.
        if (handler == null) {
            return;
        }
        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null || activity.isFinishing()) {
            dialog = null;
            return;
        }
        // A null info dismisses any open dialog and returns, leaving any pending countdown message
        // in place.
        if (info == null) {
            dismissDialog();
            return;
        }
        if (dialog != null && dialog.isVisible() && !dialog.isDismiss()) {
            dialog.updateNotice(info);
        } else {
            dialog = new ClubNoticeDialog();
            dialog.setNotice(info);
            // The cast requires the current activity to be a FragmentActivity.
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
        }
        // refresh restarts the countdown from zero. Without it the countdown is cancelled, and the
        // dialog stays until something else dismisses it.
        if (refresh) {
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
            tickCount = 0;
        } else {
            handler.removeMessages(0);
        }
    }

    // Ticks once per second; the dialog is dismissed after MAX_TICK_COUNT ticks
    @Override
    public boolean handleMessage(Message msg) {
        // Trace: the first message, sent at once, takes tickCount from 0 to 1. Ticks at 1s through
        // 9s bring it to 10. The message at 10s sees 10 and dismisses the dialog.
        if (tickCount < MAX_TICK_COUNT) {
            handler.sendEmptyMessageDelayed(0, 1000);
            tickCount++;
        } else {
            dismissDialog();
            tickCount = 0;
        }
        return false;
    }

    private void dismissDialog() {
        if (dialog != null && !dialog.isDismiss()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void release() {
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
        // Clears the reference even when dismissDialog left it set because the dialog was already
        // dismissed.
        if (dialog != null) {
            dismissDialog();
            dialog = null;
        }
    }
}
