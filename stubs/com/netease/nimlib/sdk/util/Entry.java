// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.util.Entry.
package com.netease.nimlib.sdk.util;

/**
 * A key and its value.
 */
public class Entry<K, V> {
    public final K key;
    public final V value;

    public Entry(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
