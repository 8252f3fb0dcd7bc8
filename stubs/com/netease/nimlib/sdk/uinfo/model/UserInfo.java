// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.uinfo.model.UserInfo.
package com.netease.nimlib.sdk.uinfo.model;

/**
 * What the IM knows of a user: account, name and avatar url.
 */
public interface UserInfo {

    String getAccount();

    String getName();

    String getAvatar();
}
