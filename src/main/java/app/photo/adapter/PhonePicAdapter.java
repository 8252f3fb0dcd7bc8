/*
 * Shows each phone photo scaled to fit inside its view, and overlays a tag image when the item
 * carries a tag URL.
 */
package app.photo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;

import baselib.utils.image.ImageLoader;
import app.data.model.AvatarInfo;

/**
 * 手机照片的适配器
 */
public class PhonePicAdapter extends BaseQuickAdapter<AvatarInfo, BaseViewHolder> {

    public PhonePicAdapter() {
        super(R.layout.list_phone_view);
    }


    @Override
    public void convert(BaseViewHolder helper, AvatarInfo item) {

        // A null item returns before any view is touched, so the holder keeps whatever it showed
        // before.
        if (item == null) return;
        ImageView photoIv = helper.getView(R.id.iv_view_pic);
        ImageView tagIv = helper.getView(R.id.tag_iv);
        ImageLoader.load(item.getPhotoUrl(), photoIv, ImageView.ScaleType.CENTER_INSIDE);
        // Both branches set the tag view's visibility, so a recycled holder never keeps a tag
        // shown for an earlier item.
        if (!TextUtils.isEmpty(item.getTagUrl())) {
            tagIv.setVisibility(View.VISIBLE);
            ImageLoader.load(item.getTagUrl(), tagIv);
        } else {
            tagIv.setVisibility(View.GONE);
        }
    }
}
