/*
 * Gson model for a club level: the level value, its icon, display text and grade, all as strings.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;

public class LevelInfo {
    @SerializedName("level")
    public String level;
    @SerializedName("level_icon")
    public String levelIcon;
    @SerializedName("level_text")
    public String levelText;
    @SerializedName("grade")
    public String grade;
}
