/*
 * Gson gift payload: an int multi-amount count, an int type and the GiftInfo.
 */
package app.live.chat;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.gift.GiftInfo;

public class GiftMessage {
    @SerializedName("multi_amount")
    public int multiAmount;

    @SerializedName("type")
    public int type;

    @SerializedName("info")
    public GiftInfo info;
}
