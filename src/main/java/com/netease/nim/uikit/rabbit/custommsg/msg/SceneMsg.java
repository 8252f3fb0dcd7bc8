/*
 * Carries only scene. The inherited constructor leaves cmd null, so cmd must be set before
 * sending.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * Tells the server that the user enters (cmd ENTER_SCENE) or leaves (QUIT_SCENE) a scene, e.g. a
 * video call.
 */
public class SceneMsg extends BaseCustomMsg {

    @SerializedName("scene")
    public String scene;
}
