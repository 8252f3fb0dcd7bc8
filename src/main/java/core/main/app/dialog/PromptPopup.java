/*
 * Inflates the prompt layout once per instance. Subclasses fill its title and text, append buttons
 * with addButton, then call show, which wraps the view in a PopupBuilder popup centred over the
 * anchor. Every button dismisses the popup before running its own listener, and dismiss acts on
 * whichever popup show built last.
 */
package core.main.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.peita.R;

import app.base.core.widget.PopupBuilder;
import base.utils.ScreenUtils;

/**
 * A popup in the middle of the screen with a title, a text and a row of buttons; every button
 * closes it. The base of the app's prompt dialogs.
 */
public class PromptPopup {
    protected final Context context;
    protected final View view;
    protected final TextView titleView;
    protected final TextView contentView;
    protected final LinearLayout buttonLayout;
    /**
     * Null until show runs, so dismiss does nothing before then.
     */
    private PopupBuilder popup;

    public PromptPopup(Context context) {
        this.context = context;
        // Inflated without a parent; the popup built in show becomes its container.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_prompt, null, false);
        titleView = view.findViewById(R.id.tv_prompt_title);
        contentView = view.findViewById(R.id.tv_prompt_content);
        buttonLayout = view.findViewById(R.id.ll_prompt_buttons);
    }

    /** Adds a button that closes the popup, then calls listener (may be null). */
    protected TextView addButton(String text, final View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        // 10 dp of padding at the top and bottom. The width comes from the weighted layout params.
        button.setPadding(0, ScreenUtils.dp2px(context, 10), 0, ScreenUtils.dp2px(context, 10));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means a listener that opens another screen or popup runs with
                // this one already closed.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        // Width 0 with weight 1 splits the row evenly, so three buttons each take a third.
        buttonLayout.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    /** Shows the popup over anchor's window, dimming the screen behind it. */
    protected void show(View anchor) {
        // The width is the screen width less 60 dp, which leaves 30 dp on each side once centred;
        // the height follows the content. Calling show again builds a new popup around the same
        // view.
        popup = new PopupBuilder.Builder(context)
                .setFocusable(true)
                .setBackgroundDim(0.5f)
                .setContentView(view)
                .setSize(ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 60), ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        popup.prepare();
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
