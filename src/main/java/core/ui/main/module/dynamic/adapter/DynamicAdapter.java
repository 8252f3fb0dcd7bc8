/*
 * Binds each DynamicModel to a grid cell that is either the publish placeholder or a post preview.
 * It sets which views are visible before filling them.
 */
package core.ui.main.module.dynamic.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import baselib.utils.image.ImageLoader;

/**
 * One cell per dynamic: its cover (the video cover, else the first picture) under its text. The
 * add-item shows only the "publish" label.
 */
public class DynamicAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {

    public DynamicAdapter() {
        super(R.layout.item_friend_dynamic);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicModel item) {
        // All three views are set on every bind, so a recycled cell never keeps the other kind's
        // visibility.
        boolean add = item.isAddItem();
        holder.setGone(R.id.tv_dynamic_add, add);
        holder.setGone(R.id.iv_dynamic_cover, !add);
        holder.setGone(R.id.tv_dynamic_text, !add);
        // The add item needs no text or image, so binding stops here.
        if (add) {
            return;
        }
        holder.setText(R.id.tv_dynamic_text, item.getText());
        String cover = item.getVideoCover();
        // An empty video cover falls back to the first picture. With neither, cover stays null or
        // empty and is passed to ImageLoader as it is.
        if (TextUtils.isEmpty(cover) && item.getPictureList() != null && !item.getPictureList().isEmpty()) {
            cover = item.getPictureList().get(0);
        }
        ImageLoader.load(cover, (ImageView) holder.getView(R.id.iv_dynamic_cover));
    }
}
