/*
 * Gson model of a connection's state, all strings. Unlike the other models its JSON keys are
 * camelCase, and roomId reads the key roomID.
 */
package app.live.room;

import com.google.gson.annotations.SerializedName;

public class LinkStatus {

    @SerializedName("audioStatus")
    public String audioStatus;

    @SerializedName("videoStatus")
    public String videoStatus;

    @SerializedName("connectId")
    public String connectId;

    @SerializedName("linkType")
    public String linkType;

    @SerializedName("roomID")
    public String roomId;

    @SerializedName("location")
    public String location;
}
