// Stand-in for the NetEase UI kit's user info provider (set with NimUIKit.setUserInfoProvider).
package com.netease.nim.uikit.api.model.user;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Tells the kit who an account is; the app supplies it.
 */
public interface UserInfoProvider {

    /** The known info of account, or null. */
    UserInfo getUserInfo(String account);

    /**
     * Asks for account's info (a provider that fetches starts fetching it); the callback, which
     * may be null, gets what is known now, or, from a provider that overrides this, the info once
     * it arrives.
     */
    default void getUserInfoAsync(String account, SimpleCallback<UserInfo> callback) {
        UserInfo info = getUserInfo(account);
        if (callback != null) {
            callback.onResult(info != null, info, 0);
        }
    }
}
