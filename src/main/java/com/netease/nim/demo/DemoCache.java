/*
 * Keeps no state: every call reads the login user from UserCache, so the answer follows whatever
 * that cache holds at the time.
 */
package com.netease.nim.demo;

import app.data.model.LoginUser;
import app.data.realm.UserCache;

/**
 * The account the IM is signed in with: the logged-in user's id.
 */
public class DemoCache {

    /** The logged-in user's id, or null while nobody is logged in. */
    public static String getAccount() {
        LoginUser user = UserCache.getInstance().getLoginUser();
        return user == null ? null : user.userId;
    }
}
