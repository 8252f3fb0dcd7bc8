/*
 * Built by create or the constructor. execute reads the query parameters and sends a text
 * ACTION_SEND Intent through a chooser titled with R.string.router_share.
 */
package com.chat.peita.tag.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.chat.peita.R;
import link.router.action.ChatAction;

/**
 * mimilive://share?title=T&content=C&url=U: shares C and U as text (subject T) through the system
 * chooser.
 */
public class ShareAction extends ChatAction {

    public ShareAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static ShareAction create(Activity activity, Uri uri) {
        return new ShareAction(activity, uri);
    }

    @Override
    public void execute() {
        String url = query("url");
        // An empty url leaves the content alone; otherwise the url is appended after a space, e.g.
        // content "Hi" and url "u" give "Hi u".
        String text = TextUtils.isEmpty(url) ? query("content") : query("content") + " " + url;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, query("title")).putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.router_share)));
    }
}
