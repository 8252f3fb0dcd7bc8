package app.main.core.dialog;

import android.content.Context;
import android.view.View;

import core.main.app.dialog.PromptPopup;

/**
 * A tip with a title, a text and one button, set in a chain: title(..).content(..).button(..),
 * then showAt(anchor); or the same as setTitle(..).setContent(..).setButton(..), then show(anchor).
 * The button closes the tip and calls its listener.
 */
public class TipDialog extends PromptPopup {

    public TipDialog(Context context) {
        super(context);
    }

    public TipDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public TipDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    public TipDialog button(String text, View.OnClickListener listener) {
        addButton(text, listener);
        return this;
    }

    public void showAt(View anchor) {
        show(anchor);
    }

    public TipDialog setTitle(String title) {
        return title(title);
    }

    public TipDialog setContent(String content) {
        return content(content);
    }

    public TipDialog setButton(String text, View.OnClickListener listener) {
        return button(text, listener);
    }

    @Override
    public void show(View anchor) {
        super.show(anchor);
    }
}
