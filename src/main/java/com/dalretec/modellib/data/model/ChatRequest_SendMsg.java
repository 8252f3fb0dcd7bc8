package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.realm.Deletable;

import io.realm.RealmObject;
import app.profile.ChatRequest_SendMsgRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Accessor pairs: L0/h allowed, a0/o limit, I/v content, Z/a button.
 */
public class ChatRequest_SendMsg extends RealmObject implements Deletable, Serializable, ChatRequest_SendMsgRealmProxyInterface {
    @SerializedName("allowed")
    public int allowed;

    @SerializedName("limit")
    public int limit;

    @SerializedName("content")
    public String content;

    @SerializedName("button")
    public ChatRequest_SendMsg_Button button;

    public ChatRequest_SendMsg() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void delete() {
        // The button is reached through Z() and handled before deleteFromRealm() on this object. A null button
        // is skipped.
        if (Z() != null) {
            Z().deleteFromRealm();
        }

        deleteFromRealm();
    }

    @Override
    public String I() {
        return content;
    }

    @Override
    public int L0() {
        return allowed;
    }

    @Override
    public ChatRequest_SendMsg_Button Z() {
        return button;
    }

    @Override
    public void a(ChatRequest_SendMsg_Button button) {
        this.button = button;
    }

    @Override
    public int a0() {
        return limit;
    }

    @Override
    public void h(int allowed) {
        this.allowed = allowed;
    }

    @Override
    public void o(int limit) {
        this.limit = limit;
    }

    @Override
    public void v(String content) {
        this.content = content;
    }
}
