/*
 * Declares the accessors of ChatRequest_Chatcell, which holds only two links: cellFrom and cellTo.
 */
package app.profile;

import com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellFrom;
import com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellTo;

/**
 * The accessors of ChatRequest_Chatcell (its Realm proxy interface).
 */
public interface ChatRequest_ChatcellRealmProxyInterface {
    /**
     * Each setter takes an object of its own separate type, so the two links cannot be swapped by
     * mistake.
     */
    void realmSet$cellFrom(ChatRequest_Chatcell_CellFrom cellFrom);
    void realmSet$cellTo(ChatRequest_Chatcell_CellTo cellTo);
    ChatRequest_Chatcell_CellTo realmGet$cellTo();
    ChatRequest_Chatcell_CellFrom realmGet$cellFrom();
}
