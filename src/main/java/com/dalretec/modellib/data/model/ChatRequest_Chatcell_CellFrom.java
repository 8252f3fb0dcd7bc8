/*
 * Realm model for the from end of a chat cell, holding only the long cellFromKey, which Realm uses
 * as the primary key.
 */
package com.dalretec.modellib.data.model;

import app.profile.ChatRequest_Chatcell_CellFromRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * cellFromKey is the primary key.
 */
public class ChatRequest_Chatcell_CellFrom extends RealmObject implements Serializable, ChatRequest_Chatcell_CellFromRealmProxyInterface {
    /**
     * As the primary key it must be unique among stored instances; a new instance starts at 0.
     */
    @PrimaryKey
    public long cellFromKey;

    public ChatRequest_Chatcell_CellFrom() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$cellFromKey(long cellFromKey) {
        this.cellFromKey = cellFromKey;
    }

    @Override
    public long realmGet$cellFromKey() {
        return cellFromKey;
    }
}
