// Stand-in for the NetEase UI kit's com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One row of the chat list. The row (view) holds a progress bar and an alert icon for the send
 * state and the contentContainer, into which the subclass's content layout is inflated. Each bind
 * sets message, lets the subclass find its views (inflateContentView), places the row left
 * (received), right (sent) or centred (middle item) with the matching bubble background, then
 * lets the subclass fill it (bindContentView). A tap on the content calls onItemClick.
 */
public abstract class MsgViewHolderBase {
    public final BaseMultiItemFetchLoadAdapter adapter;
    public Context context;
    public View view;
    public FrameLayout contentContainer;
    public ImageView alertButton;
    public ProgressBar progressBar;
    public IMMessage message;
    /**
     * No view of the row gets this listener in this stub, so a long tap reaches onItemLongClick
     * only if a subclass attaches it; the kit sets it on the content container.
     */
    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return onItemLongClick();
        }
    };

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** The content layout inflated into contentContainer; 0 for none (the holder adds its views). */
    protected abstract int getContentResId();

    /** Finds the content views; called on every bind, after message is set. */
    protected abstract void inflateContentView();

    /** Shows message in the content views. */
    protected abstract void bindContentView();

    /** Bubble of a received message; 0 for none. */
    protected int leftBackground() {
        return NimUIKitImpl.getOptions().messageLeftBackground;
    }

    /** Bubble of a sent message; 0 for none. */
    protected int rightBackground() {
        return NimUIKitImpl.getOptions().messageRightBackground;
    }

    /** Whether the row is centred with no bubble (tips, cards). */
    protected boolean isMiddleItem() {
        return false;
    }

    protected void onItemClick() {
    }

    /** Long tap on the content; true if handled. The kit has no message menu. */
    protected boolean onItemLongClick() {
        return false;
    }

    /** Builds the row under parent, with the content layout inflated. */
    public View createView(ViewGroup parent) {
        // Builds only the progress bar, alert icon and content; the kit's row layout also has
        // avatars, nickname, time and read receipt, which rows here never show.
        context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = dp(8);
        row.setPadding(padding, padding, padding, padding);
        int iconSize = dp(20);
        progressBar = new ProgressBar(context);
        row.addView(progressBar, new LinearLayout.LayoutParams(iconSize, iconSize));
        // A tap on this icon does nothing in this stub; in the kit it asks the adapter's listener
        // to resend the failed message.
        alertButton = new ImageView(context);
        alertButton.setImageResource(android.R.drawable.ic_dialog_alert);
        row.addView(alertButton, new LinearLayout.LayoutParams(iconSize, iconSize));
        contentContainer = new FrameLayout(context);
        row.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getContentResId() != 0) {
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        }
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        view = row;
        return row;
    }

    /** Shows message in the row built by createView. */
    public void bindMessage(IMMessage message) {
        this.message = message;
        inflateContentView();
        LinearLayout row = (LinearLayout) view;
        boolean middle = isMiddleItem();
        progressBar.setVisibility(!middle && message.getStatus() == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        alertButton.setVisibility(!middle && message.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        if (middle) {
            row.setGravity(Gravity.CENTER);
            contentContainer.setBackgroundResource(0);
        } else if (isReceivedMessage()) {
            row.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            contentContainer.setBackgroundResource(leftBackground());
        } else {
            row.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            contentContainer.setBackgroundResource(rightBackground());
        }
        bindContentView();
    }

    public BaseMultiItemFetchLoadAdapter getMsgAdapter() {
        return adapter;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    /** Sets the gravity of view within its FrameLayout or LinearLayout parent. */
    protected void setGravity(View view, int gravity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        }
        view.setLayoutParams(params);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
