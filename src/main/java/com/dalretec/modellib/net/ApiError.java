/*
 * An unchecked exception carries the server's code and message out of a failed call without throws
 * clauses; messageOf then turns any failure into one display string.
 */
package com.dalretec.modellib.net;

import java.io.IOException;

/**
 * A reply whose envelope code is not success: the server's code and message.
 */
public class ApiError extends RuntimeException {
    private final int code;
    private final String errorMsg;

    public ApiError(int code, String errorMsg) {
        super(errorMsg);
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * The text to show for a failed call: the server's message, a network notice, or the
     * exception's own message.
     */
    public static String messageOf(Throwable e) {
        // ApiError is tested before IOException, so a server failure is shown with the server's
        // own text; toString is the last resort for an exception with no message, such as a bare
        // NullPointerException.
        if (e instanceof ApiError) {
            return ((ApiError) e).getErrorMsg();
        }
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
