/*
 * The call screen implements it; a preview only reports taps through it.
 */
package com.netease.nim.rabbit.callback;

/**
 * What a call preview asks of its screen: answer or refuse an incoming call, cancel an outgoing one.
 */
public interface AvPreCallback {
    void acceptInvite();

    void refuseInvite();

    void cancelCall();
}
