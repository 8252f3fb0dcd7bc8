/*
 * A thin fluent wrapper over PromptPopup. Each setter writes to the popup's own title or content
 * view, or adds a button, and returns the dialog so calls can be chained. show passes the anchor
 * straight to PromptPopup.
 */
package app.main.core.dialog;

import android.content.Context;
import android.view.View;

import core.main.app.dialog.PromptPopup;

/**
 * A tip with a title, a text and one button, set in a chain: setTitle(..).setContent(..)
 * .setButton(..), then show(anchor). The button closes the tip and calls its listener.
 */
public class TipDialog extends PromptPopup {

    public TipDialog(Context context) {
        super(context);
    }

    public TipDialog setTitle(String title) {
        // titleView and contentView belong to PromptPopup.
        titleView.setText(title);
        return this;
    }

    public TipDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public TipDialog setButton(String text, View.OnClickListener listener) {
        // Every call adds another button rather than replacing the last one.
        addButton(text, listener);
        return this;
    }

    @Override
    public void show(View anchor) {
        // Only delegates to PromptPopup.show.
        super.show(anchor);
    }
}
