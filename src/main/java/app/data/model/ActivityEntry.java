/*
 * Realm-persisted entry whose eight string fields are filled by Gson from JSON keys such as icon,
 * label, img_src and btn, and read back through plain getters and setters. There is no primary
 * key, so Realm cannot match two entries by id: each copy into Realm adds a row even when id
 * repeats.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ActivityEntry extends RealmObject {

    @SerializedName("icon")
    public String icon;

    @SerializedName("label")
    public String label;

    @SerializedName("id")
    public String id;

    @SerializedName("target")
    public String target;

    /**
     * Filled from the snake_case key img_src; imgLink below likewise comes from img_link.
     */
    @SerializedName("img_src")
    public String imgSrc;

    @SerializedName("img_link")
    public String imgLink;

    @SerializedName("tag")
    public String tag;

    @SerializedName("btn")
    public String btn;

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getImgLink() {
        return imgLink;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This accessor pair exposes btn as button, but Gson still reads and writes the key btn, not
     * button.
     */
    public String getButton() {
        return btn;
    }

    public void setButton(String btn) {
        this.btn = btn;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
