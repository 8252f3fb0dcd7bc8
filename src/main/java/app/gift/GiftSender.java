/*
 * Gson target naming a sender from "from", with a raw forward string and the attached GiftReward.
 */
package app.gift;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.gift.GiftReward;

public class GiftSender {

    @SerializedName("from")
    public String sender;

    @SerializedName("forward")
    public String forward;

    @SerializedName("reward")
    public GiftReward reward;// 赠送的礼物
}
