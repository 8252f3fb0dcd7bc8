/*
 * Gson target holding one integer from the "number" key; it reads 0 if the key is absent.
 */
package app.dynamic;

import com.google.gson.annotations.SerializedName;

public class NumberResponse {

    @SerializedName("number")
    public int number;
}
