/*
 * Binds each GiftItem to the cell's name, count and image views; this adapter sets no click
 * handling.
 */
package core.ui.main.module.gift;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;

import app.data.model.GiftItem;
import baselib.utils.image.ImageLoader;

/**
 * One cell per received gift: its picture, name and how many were received ("x3").
 */
public class GiftAdapter extends BaseQuickAdapter<GiftItem, BaseViewHolder> {

    public GiftAdapter() {
        super(R.layout.item_friend_gift);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftItem item) {
        holder.setText(R.id.tv_gift_name, item.name);
        // The count is prefixed with x as it stands, so a count of 12 reads "x12".
        holder.setText(R.id.tv_gift_count, "x" + item.count);
        ImageLoader.load(item.image, (ImageView) holder.getView(R.id.iv_gift));
    }
}
