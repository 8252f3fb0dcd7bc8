/*
 * Displays a RichTextMsg attachment as a bubble of rich text. Each bind first styles the TextView
 * as a left or right bubble depending on message direction. It then wires a tap to the base
 * class's item click and a long press to its long-click listener. Finally it renders the text
 * through RichTextBuilder with link movement, so clickable spans respond.
 */
package app.chat.message.holder;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.chat.peita.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.rabbit.custommsg.msg.RichTextMsg;

import base.utils.ScreenUtils;
import link.router.RichTextBuilder;

public class TextMessageViewHolder2 extends MsgViewHolderBase {
    public TextView messageText;

    public TextMessageViewHolder2(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        messageText = (TextView) findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    public void bindContentView() {
        // Bubble styling runs on every bind because a recycled holder may have shown a message
        // from the other side.
        layoutDirection();
        messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });

        RichTextMsg richTextMsg = (RichTextMsg) message.getAttachment();
        String msg = richTextMsg.msg;
        messageText.setText(RichTextBuilder.buildSpannable(NimUIKit.getContext(), msg, true));

        messageText.setMovementMethod(LinkMovementMethod.getInstance());

        messageText.setOnLongClickListener(longClickListener);
    }

    /**
     * Received messages get the left background with 15dp start and 10dp end padding; sent ones
     * get the right background with the padding mirrored. Text is always black.
     */
    private void layoutDirection() {
        if (isReceivedMessage()) {
            messageText.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            messageText.setPadding(ScreenUtils.dp2px(15), ScreenUtils.dp2px(8), ScreenUtils.dp2px(10), ScreenUtils.dp2px(8));
        } else {
            messageText.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            messageText.setPadding(ScreenUtils.dp2px(10), ScreenUtils.dp2px(8), ScreenUtils.dp2px(15), ScreenUtils.dp2px(8));
        }
        messageText.setTextColor(Color.BLACK);
    }

    @Override
    public int getContentResId() {
        return com.chat.peita.R.layout.nim_message_item_text;
    }

    /**
     * The bubble drawable is set on the TextView itself, so the base class is given 0 for both
     * sides.
     */
    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }
}
