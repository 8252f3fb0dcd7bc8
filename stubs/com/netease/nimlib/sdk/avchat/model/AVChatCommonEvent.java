// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent.
package com.netease.nimlib.sdk.avchat.model;

/**
 * An event of the call with the given id (the other party hung up).
 */
public class AVChatCommonEvent {
    private final long chatId;

    public AVChatCommonEvent(long chatId) {
        this.chatId = chatId;
    }

    public long getChatId() {
        return chatId;
    }
}
