/*
 * Describes a banner with an image, a link URL and a show flag, parsed by Gson.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class BannerItem {

    @SerializedName("image")
    public String image;
    @SerializedName("url")
    public String url;

    /**
     * 用来标识这个banner是否显示
     */
    @SerializedName("is_show")
    public String isShow;

    public String getImage() {
        return image;
    }

    /**
     * Returns the raw string flag from the server; nothing in this class turns it into a boolean.
     */
    public String getIsShow() {
        return isShow;
    }

    public String getUrl() {
        return url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
