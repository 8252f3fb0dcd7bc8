// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.msg.MsgServiceObserve.
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers observers of the IM's messages; events are posted to the main thread and reach the
 * observers registered when they are delivered.
 */
public class MsgServiceObserve {
    final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Observes the recent contacts that change (new message, unread count cleared). */
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        toggle(recentObservers, observer, register);
    }

    /** Observes the messages received from the other parties. */
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        toggle(receiveObservers, observer, register);
    }

    /** Observes the stored messages that change (MsgService.updateIMMessage). */
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        toggle(statusObservers, observer, register);
    }

    /** Observes the custom notifications (commands) that reach this account. */
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        toggle(notificationObservers, observer, register);
    }

    private static <T> void toggle(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    <T> void post(final List<Observer<T>> observers, final T event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : new ArrayList<>(observers)) {
                    observer.onEvent(event);
                }
            }
        });
    }
}
