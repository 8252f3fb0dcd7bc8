/*
 * Build-time constants, all compile-time static finals, so the compiler copies their values into
 * any class that reads them; changing one needs those readers recompiled.
 */
package app.config;

public final class AppConfig {

    /**
     * A constant false lets the compiler drop code guarded by this flag.
     */
    public static final boolean debug = false;

    public static final String packageName = "com.chat.peita";
    public static final String buildType = "release";
    public static final String flavor = "rabbit";
    public static final int versionCode = 1;
    public static final String versionName = "1.0.0";

    public static final String empty = "";
    public static final int minLevel = 20;


    public static final String appId = "YOUR_WECHAT_APP_ID";
    public static final String appSecret = "YOUR_WECHAT_APP_SECRET";
}
