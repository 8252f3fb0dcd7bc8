/*
 * Gson holder for a single target string.
 */
package app.live.room;

import com.google.gson.annotations.SerializedName;

public class TargetInfo {

    @SerializedName("target")
    public String target;
}
