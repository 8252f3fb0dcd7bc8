// Stand-in for the NetEase UI kit's com.netease.nim.uikit.business.session.emoji.EmojiManager.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.netease.nim.uikit.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The emoji table: each code such as "[微笑]" with its picture.
 */
public class EmojiManager {
    private static final Map<String, Integer> EMOJIS = new LinkedHashMap<>();
    private static final Pattern PATTERN;

    static {
        // A fixed table of six codes; the kit loads its larger table from an XML file in its
        // assets.
        EMOJIS.put("[微笑]", R.drawable.emoji_smile);
        EMOJIS.put("[大笑]", R.drawable.emoji_laugh);
        EMOJIS.put("[害羞]", R.drawable.emoji_shy);
        EMOJIS.put("[生气]", R.drawable.emoji_angry);
        EMOJIS.put("[流泪]", R.drawable.emoji_cry);
        EMOJIS.put("[爱心]", R.drawable.emoji_heart);
        StringBuilder codes = new StringBuilder();
        for (String code : EMOJIS.keySet()) {
            codes.append(codes.length() == 0 ? "" : "|").append(Pattern.quote(code));
        }
        PATTERN = Pattern.compile(codes.toString());
    }

    /** Matches any code of the table. */
    public static Pattern getPattern() {
        return PATTERN;
    }

    /** A new drawable of the code's picture, or null for a code that is not in the table. */
    public static Drawable getDrawable(Context context, String code) {
        Integer res = EMOJIS.get(code);
        return res == null ? null : ContextCompat.getDrawable(context, res);
    }
}
