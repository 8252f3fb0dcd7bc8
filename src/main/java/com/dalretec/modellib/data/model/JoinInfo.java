/*
 * The nested Guardian, Intimacy and Gift types are all Serializable too, as Java serialization of
 * the whole object requires.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.gift.Gift;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of the call requests of VideoApi (join, joinaudio, session, cdr_verify), passed to the
 * call screen as the "KEY_JOIN_INFO" extra: the price per minute in gold, the guard relation, the
 * income text (HTML) and intimacy shown on the preview, the waiting tips (the screens insert their
 * own first), the preview video and the wished gifts.
 */
public class JoinInfo implements Serializable {

    /**
     * Whole gold per minute; e.g. 20 means a 3-minute call costs 60.
     */
    @SerializedName("price")
    public int price;

    @SerializedName("guardian")
    public Guardian guardian;

    @SerializedName("income_tips")
    public String incomeTips;

    @SerializedName("intimacy_info")
    public Intimacy intimacyInfo;

    @SerializedName("tips")
    public List<String> tips;

    @SerializedName("video_url")
    public String videoUrl;

    /**
     * Null when the reply has no "gifts" key, as Gson leaves absent fields unset.
     */
    @SerializedName("gifts")
    public List<Gift> gifts;

    /**
     * The intimacy between the two parties, shown as text on the guard preview.
     */
    public static class Intimacy implements Serializable {

        /**
         * Kept as text, so it is shown just as sent.
         */
        @SerializedName("value")
        public String value;
    }
}
