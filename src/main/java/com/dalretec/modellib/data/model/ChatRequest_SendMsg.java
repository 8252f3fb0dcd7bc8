/*
 * Realm and Gson model for the send-message block of a chat request. It holds allowed and limit as
 * ints, the content text and a nested button. Its delete removes the linked
 * ChatRequest_SendMsg_Button and then the block itself.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.realm.Deletable;

import io.realm.RealmObject;
import app.profile.ChatRequest_SendMsgRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ChatRequest_SendMsg extends RealmObject implements Deletable, Serializable, ChatRequest_SendMsgRealmProxyInterface {
    /**
     * An int read from JSON, 0 when absent; limit below follows the same rule.
     */
    @SerializedName("allowed")
    public int allowed;

    @SerializedName("limit")
    public int limit;

    @SerializedName("content")
    public String content;

    /**
     * A link to a separate RealmObject row, which delete removes first.
     */
    @SerializedName("button")
    public ChatRequest_SendMsg_Button button;

    /**
     * Injects the Realm context only when this is a proxy subclass.
     */
    public ChatRequest_SendMsg() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void delete() {
        // The button is reached through realmGet$button() and handled before deleteFromRealm() on this object. A null button
        // is skipped.
        if (realmGet$button() != null) {
            realmGet$button().deleteFromRealm();
        }

        deleteFromRealm();
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public int realmGet$allowed() {
        return allowed;
    }

    @Override
    public ChatRequest_SendMsg_Button realmGet$button() {
        return button;
    }

    @Override
    public void realmSet$button(ChatRequest_SendMsg_Button button) {
        this.button = button;
    }

    @Override
    public int realmGet$limit() {
        return limit;
    }

    @Override
    public void realmSet$allowed(int allowed) {
        this.allowed = allowed;
    }

    @Override
    public void realmSet$limit(int limit) {
        this.limit = limit;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }
}
