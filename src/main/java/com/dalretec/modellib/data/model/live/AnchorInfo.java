/*
 * One string field; getIconUrl returns it unchanged, so callers get the icon address as the server
 * sent it.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

/**
 * An anchor's "xingguang" level object; callers show its icon.
 */
public class AnchorInfo {

    @SerializedName("icon")
    public String icon;

    public String getIconUrl() {
        return icon;
    }
}
