/*
 * Volume level per user; the JSON key uid fills the string userId.
 */
package app.live.voice;

import com.google.gson.annotations.SerializedName;

public class VoiceVolume {

    @SerializedName("uid")
    public String userId;

    @SerializedName("volume")
    public int volume;
}
