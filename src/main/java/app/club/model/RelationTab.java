/*
 * Tab descriptor pairing a numeric relation type with its title; RelationType holds the type codes
 * 1 to 3 and Chinese labels for the follow and fans tabs.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;

public class RelationTab {
    @SerializedName("type")
    public int type;
    @SerializedName("title")
    public String title;

    public RelationTab(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public interface RelationType {
        int FOLLOW = 1;
        int FANS = 2;
        int ALL = 3;

        String FOLLOW_LABEL = "关注";
        String FANS_LABEL = "粉丝";
    }
}
