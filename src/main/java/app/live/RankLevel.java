/*
 * Rank level that LiveMicUser uses for both "tuhao" and "charm": level, name, large and small
 * icons and a value, all kept as strings.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

/**
 * 排名等级
 */

public class RankLevel {

    /**
     * 等级
     */
    @SerializedName("level")
    public String level;


    /**
     * 等级名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 等级，大图标
     */
    @SerializedName("icon")
    public String icon;

    /**
     * 等级，小图标
     */
    @SerializedName("icon_s")
    public String iconSmall;

    /**
     * value is text as well, so it must be parsed before any numeric comparison.
     */
    @SerializedName("value")
    public String value;

}
