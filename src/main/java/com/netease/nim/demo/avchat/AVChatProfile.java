/*
 * One eager instance from getInstance holds these values; they start as false, false and 0 and
 * change only through the setters.
 */
package com.netease.nim.demo.avchat;

/**
 * Whether a call is going on, the id of the current call, and whether an incoming call was
 * cancelled by its caller before its screen opened.
 */
public class AVChatProfile {
    private static final AVChatProfile INSTANCE = new AVChatProfile();

    private boolean avChatting;
    /**
     * Nothing here clears it; it keeps its value until setCancel is called again.
     */
    private boolean cancel;
    private long chatId;

    public static AVChatProfile getInstance() {
        return INSTANCE;
    }

    public void setAVChatting(boolean avChatting) {
        this.avChatting = avChatting;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }
}
