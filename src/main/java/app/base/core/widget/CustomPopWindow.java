package app.base.core.widget;

import android.content.Context;

/**
 * PopupBuilder under the name the call pop-ups import; its Builder returns a CustomPopWindow.
 */
public class CustomPopWindow extends PopupBuilder {

    protected CustomPopWindow(Params<?, ?> params) {
        super(params);
    }

    public static class Builder extends Params<Builder, CustomPopWindow> {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public CustomPopWindow build() {
            return new CustomPopWindow(this);
        }
    }
}
