package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.realm.Deletable;

import app.profile.ChatRequest_ChatcellRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Holds both ends of a chat cell. The two a(...) setters are told apart only by parameter type.
 */
public class ChatRequest_Chatcell extends RealmObject implements Deletable, Serializable, ChatRequest_ChatcellRealmProxyInterface {
    @SerializedName("cell_from")
    public ChatRequest_Chatcell_CellFrom cellFrom;

    @SerializedName("cell_to")
    public ChatRequest_Chatcell_CellTo cellTo;

    public ChatRequest_Chatcell() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void a(ChatRequest_Chatcell_CellFrom cellFrom) {
        this.cellFrom = cellFrom;
    }

    @Override
    public void a(ChatRequest_Chatcell_CellTo cellTo) {
        this.cellTo = cellTo;
    }

    @Override
    public ChatRequest_Chatcell_CellTo k1() {
        return cellTo;
    }

    @Override
    public ChatRequest_Chatcell_CellFrom n4() {
        return cellFrom;
    }

    @Override
    public void delete() {
        // Children go before the object itself. Each is null-checked, so a cell missing either
        // side still reaches deleteFromRealm().
        if (n4() != null) {
            n4().deleteFromRealm();
        }

        if (k1() != null) {
            k1().deleteFromRealm();
        }

        deleteFromRealm();
    }
}
