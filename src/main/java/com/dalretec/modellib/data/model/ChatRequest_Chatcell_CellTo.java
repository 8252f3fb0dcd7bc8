package com.dalretec.modellib.data.model;

import app.profile.o_2;
import app.profile.p3;
import g.c.u5.l_2;

import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * cellToKey is the primary key. a() sets it and u() returns it.
 */
public class ChatRequest_Chatcell_CellTo extends p3 implements Serializable, o_2 {
    @PrimaryKey
    public long cellToKey;

    public ChatRequest_Chatcell_CellTo() {
        if (this instanceof l_2) {
            ((l_2) this).O0();
        }
    }

    @Override
    public void a(long cellToKey) {
        this.cellToKey = cellToKey;
    }

    @Override
    public long u() {
        return cellToKey;
    }
}
