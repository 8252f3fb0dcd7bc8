/*
 * A quick adapter over item_send_gift that binds image, name and price for each gift; listItem
 * only toggles whether the name shows.
 */
package com.netease.nim.uikit.business.session.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.gift.Gift;

import baselib.utils.image.ImageLoader;

/**
 * The gifts the other party of a call wishes for: image, name and price a cell; as a strip
 * (setList_item(1)) only image and price.
 */
public class WishgiftAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {
    /** 1 = the compact strip of a call screen. */
    private int listItem;

    public WishgiftAdapter() {
        super(R.layout.item_send_gift);
    }

    public void setList_item(int listItem) {
        this.listItem = listItem;
        // Redraws every cell so the new mode also applies to rows already bound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Gift item) {
        ImageLoader.load(item.getImage(), (ImageView) helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_gift_name, item.getName());
        // Set both ways on each bind because cells are recycled; any value other than 1 shows the
        // name.
        helper.getView(R.id.tv_gift_name).setVisibility(listItem == 1 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_gift_price, String.valueOf(item.price));
    }
}
