/*
 * Live home page configuration from Gson: banner entries, two user lists from "searchTop" and
 * "search", and one popup ad from "float_ad"; missing lists stay null.
 */
package app.live;

import com.google.gson.annotations.SerializedName;
import app.data.model.ContentBanner;
import app.data.model.PopupAd;
import app.data.model.UserInfo3;

import java.util.List;

public class LiveHomeConfig {

    /**
     * banner
     */
    @SerializedName("banner")
    public List<ContentBanner> banner;

    /**
     * 搜索
     */
    @SerializedName("searchTop")
    public List<UserInfo3> searchTop;

    /**
     * 搜索
     */
    @SerializedName("search")
    public List<UserInfo3> search;

    /**
     * 飘窗
     */
    @SerializedName("float_ad")
    public PopupAd floatAd;


}
