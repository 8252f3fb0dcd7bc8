/*
 * Lists VIP rights. Each row sets its text to the item's title and loads the item's icon into the
 * row's icon view through ImageLoader.
 */
package app.photo.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.VipLegalRightListBean;

import baselib.utils.image.ImageLoader;

public class VipRightAdapter extends BaseQuickAdapter<VipLegalRightListBean, BaseViewHolder> {


    public VipRightAdapter() {
        super(R.layout.item_vip_income);
    }


    @Override
    public void convert(BaseViewHolder holder, VipLegalRightListBean item) {
        holder.setText(R.id.action_tv, item.title);
        ImageLoader.load(item.icon, (ImageView) holder.getView(R.id.ic_icon));
    }
}
