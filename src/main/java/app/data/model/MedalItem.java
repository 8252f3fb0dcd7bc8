/*
 * Realm-persisted medal with name, description and image strings, read from the JSON keys name,
 * desc and image.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class MedalItem extends RealmObject {

    @SerializedName("name")
    public String name;

    /**
     * Filled from the shorter key desc; renaming this field keeps the mapping because
     * SerializedName fixes the key.
     */
    @SerializedName("desc")
    public String description;

    @SerializedName("image")
    public String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
