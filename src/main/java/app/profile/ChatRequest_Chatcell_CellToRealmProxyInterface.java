/*
 * Declares the accessor pair of the single long field cellToKey.
 */
package app.profile;

/**
 * The accessors of ChatRequest_Chatcell_CellTo (its Realm proxy interface).
 */
public interface ChatRequest_Chatcell_CellToRealmProxyInterface {
    void realmSet$cellToKey(long cellToKey);
    long realmGet$cellToKey();
}
