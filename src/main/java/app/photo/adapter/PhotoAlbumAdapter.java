/*
 * Renders a profile's photo album as a grid of at most eight cells. Photo cells show a private tag
 * when the item has a tag URL, items with an empty URL show an add placeholder, and the eighth
 * cell carries a "more" label. setNewData also keeps a second list with only the items that have
 * photo URLs. Tapping "more" sends that list as JSON either to the own-profile manager or, for
 * another user's profile, to a viewer that also gets the gender.
 */
package app.photo.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;
import com.chat.peita.module.mine.ManageFPhotoActivity;
import com.chat.peita.module.mine.ManagePhotoActivity;

import common.app.main.Navigator;
import base.utils.ScreenUtils;
import app.base.common.util.JsonUtil;
import baselib.utils.image.ImageLoader;
import app.data.model.AvatarInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc    : 相册适配器
 */
public class PhotoAlbumAdapter extends BaseQuickAdapter<AvatarInfo, BaseViewHolder> {

    /**
     * Only mode 0 resizes the photo cells in convert.
     */
    public int mode = 0;    //0-默认模式
    public boolean ownProfile;
    /**
     * Holds the entries with a non-empty photo URL. It is rebuilt by setNewData and sent to the
     * next screen as JSON.
     */
    public List<AvatarInfo> photos;
    public int gender;

    public PhotoAlbumAdapter(boolean ownProfile, int gender) {
        super(R.layout.list_info_photo);
        this.ownProfile = ownProfile;
        this.gender = gender;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Caps the grid at eight cells even when more items exist. For example, 12 items bind only
        // positions 0 to 7, and position 7 becomes the "more" cell.
        return count >= 8 ? 8 : count;
    }


    @Override
    public void setNewData(@Nullable List<AvatarInfo> data) {
        // A null list is treated as empty, so photos is never null once this method has run.
        if (data == null) data = new ArrayList<>();
        photos = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (!TextUtils.isEmpty(data.get(i).getPhotoUrl())) {
                photos.add(data.get(i));
            }
        }
        // The adapter still receives the unfiltered list, so items without a URL are bound as add
        // placeholders.
        super.setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder helper, AvatarInfo item) {
        ImageView photoIv = helper.getView(R.id.iv_info_photo);
        if (mode == 0) {
            // The size is a quarter of the list's measured width minus 5dp. For example, 1000px at
            // density 3 gives 250 − 15 = 235px.
            int size = getRecyclerView().getMeasuredWidth() / 4 - ScreenUtils.dp2px(mContext, 5);
            ViewGroup.LayoutParams layoutParams = photoIv.getLayoutParams();
            layoutParams.height = size;
            layoutParams.width = size;
            photoIv.setLayoutParams(layoutParams);
        }
        TextView privateTag = helper.getView(R.id.tv_tag);
        TextView moreText = helper.getView(R.id.more_tv);
        // The eighth cell (position 7) shows the "more" label over its photo, with no tag.
        if (helper.getPosition() == 7) {
            moreText.setVisibility(View.VISIBLE);
            privateTag.setVisibility(View.GONE);
            ImageLoader.load(item.getPhotoUrl(), photoIv);
        } else {
            if (TextUtils.isEmpty(item.getPhotoUrl())) {
                moreText.setVisibility(View.GONE);
                privateTag.setVisibility(View.GONE);
                ImageLoader.load(R.mipmap.bg_photo_add, photoIv);
            } else {
                moreText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getTagUrl())) {
                    privateTag.setVisibility(View.VISIBLE);
                } else {
                    privateTag.setVisibility(View.GONE);
                }
                ImageLoader.load(item.getPhotoUrl(), photoIv);
            }
        }

        photoIv.invalidate();

        // The listener is set again on every bind. It reads ownProfile, photos and gender only
        // when tapped, so it uses their values at tap time.
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ownProfile) {
                    Navigator.startWithExtra(mContext, ManagePhotoActivity.class, "album_photo", JsonUtil.toJson(photos));
                } else {
                    Intent intent = new Intent(mContext, ManageFPhotoActivity.class);
                    intent.putExtra("album_photo", JsonUtil.toJson(photos));
                    intent.putExtra("gender", gender);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
