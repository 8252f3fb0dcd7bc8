/*
 * The call screen implements it; controls call these methods instead of acting on the screen
 * themselves.
 */
package com.netease.nim.rabbit.callback;

/**
 * What the controls of a running call ask of its screen: one second has passed, hang up, roll the
 * dice, follow the user.
 */
public interface AvCallControlCallback {
    void countTime();

    void closeActivity();

    void getDice();

    void attention(String uid);
}
