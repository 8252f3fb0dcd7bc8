/*
 * Gson wrapper for a fee rate reply, where data holds one integer fee_rate.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class FeeRateResponse {
    @SerializedName("data")
    public FeeRateData data;

    public class FeeRateData {
        @SerializedName("fee_rate")
        public int feeRate;
    }
}
