package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import app.profile.ChatRequest_SendMsg_ButtonRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Accessor pairs: w/s text, t/u tag. These share names with the text and tag accessors of
 * ButtonInfo.
 */
public class ChatRequest_SendMsg_Button extends RealmObject implements Serializable, ChatRequest_SendMsg_ButtonRealmProxyInterface {

    @SerializedName("text")
    public String text;

    @SerializedName("tag")
    public String tag;

    public ChatRequest_SendMsg_Button() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void s(String text) {
        this.text = text;
    }

    @Override
    public String t() {
        return tag;
    }

    @Override
    public void u(String tag) {
        this.tag = tag;
    }

    @Override
    public String w() {
        return text;
    }
}
