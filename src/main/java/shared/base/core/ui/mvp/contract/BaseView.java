/*
 * Callback contract through which a presenter asks its view to show a tip message.
 */
package shared.base.core.ui.mvp.contract;

/**
 * A presenter-driven view that can show a message, as text or a string resource.
 */
public interface BaseView {
    void onTipMsg(String msg);

    void onTipMsg(int msgId);
}
