/*
 * Declares the accessor pair of the single long field cellFromKey.
 */
package app.profile;

/**
 * The accessors of ChatRequest_Chatcell_CellFrom (its Realm proxy interface).
 */
public interface ChatRequest_Chatcell_CellFromRealmProxyInterface {
    void realmSet$cellFromKey(long cellFromKey);
    long realmGet$cellFromKey();
}
