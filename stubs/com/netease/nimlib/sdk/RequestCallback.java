// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.RequestCallback.
package com.netease.nimlib.sdk;

/**
 * The outcome of an asynchronous request: its result, an error code, or an exception.
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
