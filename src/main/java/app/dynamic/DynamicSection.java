/*
 * Realm-stored section of posts with a title, subtitle and total from JSON; the posts from the
 * "list" key sit in items, which getDynamics returns.
 */
package app.dynamic;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import io.realm.RealmList;
import io.realm.RealmObject;

public class DynamicSection extends RealmObject {

    /**
     * 显示标题
     */
    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "subtitle")
    public String subtitle;

    /**
     * 总数量
     */
    @SerializedName(value = "total")
    public String total;

    /**
     * 具体动态
     */
    @SerializedName(value = "list")
    public RealmList<DynamicModel> items;

    public RealmList<DynamicModel> getDynamics() {
        return items;
    }
}
