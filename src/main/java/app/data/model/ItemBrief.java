/*
 * Short item with an id, title and subtitle; subTitle is read from the JSON key "name".
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class ItemBrief {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("name")
    public String subTitle;

    // 显示顺序
    public int order;
}
