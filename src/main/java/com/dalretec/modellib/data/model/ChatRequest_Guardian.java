/*
 * Realm and Gson model for a chat request's guardian block: an angel flag, description, guard
 * score, button text and a nested ChatShellInfo detail. Each realmGet$/realmSet$ pair reads or
 * writes its field directly, and the constructor injects the Realm context only on proxy
 * subclasses.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import app.profile.ChatRequest_GuardianRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ChatRequest_Guardian extends RealmObject implements Serializable, ChatRequest_GuardianRealmProxyInterface {
    /**
     * An int flag read from JSON; it is 0 when the key is absent.
     */
    @SerializedName("is_angel")
    public int isAngel;

    @SerializedName("description")
    public String description;

    @SerializedName("guardscore")
    public int guardScore;

    /**
     * Plain button text, unlike the button object in ChatRequest_SendMsg.
     */
    @SerializedName("button")
    public String button;

    /**
     * Stored as a link to a separate ChatShellInfo row.
     */
    @SerializedName("guardian_detail")
    public ChatShellInfo guardianDetail;

    public ChatRequest_Guardian() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$guardScore() {
        return guardScore;
    }

    @Override
    public ChatShellInfo realmGet$guardianDetail() {
        return guardianDetail;
    }

    @Override
    public String realmGet$button() {
        return button;
    }

    /**
     * The parameter name differs from the field, but the value lands in guardianDetail.
     */
    @Override
    public void realmSet$guardianDetail(ChatShellInfo chatShellInfo) {
        this.guardianDetail = chatShellInfo;
    }

    @Override
    public void realmSet$button(String button) {
        this.button = button;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public int realmGet$isAngel() {
        return isAngel;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$guardScore(int guardScore) {
        this.guardScore = guardScore;
    }

    @Override
    public void realmSet$isAngel(int isAngel) {
        this.isAngel = isAngel;
    }
}
