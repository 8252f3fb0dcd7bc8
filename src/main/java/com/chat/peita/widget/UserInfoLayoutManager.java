/*
 * A LinearLayoutManager in its default vertical orientation whose only change is that
 * canScrollVertically always answers false.
 */
package com.chat.peita.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Lists the profile's info rows one under another inside the page's own scrolling, so the list
 * itself does not scroll.
 */
public class UserInfoLayoutManager extends LinearLayoutManager {

    public UserInfoLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
