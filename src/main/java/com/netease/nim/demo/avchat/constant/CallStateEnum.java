/*
 * Two plain constants with no fields or methods, VIDEO before AUDIO.
 */
package com.netease.nim.demo.avchat.constant;

/**
 * The kind of a call whose engine is being shut down.
 */
public enum CallStateEnum {
    VIDEO,
    AUDIO
}
