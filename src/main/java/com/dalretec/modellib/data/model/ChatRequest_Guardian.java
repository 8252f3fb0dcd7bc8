package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import app.profile.ChatRequest_GuardianRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Accessor pairs: n0/z isAngel, R0/t guardScore, r/l description, Z/c2 button, X4/a
 * guardianDetail. The names do not follow the fields, so match them by the code.
 */
public class ChatRequest_Guardian extends RealmObject implements Serializable, ChatRequest_GuardianRealmProxyInterface {
    @SerializedName("is_angel")
    public int isAngel;

    @SerializedName("description")
    public String description;

    @SerializedName("guardscore")
    public int guardScore;

    @SerializedName("button")
    public String button;

    @SerializedName("guardian_detail")
    public ChatShellInfo guardianDetail;

    public ChatRequest_Guardian() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int R0() {
        return guardScore;
    }

    @Override
    public ChatShellInfo X4() {
        return guardianDetail;
    }

    @Override
    public String Z() {
        return button;
    }

    @Override
    public void a(ChatShellInfo chatShellInfo) {
        this.guardianDetail = chatShellInfo;
    }

    @Override
    public void c2(String button) {
        this.button = button;
    }

    @Override
    public void l(String description) {
        this.description = description;
    }

    @Override
    public int n0() {
        return isAngel;
    }

    @Override
    public String r() {
        return description;
    }

    @Override
    public void t(int guardScore) {
        this.guardScore = guardScore;
    }

    @Override
    public void z(int isAngel) {
        this.isAngel = isAngel;
    }
}
