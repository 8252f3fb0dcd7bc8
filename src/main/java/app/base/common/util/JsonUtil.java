/*
 * Converts objects to and from JSON through a single Gson instance.
 */
package app.base.common.util;

import com.google.gson.Gson;

/**
 * JSON conversion with one shared Gson.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** Returns null for null or malformed JSON. */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
