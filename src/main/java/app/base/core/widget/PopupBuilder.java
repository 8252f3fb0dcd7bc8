/*
 * Wraps a PopupWindow that the Builder configures once, and dims the host Activity's window while
 * the popup shows. showAtLocation() lowers the window alpha to the chosen dim. The dismiss
 * listener installed in the constructor restores it to 1 whatever closed the popup, then calls the
 * caller's own listener. The context must be an Activity for any dimming to happen.
 */
package app.base.core.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a content view, made with a Builder:
 * new PopupBuilder.Builder(context).setContentView(view).setSize(w, h).build(), then
 * showAtLocation(...) and dismiss(). A background dim below 1 darkens the Activity's window while
 * the popup shows.
 */
public class PopupBuilder {
    public Context context;
    public PopupWindow popupWindow;
    public float bgDarkAlpha = 1f;

    protected PopupBuilder(Builder params) {
        context = params.context;
        bgDarkAlpha = params.bgDarkAlpha;
        // An unset size of 0 means WRAP_CONTENT, so a width of exactly zero pixels cannot be
        // requested.
        int width = params.width != 0 ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = params.height != 0 ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(params.contentView, width, height, params.focusable);
        popupWindow.setOutsideTouchable(params.outsideTouchable);
        // PopupWindow on older platforms needs a background drawable to react to outside touches;
        // a transparent one adds no visible colour.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final PopupWindow.OnDismissListener dismissListener = params.onDismissListener;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for every dismissal, including outside touches and Back, so the dim is
                // undone before the caller's listener hears of it.
                setWindowAlpha(1f);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    /** Measures the content so its size is known before it shows. */
    public void prepare() {
        View content = popupWindow.getContentView();
        if (content != null) {
            // UNSPECIFIED lets the content take its natural size, which getMeasuredWidth/Height
            // then return, for example to compute x and y for showAtLocation.
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(bgDarkAlpha);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        // Guarded so a second call on a closed popup does nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void setWindowAlpha(float alpha) {
        // With a dim of 1 or more, or a non-Activity context, the alpha is never touched, neither
        // on show nor on dismiss. For example, a dim of 0.5 sets the window alpha to 0.5 on show
        // and back to 1 on dismiss.
        if (bgDarkAlpha >= 1f || !(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    public static class Builder {
        Context context;
        View contentView;
        int width;
        int height;
        boolean focusable;
        boolean outsideTouchable;
        float bgDarkAlpha = 1f;
        PopupWindow.OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View view) {
            contentView = view;
            return this;
        }

        /** Size in pixels, or a ViewGroup.LayoutParams constant. */
        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        /** Alpha of the Activity's window while the popup shows (1 = no dimming). */
        public Builder setBackgroundDim(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public PopupBuilder build() {
            return new PopupBuilder(this);
        }
    }
}
