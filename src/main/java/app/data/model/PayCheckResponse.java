/*
 * Pay check response: a string is_to_pay flag and a list of data strings.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayCheckResponse {
    @SerializedName("is_to_pay")
    public String     isToPay;
    @SerializedName("data")
    public List<String> data;
}
