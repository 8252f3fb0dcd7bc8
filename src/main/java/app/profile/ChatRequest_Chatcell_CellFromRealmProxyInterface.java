package app.profile;

/**
 * The accessors of ChatRequest_Chatcell_CellFrom (its Realm proxy interface).
 */
public interface ChatRequest_Chatcell_CellFromRealmProxyInterface {
    void a(long cellFromKey);
    long u();
}
