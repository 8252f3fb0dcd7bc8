/*
 * Two lists of ItemBrief parsed by Gson: recent entries and history entries.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentHistory {

    @SerializedName("recent")
    public List<ItemBrief> recent;

    @SerializedName("history")
    public List<ItemBrief> history;

}
