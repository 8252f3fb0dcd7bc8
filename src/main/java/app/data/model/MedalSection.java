/*
 * Realm-persisted medal group: Gson fills the title, subtitle, total and lighten strings plus a
 * list of MedalItem objects from the medallist key, and Realm stores that list as links to
 * MedalItem rows.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class MedalSection extends RealmObject {

    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    /**
     * Kept as text, as is lighten, so any numeric use must parse them first.
     */
    @SerializedName("total")
    public String total;

    @SerializedName("lighten")
    public String lighten;

    /**
     * Not initialised here, so it stays null when the JSON lacks medallist.
     */
    @SerializedName("medallist")
    public RealmList<MedalItem> medallists;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getLighten() {
        return lighten;
    }

    public void setLighten(String lighten) {
        this.lighten = lighten;
    }

    public RealmList<MedalItem> getMedallists() {
        return medallists;
    }

    public void setMedallists(RealmList<MedalItem> medallists) {
        this.medallists = medallists;
    }

}
