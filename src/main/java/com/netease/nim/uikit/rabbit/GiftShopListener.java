/*
 * A callback contract that the gift shop's opener implements; SendGiftDialog calls onSendGiftMsg
 * with the message it just sent.
 */
package com.netease.nim.uikit.rabbit;

import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;

/**
 * What a gift shop reports to the screen that opened it: a gift sent, the shop closed (with the
 * gift to remember), and the spend the screen has counted so far.
 */
public interface GiftShopListener {

    void onGiftDismiss(GiftChatMsg giftChatMsg);

    void onSendGiftMsg(GiftChatMsg giftChatMsg);

    int getSpend();
}
