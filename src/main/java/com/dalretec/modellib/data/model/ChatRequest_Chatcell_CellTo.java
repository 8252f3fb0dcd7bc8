/*
 * Realm model for the to end of a chat cell, holding only the long cellToKey, which Realm uses as
 * the primary key.
 */
package com.dalretec.modellib.data.model;

import app.profile.ChatRequest_Chatcell_CellToRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * cellToKey is the primary key.
 */
public class ChatRequest_Chatcell_CellTo extends RealmObject implements Serializable, ChatRequest_Chatcell_CellToRealmProxyInterface {
    /**
     * As the primary key it must be unique among stored instances; a new instance starts at 0.
     */
    @PrimaryKey
    public long cellToKey;

    public ChatRequest_Chatcell_CellTo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$cellToKey(long cellToKey) {
        this.cellToKey = cellToKey;
    }

    @Override
    public long realmGet$cellToKey() {
        return cellToKey;
    }
}
