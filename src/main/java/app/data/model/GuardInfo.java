/*
 * Both counts keep the server's strings, so any number formatting is left to the view.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The profile's "guardstat": follow and fan counts, kept as the strings received.
 */
public class GuardInfo extends RealmObject {

    @SerializedName("follows")
    public String follows;

    /**
     * The Java field and its JSON key are both spelled "funs".
     */
    @SerializedName("funs")
    public String funs;
}
