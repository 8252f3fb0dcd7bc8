/*
 * Adds nothing to ErrorDialog: the title, text and link buttons all come from the PromptInfo
 * passed to showAt.
 */
package core.main.app.dialog;

import android.content.Context;

/**
 * The server's notice that asks for real-name verification; its buttons lead there (their tags).
 */
public class RealVerifyDialog extends ErrorDialog {

    public RealVerifyDialog(Context context) {
        super(context);
    }
}
