/*
 * Server menu response: a list of groups, each group a list of ActivityEntry.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuResponse {
    /**
     * Starts as an empty list, so a response without the "menu" key leaves it empty rather than
     * null.
     */
    @SerializedName("menu")
    public List<List<ActivityEntry>> menu = new ArrayList<>();
}
