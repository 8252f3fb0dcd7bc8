/*
 * Notification preferences serialized with Gson. Each of the five switches defaults to true, so a
 * key missing from the JSON leaves that switch on.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class NotifyConfig {
    @SerializedName("msgRing")
    public boolean msgRing = true;
    @SerializedName("msgVibrate")
    public boolean msgVibrate = true;
    @SerializedName("callRing")
    public boolean callRing = true;
    @SerializedName("callVibrate")
    public boolean callVibrate = true;
    @SerializedName("msgFloat")
    public boolean msgFloat = true;
}
