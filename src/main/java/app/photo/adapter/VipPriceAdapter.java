/*
 * Lists VIP price options, showing each item's total, days and unit price as given, and marks the
 * item whose selected flag is "1" as selected.
 */
package app.photo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.VipGoodListBean;

public class VipPriceAdapter extends BaseQuickAdapter<VipGoodListBean, BaseViewHolder> {

    public VipPriceAdapter() {
        super(R.layout.item_vip_price);
    }

    @Override
    public void convert(BaseViewHolder holder, VipGoodListBean item) {
        holder.setText(R.id.total_tv, item.total);
        holder.setText(R.id.days_tv, item.days);
        holder.setText(R.id.unit_price_tv, item.unitPrice);
        holder.itemView.setSelected("1".equals(item.selected));
        // During binding, a selected item fires its own item view's click handler, so whatever
        // listener is on that view runs for the preselected option.
        if (holder.itemView.isSelected()) {
            holder.itemView.performClick();
        }
    }
}
