// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Kind of a session: one-to-one or a team (group).
 */
public enum SessionTypeEnum {
    /**
     * The SDK's enum also has System and ChatRoom.
     */
    P2P, Team
}
