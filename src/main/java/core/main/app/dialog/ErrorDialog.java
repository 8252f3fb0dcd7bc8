/*
 * Fills the shared prompt layout from a PromptInfo and shows it centred over the anchor. Each
 * server button becomes a popup button; its click first closes the popup and then routes the
 * button's tag through UrlRouter.
 */
package core.main.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalretec.modellib.data.model.ButtonInfo;

import app.data.model.PromptInfo;
import link.router.UrlRouter;

/**
 * Shows a notice from the server (PromptInfo): its title, its text and its buttons; a button
 * with a tag opens that link. Without buttons it gets one that just closes it.
 */
public class ErrorDialog extends PromptPopup {

    public ErrorDialog(Context context) {
        super(context);
    }

    public void showAt(View anchor, PromptInfo info) {
        titleView.setText(info.title);
        contentView.setText(info.describe);
        // A null or empty button list gets a single OK button with no listener, so the popup can
        // still be closed.
        if (info.button == null || info.button.isEmpty()) {
            addButton(context.getString(android.R.string.ok), null);
        } else {
            for (final ButtonInfo button : info.button) {
                addButton(button.text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A button with an empty tag only closes the popup. context must be an
                        // Activity here, because it is cast for UrlRouter.
                        if (!TextUtils.isEmpty(button.tag)) {
                            UrlRouter.handleUrl((Activity) context, button.tag);
                        }
                    }
                });
            }
        }
        // All buttons are added before show, so the row is complete when the popup is built.
        show(anchor);
    }
}
