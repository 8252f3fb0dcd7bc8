/*
 * Displays a plain text chat message whose look depends on a style type. inflateContentView caches
 * the text view and reads styleType from the attachment's ComMsgExtData. leftBackground and
 * rightBackground then choose the bubble drawable and, as a side effect, set the text padding and
 * color for that style. bindContentView renders the text as a rich spannable with clickable links
 * and wires click and long-click to the base holder's handlers.
 */
package app.chat.message.holder;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.chat.peita.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.dalretec.modellib.data.model.msg.ComMsgExtData;

import base.utils.ScreenUtils;
import link.router.RichTextBuilder;

/**
 * 默认文本消息显示
 */
public class TextMessageViewHolder extends MsgViewHolderBase {

    public TextView textView;
    public CommonTextMsg textMsg;

    /**
     * Style "2" uses barrage bubbles, and "3" uses top bubbles with a yellow text color. Anything
     * else uses the default bubbles: blue for sent, white for received.
     */
    public String styleType = "1";

    public TextMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Needs textView, so it must run after inflateContentView. TextUtils.isEmpty guards the
     * switch, which would throw on a null style.
     */
    private int resolveRightBackground() {
        int bg = R.drawable.nim_message_right_blue_bg;
        int textColor = Color.BLACK;
        if (!TextUtils.isEmpty(styleType)) {
            switch (styleType) {
                case "3":
                    bg = R.drawable.bg_msg_top_right;
                    textColor = ContextCompat.getColor(context, com.jpushlib.R.color.yellow_F0C987);
                    break;
                case "2":
                    bg = R.drawable.bg_msg_barrage_right;
                    break;
            }
        }
        // Sent bubbles get a 10 dp start padding, against 15 dp on received ones, with 8 dp at top
        // and bottom.
        textView.setPadding(ScreenUtils.dp2px(10), ScreenUtils.dp2px(8), ScreenUtils.dp2px(15), ScreenUtils.dp2px(8));
        textView.setTextColor(textColor);
        return bg;
    }

    private int resolveLeftBackground() {
        int bg = R.drawable.nim_message_left_white_bg;
        int textColor = Color.BLACK;
        if (!TextUtils.isEmpty(styleType)) {
            switch (styleType) {
                case "3":
                    bg = R.drawable.bg_msg_top_left;
                    textColor = ContextCompat.getColor(context, com.jpushlib.R.color.yellow_F0C987);
                    break;
                case "2": // 弹幕消息
                    bg = R.drawable.bg_msg_barrage_left;
                    break;
            }
        }
        textView.setPadding(ScreenUtils.dp2px(15), ScreenUtils.dp2px(8), ScreenUtils.dp2px(15), ScreenUtils.dp2px(8));
        textView.setTextColor(textColor);
        return bg;
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    public void inflateContentView() {
        textView = findViewById(R.id.nim_message_item_text_body);
        // The attachment must be a non-null CommonTextMsg or this throws. styleType comes from a
        // ComMsgExtData payload; otherwise it is the default "1".
        textMsg = (CommonTextMsg) message.getAttachment();

        Object datas = textMsg.datas;
        if (datas != null && datas instanceof ComMsgExtData) {
            ComMsgExtData data = (ComMsgExtData) datas;
            styleType = data.getStyleType();
        } else {
            styleType = "1";
        }
    }

    @Override
    public void bindContentView() {
        // Forwards taps on the text to the holder's onItemClick.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextMessageViewHolder.this.onItemClick();
            }
        });

        String msg = textMsg.msg;
        //样式为 3 时使用白色，否则使用蓝色
        textView.setText(RichTextBuilder.buildSpannableWithColor(NimUIKit.getContext(), msg, true, "3".equals(styleType) ? Color.WHITE : Color.BLUE));
        // LinkMovementMethod makes the link spans respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Long press reuses the inherited longClickListener.
        textView.setOnLongClickListener(longClickListener);
    }

    @Override
    public int leftBackground() {
        return resolveLeftBackground();
    }

    @Override
    public int rightBackground() {
        return resolveRightBackground();
    }

}
