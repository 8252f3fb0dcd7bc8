// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.msg.model.CustomNotification.
package com.netease.nimlib.sdk.msg.model;

/**
 * A command passed through the IM without being stored as a message: its content (the app's JSON),
 * the session it is sent to and the account it came from.
 */
public class CustomNotification {
    private String sessionId;
    private String fromAccount;
    private String content;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
