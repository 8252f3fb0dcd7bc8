// Stand-in for the NetEase UI kit's com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText.
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Shows a message as plain text in a bubble: its content.
 */
public class MsgViewHolderText extends MsgViewHolderBase {
    protected TextView bodyTextView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        // Always 0 in this stub, which builds its TextView in code in inflateContentView; the
        // kit's text holder returns the id of its own text message layout to inflate.
        return 0;
    }

    @Override
    protected void inflateContentView() {
        if (bodyTextView == null) {
            bodyTextView = new TextView(context);
            bodyTextView.setTextColor(Color.BLACK);
            contentContainer.addView(bodyTextView);
        }
    }

    @Override
    protected void bindContentView() {
        bodyTextView.setText(getDisplayText());
        bodyTextView.setOnLongClickListener(longClickListener);
    }

    protected String getDisplayText() {
        return message.getContent();
    }
}
