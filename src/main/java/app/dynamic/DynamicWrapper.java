/*
 * Gson target for a response whose "blog" key holds a single post.
 */
package app.dynamic;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;

public class DynamicWrapper {

    @SerializedName("blog")
    public DynamicModel blog;
}
