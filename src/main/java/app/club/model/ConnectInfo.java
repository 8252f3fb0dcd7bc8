/*
 * Gson model wrapping a single connect_id string.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;

public class ConnectInfo {
    @SerializedName("connect_id")
    public String connectId;
}
