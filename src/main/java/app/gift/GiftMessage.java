/*
 * Gift event parsed by Gson. It holds the sender's name, id and picture, the receiver's name, and
 * the gift's id, name and image, along with two animation archive references, each paired with an
 * MD5 string. receiveTime is a long, and giftCount, multiAmount and startCombo are ints, so a
 * missing key reads as 0. breakCombo reads as false when absent. frameNum stays a string. The
 * reward and guardian fields are nested objects that are left null when their keys are missing.
 */
package app.gift;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ChatShellInfo;
import com.dalretec.modellib.data.model.gift.GiftReward;

/**
 * 礼物消息
 */

public class GiftMessage {

    /**
     * 送礼人
     */
    @SerializedName("sendUserName")
    public String sendUserName;

    /**
     * 送礼人id
     */
    @SerializedName("sendUserId")
    public String sendUserId;

    /**
     * 送礼人头像
     */
    @SerializedName("sendUserPic")
    public String sendUserPic;

    /**
     * 接礼人
     */
    @SerializedName("receiveUserName")
    public String receiveUserName;

    /**
     * 接收时间
     */
    @SerializedName("receiveTime")
    public long receiveTime;

    /**
     * 礼物id
     */
    @SerializedName("id")
    public String id;

    /**
     * 礼物名字
     */
    @SerializedName("name")
    public String name;

    /**
     * 礼物图片
     */
    @SerializedName("image")
    public String image;

    /**
     * 礼物动画压缩包。
     */
    @SerializedName("special_zip")
    public String specialZip;

    /**
     * 动画压缩包，的MD5 ID。
     */
    @SerializedName("special_zip_md5")
    public String specialZipMd5;

    /**
     * 礼物帧数。
     */
    @SerializedName("frame_num")
    public String frameNum;

    /**
     * 帧动画压缩包。
     */
    @SerializedName("frame_zip")
    public String frameZip;

    /**
     * 帧动画压缩包，的MD5 ID。
     */
    @SerializedName("frame_zip_md5")
    public String frameZipMd5;

    /**
     * 附加礼物对象
     */
    @SerializedName("reward")
    public GiftReward reward;

    /**
     * 打断连击
     */
    @SerializedName("breakCombo")
    public boolean breakCombo;
    /**
     * 送礼数量
     */
    @SerializedName("giftCount")
    public int giftCount;

    /**
     * 多倍的数量。
     */
    @SerializedName("multi_amount")
    public int multiAmount;

    /**
     * 动画类型
     */
    @SerializedName("animType")
    public String animType;

    /**
     * forward is kept as a raw string, and GiftSender reads the same key; nothing here fixes its
     * format.
     */
    @SerializedName("forward")
    public String forward;

    /**
     * 守护信息
     */
    @SerializedName("guardian")
    public ChatShellInfo guardian;

    /**
     * 起始连击数
     */
    @SerializedName("startCombo")
    public int startCombo;

}
