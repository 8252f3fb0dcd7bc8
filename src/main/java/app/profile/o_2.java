package app.profile;

/**
 * The accessors of ChatRequest_Chatcell_CellTo (its Realm proxy interface).
 */
public interface o_2 {
    void a(long cellToKey);
    long u();
}
