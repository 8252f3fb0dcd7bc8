/*
 * Binds each UserTag to the item's text view and gives it a freshly built rounded background
 * coloured from the tag's bgColor.
 */
package core.main.app.module.home.tag;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.UserTag;

import base.utils.ScreenUtils;

/**
 * A user's own tags in a row: each tag's text on a rounded chip of the tag's colour (grey when
 * it has none).
 */
public class TagAdapter extends BaseQuickAdapter<UserTag, BaseViewHolder> {

    public TagAdapter() {
        super(R.layout.item_user_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTag item) {
        TextView tagView = helper.getView(R.id.tv_tag);
        tagView.setText(item.tag);
        // A new drawable is made on every bind, so recycled rows never share or keep an earlier
        // tag's colour.
        GradientDrawable chip = new GradientDrawable();
        chip.setCornerRadius(ScreenUtils.dp2px(mContext, 10));
        // A non-empty bgColor must be a string that Color.parseColor accepts, such as "#FF8800",
        // or the call throws. Null or empty falls back to grey.
        chip.setColor(TextUtils.isEmpty(item.bgColor) ? Color.GRAY : Color.parseColor(item.bgColor));
        tagView.setBackground(chip);
    }
}
