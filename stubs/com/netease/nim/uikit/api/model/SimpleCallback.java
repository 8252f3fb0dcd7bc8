// Stand-in for the NetEase UI kit's com.netease.nim.uikit.api.model.SimpleCallback.
package com.netease.nim.uikit.api.model;

/**
 * The outcome of a kit request: whether it worked, its result and a code.
 */
public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
