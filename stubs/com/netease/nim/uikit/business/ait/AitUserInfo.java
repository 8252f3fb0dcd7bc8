// Stand-in for the UI kit's com.netease.nim.uikit.business.ait.AitUserInfo (as the app extended the kit).
package com.netease.nim.uikit.business.ait;

/**
 * A user mentioned (@) in a message: nick shown and account.
 */
public class AitUserInfo {
    public String nickName;
    public String userId;
}
