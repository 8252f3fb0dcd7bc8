/*
 * Callers append messages with addData; each row is a bare white TextView made in code, and textOf
 * builds its line by testing the message's class, with the raw cmd as fallback.
 */
package com.netease.nim.demo.avchat;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveDiceMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.VideoTextMsg;
import com.dalretec.modellib.data.model.MsgUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages shown over a call, one line each: texts ("name: text"), dice rolls and gifts.
 */
public class AvChatMsgAdapter extends RecyclerView.Adapter<AvChatMsgAdapter.Holder> {
    private final Context context;
    /**
     * Append-only: rows are never removed or reordered, so a position always names the same
     * message.
     */
    private final List<BaseCustomMsg> data = new ArrayList<>();

    public AvChatMsgAdapter(Context context) {
        this.context = context;
    }

    public void addData(BaseCustomMsg msg) {
        data.add(msg);
        // Only the new last row is announced, so the list binds just that row instead of redrawing
        // every row.
        notifyItemInserted(data.size() - 1);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        // Wrap-content both ways, so each row is only as wide as its text.
        text.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(textOf(data.get(position)));
    }

    /** The line shown for msg. */
    static String textOf(BaseCustomMsg msg) {
        if (msg instanceof VideoTextMsg) {
            return nameOf(((VideoTextMsg) msg).fromUser) + ": " + ((VideoTextMsg) msg).msg;
        } else if (msg instanceof LiveDiceMsg) {
            return nameOf(((LiveDiceMsg) msg).fromUser) + " 掷出了 " + ((LiveDiceMsg) msg).dicePoint + " 点";
        } else if (msg instanceof GiftChatMsg && ((GiftChatMsg) msg).info != null && ((GiftChatMsg) msg).info.gift != null) {
            GiftChatMsg gift = (GiftChatMsg) msg;
            // A combo count wins over the gift's own count: multi_amount 5 gives "x5", while
            // multi_amount 0 takes info.count, say 1, giving "x1".
            int count = gift.multi_amount > 0 ? gift.multi_amount : gift.info.count;
            return nameOf(gift.info.fromUser) + " 送出 " + gift.info.gift.name + " x" + count;
        }
        return msg.cmd;
    }

    private static String nameOf(MsgUserInfo user) {
        // A missing sender gives an empty name, so a text line then reads ": hello".
        return user == null ? "" : user.nickname;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
