/*
 * Gson fills both fields and the getters return them unchanged; dicePoint is 0, an int's default,
 * when the key is absent.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

/**
 * The "datas" payload of a command message: a dice result and the text style.
 */
public class ComMsgExtData {

    @SerializedName("dice_point")
    public int dicePoint;

    @SerializedName("style_type")
    public String styleType;

    public int getDicePoint() {
        return dicePoint;
    }

    public String getStyleType() {
        return styleType;
    }
}
