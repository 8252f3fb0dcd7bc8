/*
 * An adapter that binds each ImageInfo to one item_verify row. ImageLoader loads the image from
 * its url into the icon, and its description goes into the text view.
 */
package app.main.core.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;

import app.data.model.ImageInfo;
import baselib.utils.image.ImageLoader;

/**
 * A profile's verifications, one row each: the verification's icon and its text.
 */
public class VerifyAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {

    public VerifyAdapter(Context context) {
        super(R.layout.item_verify);
        // Stores the context in BaseQuickAdapter's mContext field.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageInfo item) {
        ImageView icon = helper.getView(R.id.iv_verify_icon);
        // The image is loaded from the item's url into the icon view on every bind, including
        // recycled rows.
        ImageLoader.load(item.url, icon);
        helper.setText(R.id.tv_verify_desc, item.description);
    }
}
