/*
 * Shows a centered tip line for a TipsTextMsg attachment, falling back to a string resource when
 * the attachment carries no text. The text is turned into a spannable by RichTextBuilder and made
 * link-clickable. Tips flagged as local reports also make the label call report() on the hosting
 * one-to-one chat screen.
 */
package app.chat.message.holder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.chat.peita.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsTextMsg;

import link.router.RichTextBuilder;

public class NotificationViewHolder extends MsgViewHolderBase {
    public TextView contentText;

    public NotificationViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        contentText = (TextView) view.findViewById(R.id.message_item_notification_label);
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public void bindContentView() {
        String content = context.getString(R.string.unknown_tips_msg);
        final TipsTextMsg attachment = (TipsTextMsg) message.getAttachment();
        if (!TextUtils.isEmpty(attachment.msg)) {
            content = attachment.msg;
        }

        // Holders are reused across rows, so the non-report branch clears the listener; otherwise
        // a report tap set for an earlier message would stay on this one.
        if(attachment.isLocalReport){
            contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a P2PMessageActivity host has report(); in any other screen the tap
                    // does nothing.
                    if (context instanceof P2PMessageActivity) {
                        ((P2PMessageActivity) context).report();
                    }
                }
            });
        }else {
            contentText.setOnClickListener(null);
        }
        contentText.setText(RichTextBuilder.buildSpannable(NimUIKit.getContext(),content, true));
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_notification;
    }
}
