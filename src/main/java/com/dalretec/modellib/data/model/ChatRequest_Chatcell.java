/*
 * Realm model linking a chat cell's two ends, cellFrom and cellTo, each a separate RealmObject
 * keyed by its own long primary key. Its delete removes both linked ends and then the cell itself,
 * so no end rows remain behind it.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.realm.Deletable;

import app.profile.ChatRequest_ChatcellRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Holds both ends of a chat cell.
 */
public class ChatRequest_Chatcell extends RealmObject implements Deletable, Serializable, ChatRequest_ChatcellRealmProxyInterface {
    /**
     * Stored as a link to a separate row, not copied inline.
     */
    @SerializedName("cell_from")
    public ChatRequest_Chatcell_CellFrom cellFrom;

    @SerializedName("cell_to")
    public ChatRequest_Chatcell_CellTo cellTo;

    /**
     * A proxy subclass injects its Realm context here; a plain instance built by Gson skips this
     * step.
     */
    public ChatRequest_Chatcell() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$cellFrom(ChatRequest_Chatcell_CellFrom cellFrom) {
        this.cellFrom = cellFrom;
    }

    @Override
    public void realmSet$cellTo(ChatRequest_Chatcell_CellTo cellTo) {
        this.cellTo = cellTo;
    }

    @Override
    public ChatRequest_Chatcell_CellTo realmGet$cellTo() {
        return cellTo;
    }

    @Override
    public ChatRequest_Chatcell_CellFrom realmGet$cellFrom() {
        return cellFrom;
    }

    @Override
    public void delete() {
        // Children go before the object itself. Each is null-checked, so a cell missing either
        // side still reaches deleteFromRealm().
        if (realmGet$cellFrom() != null) {
            realmGet$cellFrom().deleteFromRealm();
        }

        if (realmGet$cellTo() != null) {
            realmGet$cellTo().deleteFromRealm();
        }

        deleteFromRealm();
    }
}
