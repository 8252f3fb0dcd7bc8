package com.dalretec.modellib.data.model;

import app.profile.n_2;
import app.profile.p3;
import g.c.u5.l_2;

import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * cellFromKey is the primary key. a() sets it and u() returns it.
 */
public class ChatRequest_Chatcell_CellFrom extends p3 implements Serializable, n_2 {
    @PrimaryKey
    public long cellFromKey;

    public ChatRequest_Chatcell_CellFrom() {
        if (this instanceof l_2) {
            ((l_2) this).O0();
        }
    }

    @Override
    public void a(long cellFromKey) {
        this.cellFromKey = cellFromKey;
    }

    @Override
    public long u() {
        return cellFromKey;
    }
}
