/*
 * Binds each AvatarInfo to a square photo cell, with three cells across. Every cell is sized from
 * the screen width and loads its photo URL, and taps on the photo go to the adapter's child-click
 * listener.
 */
package app.photo.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;

import base.utils.ScreenUtils;
import baselib.utils.image.ImageLoader;
import app.data.model.AvatarInfo;

public class ManagePhotoAdapter extends BaseQuickAdapter<AvatarInfo, BaseViewHolder> {

    public int itemSize;

    public ManagePhotoAdapter() {
        super(R.layout.list_manage_photo);
        // This is the screen width minus 48dp of spacing, split three ways. For example, a screen
        // 1080px wide at density 3 gives (1080 − 144) / 3 = 312px per cell.
        itemSize = (ScreenUtils.screenWidth - ScreenUtils.dp2px(48.0F)) / 3;
    }

    @Override
    public void convert(BaseViewHolder helper, AvatarInfo item) {
        ImageView photoIv = helper.getView(R.id.iv_manage_photo);
        helper.addOnClickListener(R.id.iv_manage_photo);
        ViewGroup.LayoutParams layoutParams = photoIv.getLayoutParams();
        layoutParams.width = layoutParams.height = itemSize;
        ImageLoader.load(item.getPhotoUrl(), photoIv);
    }
}
