/*
 * Gson wrapper that unpacks the JSON data array into a FullLanguge list.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.FullLanguge;

import java.util.List;

public class LanguageList {

    @SerializedName("data")
    public List<FullLanguge> languages;
}
