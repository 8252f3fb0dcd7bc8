/*
 * Two scenes, each with the string getValue returns; for example, VIDEO gives "video".
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * Where the user is, as a SceneMsg reports it.
 */
public enum SceneEnum {
    VIDEO("video"),
    AUDIO("audio");

    private final String value;

    SceneEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
