/*
 * Binds each RoomMember row for selecting members: name, signature, avatar, a check image that
 * reflects item.selected, and tag icons resolved by id through UserRepository. Taps on the check
 * image go to the adapter's child-click listener. convert only reads selected, so the image
 * changes only after selected is updated and the row is bound again.
 */
package chat.club.adapter;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.IconInfo;

import app.club.model.RoomMember;
import app.data.repository.UserRepository;

import base.utils.ScreenUtils;
import baselib.utils.image.ImageLoader;

public class ClubRemoveAdapter extends BaseQuickAdapter<RoomMember, BaseViewHolder> {
    public ClubRemoveAdapter() {
        super(R.layout.item_club_remove);
    }

    @Override
    public void convert(BaseViewHolder helper, RoomMember item) {
        // iv_check is made visible on every bind, and its image is chosen afresh from selected
        // each time.
        helper.setText(R.id.tv_name, item.nickName)
                .setText(R.id.tv_desc, item.signText)
                .addOnClickListener(R.id.iv_check)
                .setImageResource(R.id.iv_check, item.selected ? com.jpushlib.R.mipmap.ic_check : com.jpushlib.R.mipmap.ic_uncheck)
                .setGone(R.id.iv_check, true);
        ImageLoader.load(item.avatar, (ImageView) helper.getView(R.id.iv_head));
        LinearLayout ll_tags = helper.getView(R.id.ll_tags);
        // Clearing first keeps an earlier row's icons out of a recycled holder.
        ll_tags.removeAllViews();
        if (item.icons != null && !item.icons.isEmpty()) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            for (int i = 0; i < item.icons.size(); i++) {
                // Ids that resolve to null are skipped, so the strip can end up visible but empty.
                IconInfo iconInfo = UserRepository.getInstance().getIconInfo(item.icons.get(i));
                if (iconInfo != null) {
                    // Width example: a 120x40 icon gives 120*14/40 = 42dp, truncated by integer
                    // division. A zero width or height falls back to 70dp.
                    ImageView imageView = new ImageView(mContext);
                    // Icon is 14dp high, width keeps the icon's aspect ratio
                    int width = iconInfo.getWidth() == 0 || iconInfo.getHeight() == 0 ? 70 : iconInfo.getWidth() * 14 / iconInfo.getHeight();
                    // In pixels: 42dp at density 3 gives 126px.
                    int widthPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, dm);
                    int heightPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, dm);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthPx, heightPx);
                    params.topMargin = ScreenUtils.dp2px(5);
                    params.rightMargin = ScreenUtils.dp2px(5);
                    imageView.setLayoutParams(params);
                    ImageLoader.load(iconInfo.getUrl(), imageView);
                    ll_tags.addView(imageView);
                }
            }
            ll_tags.setVisibility(View.VISIBLE);
        } else {
            ll_tags.setVisibility(View.GONE);
        }
    }
}
