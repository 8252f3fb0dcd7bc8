// Stand-in for the NetEase UI kit's user info provider (set with NimUIKit.setUserInfoProvider).
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Tells the kit who an account is; the app supplies it.
 */
public interface UserInfoProvider {

    /** The known info of account, or null. */
    UserInfo getUserInfo(String account);
}
