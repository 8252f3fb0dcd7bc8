/*
 * Gson model of the app server's reply wrapper, generic over the type of data.
 */
package app.common.core.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * The app server's reply envelope: code 0 is success and data holds the result; any other code
 * is a failure whose text is in message.
 */
public class ApiResponse<T> {
    public static final int CODE_OK = 0;

    /**
     * A reply without a code field keeps 0 and counts as success.
     */
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public T data;

    public boolean isSuccess() {
        return code == CODE_OK;
    }
}
