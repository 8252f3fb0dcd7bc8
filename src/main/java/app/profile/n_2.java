package app.profile;

/**
 * The accessors of ChatRequest_Chatcell_CellFrom (its Realm proxy interface).
 */
public interface n_2 {
    void a(long cellFromKey);
    long u();
}
