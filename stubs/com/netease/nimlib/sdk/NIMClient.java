// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.NIMClient (in-process, no server).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the IM: init starts it and getService hands out its services.
 */
public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static Context appContext;

    /** Starts the IM with a clean store: no messages, no unread counts, no observers. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        services.put(MsgService.class, new MsgService());
        services.put(MsgServiceObserve.class, new MsgServiceObserve());
    }

    /** The application context the IM was started with. */
    public static Context getContext() {
        return appContext;
    }

    /** The service of the given class, one instance per init. */
    public static <T> T getService(Class<T> cls) {
        // Only the two services put by init are known here, so any other class, or a call before
        // init, gives null; the real SDK hands out a working service for each of its service
        // interfaces.
        return cls.cast(services.get(cls));
    }
}
