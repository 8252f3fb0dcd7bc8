/*
 * Renders a tips message as a label built from a list of text pieces, each a clickable span in its
 * own color that hands its url to UrlRouter.
 */
package app.chat.message.holder;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chat.peita.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsUrlTextMsg;
import com.dalretec.modellib.data.model.ChatRoomUrlMsg;

import java.util.List;

import link.router.UrlRouter;

/**
 * 提示消息
 */
public class NotificationViewHolder2 extends MsgViewHolderBase {

    public TextView labelView;
    public NotificationViewHolder2(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_notification;
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public void inflateContentView() {
        labelView = (TextView) view.findViewById(R.id.message_item_notification_label);
    }

    @Override
    public void bindContentView() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The attachment must be a TipsUrlTextMsg; any other type makes the cast throw
        // ClassCastException.
        TipsUrlTextMsg textMsg = (TipsUrlTextMsg) message.getAttachment();
        List<ChatRoomUrlMsg> tip = textMsg.tip;
        // Pieces are appended in list order, each with its own color and url. A null or empty list
        // clears the label.
        if (tip != null && tip.size() > 0) {
            for (ChatRoomUrlMsg item : tip) {
                SpannableString spannableString = new SpannableString(item.text);
                // The span covers the whole piece, so a piece "Join" with a color and a url
                // becomes four characters drawn in that color that route to that url.
                spannableString.setSpan(makeLinkSpan(item.color, item.url), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableString);
            }
            labelView.setText(spannableStringBuilder);
            // LinkMovementMethod lets the TextView pass taps to the ClickableSpans; without it the
            // pieces show but do not react.
            labelView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            labelView.setText(null);
        }
    }

    @NonNull
    private ClickableSpan makeLinkSpan(final String textColor, final String url) {
        return new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // Pieces with no url are only colored text and do nothing on tap.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // The holder's context must be an Activity, since UrlRouter takes one.
                UrlRouter.handleUrl((Activity) context, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                if (!TextUtils.isEmpty(textColor)) {
                    try {
                        ds.setColor(Color.parseColor(textColor));
                    } catch (IllegalArgumentException e) {
                        // An unknown color keeps the link color, as does no color.
                    }
                }
                // The underline is turned off after super applies the default link style.
                ds.setUnderlineText(false);
            }
        };
    }

}
