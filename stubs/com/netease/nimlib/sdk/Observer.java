// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.Observer.
package com.netease.nimlib.sdk;

/**
 * Receives the events of an IM observation, on the main thread.
 */
public interface Observer<T> {
    void onEvent(T t);
}
