/*
 * Builds the app's user agent from AppConfig and build fields, and decodes bytes as UTF-8.
 */
package app.biz.core.util;

import android.os.Build;

import java.nio.charset.Charset;

import app.config.AppConfig;

/**
 * The app's own user agent and the decoding of reply bytes.
 */
public class UserAgents {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String getUserAgent() {
        return AppConfig.packageName + "/" + AppConfig.versionName + " (Android " + Build.VERSION.RELEASE
                + "; " + AppConfig.flavor + " " + AppConfig.versionCode + ")";
    }

    public static String toUtf8(byte[] bytes) {
        // Always UTF-8, whatever the device default; malformed bytes become replacement
        // characters.
        return new String(bytes, UTF_8);
    }
}
