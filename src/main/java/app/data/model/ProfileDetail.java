/*
 * Profile detail response: status, explain target, hint texts, popup content, recommended users
 * and gift statistics.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileDetail {
    @SerializedName("status")
    public String status;

    /**
     * Target for the explanation link, stored as a raw string.
     */
    @SerializedName("right_explain_target")
    public String rightExplainTarget;

    @SerializedName("extend_info")
    public ProfileHint extendInfo;

    @SerializedName("popup_content")
    public PopupInfo popupContent;

    @SerializedName("recommend_list")
    public List<RecommendUser> recommendList;

    @SerializedName("statistics")
    public GiftStatistics statistics;
}
