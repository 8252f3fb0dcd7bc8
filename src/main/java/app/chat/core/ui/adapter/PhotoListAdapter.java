/*
 * Binds image URLs into single-image rows, capping the visible count at maxCount while keeping the
 * full list as data.
 */
package app.chat.core.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;

import java.util.ArrayList;
import java.util.List;

import baselib.utils.image.ImageLoader;

/**
 * A row of photos (urls), at most maxCount of them.
 */
public class PhotoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final int maxCount;

    public PhotoListAdapter(int maxCount) {
        super(R.layout.item_photo_list);
        this.maxCount = maxCount;
    }

    /** Shows cover (when not null) followed by photos. */
    public void setData(String cover, List<String> photos) {
        // A new list is built, so the caller's photos list is not modified.
        List<String> data = new ArrayList<>();
        if (cover != null) {
            data.add(cover);
        }
        data.addAll(photos);
        setNewData(data);
    }

    @Override
    public int getItemCount() {
        // For example, with maxCount 3, a cover and four photos give five items but only three
        // rows: the cover and the first two photos.
        return Math.min(super.getItemCount(), maxCount);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.load(item, helper.getView(R.id.iv_photo));
    }
}
