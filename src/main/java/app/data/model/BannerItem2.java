/*
 * Plain Gson model of one banner entry: id, URL, status string and an integer order.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class BannerItem2 {

    @SerializedName("id")
    public String id;

    @SerializedName("url")
    public String url;

    @SerializedName("status")
    public String status;

    @SerializedName("order")
    public int order;
}
