// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.avchat.model.AVChatControlEvent.
package com.netease.nimlib.sdk.avchat.model;

/**
 * A command (AVChatControlCommand) the other party sent during the call with the given id.
 */
public class AVChatControlEvent {
    private final long chatId;
    private final byte controlCommand;

    public AVChatControlEvent(long chatId, byte controlCommand) {
        this.chatId = chatId;
        this.controlCommand = controlCommand;
    }

    public long getChatId() {
        return chatId;
    }

    public byte getControlCommand() {
        return controlCommand;
    }
}
