// Stand-in for the NetEase UI kit's com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.ait.AitUserInfo;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderResolver;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderUnknown;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list: one row per message of a session, oldest first. Each message is shown by the
 * holder class that NimUIKit's resolver picks for it (else the kit's text holder for text
 * messages, or its unknown-message holder); rows are reused only among messages of one holder
 * class.
 */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.ItemHolder> {

    /** What the rows ask their host to do. */
    public interface ViewHolderEventListener {
        /** A red packet was grabbed: message is the thank-you text to send, mentioning aitUsers. */
        void onRedPacketClick(IMMessage message, List<AitUserInfo> aitUsers);
    }

    /** A row and the message holder that fills it. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final MsgViewHolderBase holder;

        ItemHolder(View itemView, MsgViewHolderBase holder) {
            super(itemView);
            this.holder = holder;
        }
    }

    private final List<IMMessage> data;
    private final List<Class<? extends MsgViewHolderBase>> holderClasses = new ArrayList<>();
    private ViewHolderEventListener eventListener;

    public BaseMultiItemFetchLoadAdapter(List<IMMessage> data) {
        this.data = data;
    }

    public List<IMMessage> getData() {
        return data;
    }

    /** Shows message as the last row. */
    public void add(IMMessage message) {
        data.add(message);
        notifyItemInserted(data.size() - 1);
    }

    /** Shows message again in place of the one with its uuid. */
    public void update(IMMessage message) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUuid().equals(message.getUuid())) {
                data.set(i, message);
                notifyItemChanged(i);
            }
        }
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> holderClass = holderClassOf(data.get(position));
        if (!holderClasses.contains(holderClass)) {
            holderClasses.add(holderClass);
        }
        return holderClasses.indexOf(holderClass);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgViewHolderBase holder;
        try {
            holder = holderClasses.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClasses.get(viewType), e);
        }
        return new ItemHolder(holder.createView(parent), holder);
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int position) {
        itemHolder.holder.bindMessage(data.get(position));
    }

    private static Class<? extends MsgViewHolderBase> holderClassOf(IMMessage message) {
        MsgViewHolderResolver resolver = NimUIKit.getMsgViewHolderResolver();
        Class<? extends MsgViewHolderBase> holderClass = resolver == null ? null : resolver.resolve(message);
        if (holderClass != null) {
            return holderClass;
        }
        return message.getMsgType() == MsgTypeEnum.text ? MsgViewHolderText.class : MsgViewHolderUnknown.class;
    }
}
