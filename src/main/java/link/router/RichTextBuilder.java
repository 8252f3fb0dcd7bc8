/*
 * Turns text with <tag ...>label</tag> markup into a SpannableString: each tag is replaced by its
 * label, known emoji codes become centered image spans, and when clickAble is set each label gets
 * a TagSpan that routes its url through UrlRouter. parseTag pulls the url and label out of one
 * tag, and createLinkSpan builds a single link from plain text without markup.
 */
package link.router;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.netease.nim.uikit.business.session.emoji.EmojiManager;
import com.netease.nim.uikit.business.session.emoji.ImageSpanAlignCenter;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextBuilder {
    /**
     * Non-greedy, so two tags on one line match separately; without DOTALL a tag cannot span a
     * line break.
     */
    public static Pattern TAG_PATTERN = Pattern.compile("<tag.*?>.*?</tag>");

    public static SpannableString buildSpannable(Context context, String s, boolean clickAble) {
        // Links default to Color.BLUE.
        return buildSpannableWithColor(context, s, clickAble, Color.BLUE);
    }

    public static SpannableString buildSpannableWithColor(Context context, String s, boolean clickAble, int color) {
        ArrayList<TagSpan> tagSpans = new ArrayList<>();
        if (TextUtils.isEmpty(s)) {
            s = "";
        }
        Matcher matcher = TAG_PATTERN.matcher(s);
        // The string is rebuilt on each replacement, so the matcher is recreated over the new
        // text. Example: Hi <tag url="a">Bob</tag>! becomes Hi Bob! with a span over 3..6.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String group = s.substring(start, end);
            TagSpan tagSpan = parseTag(group, color);
            s = s.substring(0, start) + tagSpan.getText() + s.substring(end);
            tagSpan.setRange(start, start + tagSpan.getText().length());
            tagSpans.add(tagSpan);
            matcher = TAG_PATTERN.matcher(s);
        }
        SpannableString spannableString = new SpannableString(s);
        // Emoji are searched in the text after tags are stripped, so their offsets match the final
        // string; codes without a drawable stay as text.
        Matcher em = EmojiManager.getPattern().matcher(s);
        while (em.find()) {
            int start = em.start();
            int end = em.end();
            String group = s.substring(start, end);
            Drawable drawable = loadEmojiDrawable(context, group, 0.45f);
            if (drawable != null) {
                ImageSpanAlignCenter imageSpan = new ImageSpanAlignCenter(drawable);
                spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // When clickAble is false the tags are still stripped, leaving plain labels.
        if (clickAble) {
            for (TagSpan tagSpan : tagSpans) {
                spannableString.setSpan(tagSpan, tagSpan.start, tagSpan.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public static TagSpan parseTag(String tag, int color) {
        String url = null;
        if (tag.toLowerCase().contains("url")) {
            int quot1 = tag.indexOf("\"");
            int quot2 = tag.indexOf("\"", quot1 + 1);
            if (quot2 > quot1) {
                url = tag.substring(quot1 + 1, quot2);
            }
        }
        String text = null;
        {
            // The label is the text between the first '>' and the next '<'.
            int firstMarkEnd = tag.indexOf(">");
            int tagMark = tag.indexOf("<", firstMarkEnd);
            if (tagMark > firstMarkEnd) {
                text = tag.substring(firstMarkEnd + 1, tagMark);
            }
        }
        return new TagSpan(text, url, color);
    }

    public static class TagSpan extends ClickableSpan {
        public String text;
        public String url;
        public int start;
        public int end;
        /**
         * Blue unless the three-argument constructor sets another color.
         */
        public int color = Color.BLUE;

        public TagSpan(String text, String url) {
            this.text = text;
            this.url = url;
        }

        public TagSpan(String text, String url, int color) {
            this.text = text;
            this.url = url;
            this.color = color;
        }

        @Override
        public void onClick(View widget) {
            try {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // The widget's context must be an Activity; a failing cast or route is caught and
                // printed.
                UrlRouter.handleUrl((Activity) widget.getContext(), url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Unlike the tips label, the underline set by super is kept; only the color is
            // replaced.
            super.updateDrawState(ds);
            try {
                ds.setColor(color);
            } catch (Exception e) {
                ds.setColor(Color.BLUE);
            }
        }

        public String getText() {
            return text;
        }

        public void setRange(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public static Drawable loadEmojiDrawable(Context context, String text, float scale) {
        Drawable drawable = EmojiManager.getDrawable(context, text);
        if (drawable != null) {
            // Scales the bounds by the factor, e.g. 0.45 turns a 64 px drawable into 28 px;
            // unknown text returns null.
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale), (int) (drawable.getIntrinsicHeight() * scale));
            return drawable;
        }
        return drawable;
    }

    public static SpannableString createLinkSpan(String title, int color, String url) {
        // Empty or null titles give null, so callers must check before appending.
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        SpannableString s = new SpannableString(title);
        s.setSpan(new TagSpan(title, url, color), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
