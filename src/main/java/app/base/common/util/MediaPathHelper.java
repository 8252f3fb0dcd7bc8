/*
 * Maps a remote media URL to its file in the media cache folder when that file exists and is
 * non-empty, and falls back to the URL otherwise.
 */
package app.base.common.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Where a media URL can be played from: its copy in the app's media cache when one exists
 * (file name = MD5 of the URL), otherwise the URL itself.
 */
public class MediaPathHelper {
    private static final MediaPathHelper INSTANCE = new MediaPathHelper();

    public static MediaPathHelper getInstance() {
        return INSTANCE;
    }

    /** The cached copy of url, or url when there is none. */
    public String getCachedPath(Context context, String url) {
        // Local paths and anything not starting with "http" are returned unchanged.
        if (context == null || TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return url;
        }
        File file = new File(new File(context.getCacheDir(), "media"), md5(url));
        // A zero-length file counts as no copy.
        return file.isFile() && file.length() > 0 ? file.getAbsolutePath() : url;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // %032x keeps leading zeros, so a digest starting with a zero byte still gives a
            // 32-digit name. The hashCode fallback gives a decimal name instead.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
