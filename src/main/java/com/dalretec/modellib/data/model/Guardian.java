/*
 * Serializable so it can travel inside JoinInfo's intent extra.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The guard relation between the two parties of a call (JoinInfo.guardian): status 1 = guarding,
 * the intimacy score (the call screens update it), the chat shell shown while guarding and the
 * time left of the guard (above 0: the guard and intimacy views take turns).
 */
public class Guardian implements Serializable {

    /**
     * Any value other than 1 means no guard.
     */
    @SerializedName("status")
    public int status;

    @SerializedName("score")
    public int score;

    @SerializedName("shell_info")
    public ChatShellInfo shellInfo;

    /**
     * Zero or less means the guard and intimacy views do not alternate.
     */
    @SerializedName("remain_time")
    public int remainTime;
}
