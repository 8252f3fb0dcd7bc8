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

    protected PopupBuilder(Params<?, ?> params) {
        context = params.context;
        bgDarkAlpha = params.bgDarkAlpha;
        int width = params.width != 0 ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = params.height != 0 ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(params.contentView, width, height, params.focusable);
        popupWindow.setOutsideTouchable(params.outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final PopupWindow.OnDismissListener dismissListener = params.onDismissListener;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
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
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(bgDarkAlpha);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void setWindowAlpha(float alpha) {
        if (bgDarkAlpha >= 1f || !(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    /**
     * The settings shared by PopupBuilder.Builder and CustomPopWindow.Builder; B is the builder
     * type the setters return, P the popup type build() returns.
     */
    public abstract static class Params<B extends Params<B, P>, P extends PopupBuilder> {
        Context context;
        View contentView;
        int width;
        int height;
        boolean focusable;
        boolean outsideTouchable;
        float bgDarkAlpha = 1f;
        PopupWindow.OnDismissListener onDismissListener;

        protected Params(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setContentView(View view) {
            contentView = view;
            return self();
        }

        /** Size in pixels, or a ViewGroup.LayoutParams constant. */
        public B setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return self();
        }

        public B setFocusable(boolean focusable) {
            this.focusable = focusable;
            return self();
        }

        public B setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return self();
        }

        /** Alpha of the Activity's window while the popup shows (1 = no dimming). */
        public B setBackgroundDim(float alpha) {
            this.bgDarkAlpha = alpha;
            return self();
        }

        public B setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return self();
        }

        public abstract P build();
    }

    public static class Builder extends Params<Builder, PopupBuilder> {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public PopupBuilder build() {
            return new PopupBuilder(this);
        }
    }
}
