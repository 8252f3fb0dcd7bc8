/*
 * One filter choice that Gson fills from JSON keys name, imgRes and selected into differently
 * named fields.
 */
package app.filter;

import com.google.gson.annotations.SerializedName;
import com.dalretec.record.gpufilter.helper.MagicFilterType;

public class FilterItem {

    @SerializedName("name")
    public MagicFilterType filterType;
    @SerializedName("imgRes")
    public int imageRes;
    @SerializedName("selected")
    public boolean selected;
}
