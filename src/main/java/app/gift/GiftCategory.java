/*
 * Named group of gifts, parsed by Gson from the "category_name" and "gift_list" keys.
 */
package app.gift;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.gift.Gift;

import java.util.List;

/**
 * 表示礼物种类
 */

public class GiftCategory {

    @SerializedName("category_name")
    public String categoryName;

    @SerializedName("gift_list")
    public List<Gift> giftList;

}
