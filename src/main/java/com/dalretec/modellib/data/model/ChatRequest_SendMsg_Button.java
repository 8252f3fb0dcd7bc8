/*
 * Realm and Gson model for the send-message button, holding its text and tag. The accessors read
 * and write these two fields directly, and ChatRequest_SendMsg.delete removes the button along
 * with its owner.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import app.profile.ChatRequest_SendMsg_ButtonRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ChatRequest_SendMsg_Button extends RealmObject implements Serializable, ChatRequest_SendMsg_ButtonRealmProxyInterface {

    /**
     * Both fields stay null when their keys are absent.
     */
    @SerializedName("text")
    public String text;

    @SerializedName("tag")
    public String tag;

    /**
     * Injects the Realm context only when this is a proxy subclass.
     */
    public ChatRequest_SendMsg_Button() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    @Override
    public String realmGet$text() {
        return text;
    }
}
