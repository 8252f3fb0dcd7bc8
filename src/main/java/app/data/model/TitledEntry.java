/*
 * Gson holder of an id, read into itemId, and a title that getTitle returns for TitleProvider.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class TitledEntry implements TitleProvider {
    @SerializedName("id")
    public String itemId;
    @SerializedName("title")
    public String title;

    @Override
    public String getTitle() {
        return title;
    }

}
