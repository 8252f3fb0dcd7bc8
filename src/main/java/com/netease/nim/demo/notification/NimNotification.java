/*
 * Both notifications use one channel and fixed ids, so a second show replaces the first and a hide
 * removes it; init must run first, or the texts read "null" for the account.
 */
package com.netease.nim.demo.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * The notifications of a call screen: "in a call" while the screen is in the background (a tap
 * brings it back) and a missed call.
 */
public class NimNotification {
    private static final String CHANNEL_ID = "call";
    /**
     * The ids also serve as the PendingIntent request codes, so the two tap intents stay apart.
     */
    private static final int CALLING_ID = 1001;
    private static final int MISS_CALL_ID = 1002;

    private final Context context;
    private final NotificationManager manager;
    /** The other party of the call. */
    private String account;

    public NimNotification(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; creating an existing channel again keeps the one
        // already there, so building this class twice adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通话", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /** Sets the other party of the call. */
    public void init(String account) {
        this.account = account;
    }

    /** Shows (active) or removes the "in a call" notification; text null gives the default text. */
    public void activeCallingNotification(boolean active, String text) {
        if (!active) {
            manager.cancel(CALLING_ID);
            return;
        }
        // Targets the context's own class with SINGLE_TOP, so when the context is the call
        // Activity and it is still on top, the tap brings it back instead of starting a second
        // copy.
        Intent intent = new Intent(context, context.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pending = PendingIntent.getActivity(context, CALLING_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Ongoing, so the user cannot swipe it away; it goes when activeCallingNotification is
        // called with false.
        manager.notify(CALLING_ID, build(android.R.drawable.stat_sys_phone_call, "正在通话中",
                text != null ? text : "与 " + account + " 通话中，点击返回", pending).setOngoing(true).build());
    }

    /** Shows (active) or removes the missed-call notification; a tap opens the app. */
    public void activeMissCallNotification(boolean active) {
        if (!active) {
            manager.cancel(MISS_CALL_ID);
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // When the package has no launch intent, the notification still shows but a tap opens
        // nothing.
        PendingIntent pending = intent == null ? null : PendingIntent.getActivity(context, MISS_CALL_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes it once tapped.
        manager.notify(MISS_CALL_ID, build(android.R.drawable.stat_notify_missed_call, "未接来电",
                "来自 " + account + " 的未接来电", pending).setAutoCancel(true).build());
    }

    private NotificationCompat.Builder build(int icon, String title, String text, PendingIntent intent) {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(intent);
    }
}
