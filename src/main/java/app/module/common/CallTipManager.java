/*
 * Shows call tips as a toast through one shared instance.
 */
package app.module.common;

import app.base.common.util.ToastUtils;

/**
 * Tells the user why something in a call did not go through (e.g. too little gold), as a toast.
 */
public class CallTipManager {
    /**
     * Created eagerly and returned by getInstance.
     */
    private static final CallTipManager INSTANCE = new CallTipManager();

    public static CallTipManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows msg; type is what was tried (e.g. "sendgift", null for the call itself), scene where
     * (e.g. "call").
     */
    public void showTip(String msg, String type, String scene) {
        ToastUtils.show(msg);
    }
}
