/*
 * Binds each UserInfo3 row of an invite list: nickname, signature text, avatar, an invite button
 * whose taps go to the adapter's child-click listener, and a strip of tag icons 14dp high. The
 * icon strip is rebuilt from scratch on every bind because holders are recycled.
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

import base.utils.ScreenUtils;
import baselib.utils.image.ImageLoader;

import app.data.model.UserInfo3;

import io.realm.RealmList;

public class ClubInviteAdapter extends BaseQuickAdapter<UserInfo3, BaseViewHolder> {
    public ClubInviteAdapter() {
        super(R.layout.item_club_invite);
    }

    @Override
    public void convert(BaseViewHolder helper, UserInfo3 item) {
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_desc, item.getSignText())
                .addOnClickListener(R.id.tv_invite);
        ImageLoader.load(item.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
        LinearLayout ll_tags = helper.getView(R.id.ll_tags);
        // Clearing first stops icons from a previously bound row from piling up in a recycled
        // holder.
        ll_tags.removeAllViews();
        // These icons arrive as IconInfo objects, not as ids to look up.
        RealmList<IconInfo> icons = item.getTags();
        if (icons != null && !icons.isEmpty()) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            for (int i = 0; i < icons.size(); i++) {
                IconInfo iconInfo = icons.get(i);
                // Null entries in the list are skipped and leave no gap.
                if (iconInfo != null) {
                    // Width example: a 90x30 icon gives 90*14/30 = 42dp. A zero width or height
                    // uses 70dp instead, which also keeps the division from running with a zero
                    // divisor.
                    ImageView imageView = new ImageView(mContext);
                    // Icon is 14dp high, width keeps the icon's aspect ratio
                    int width = iconInfo.getWidth() == 0 || iconInfo.getHeight() == 0 ? 70 : iconInfo.getWidth() * 14 / iconInfo.getHeight();
                    // In pixels: 42dp at density 2 gives 84px.
                    int widthPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, dm);
                    int heightPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, dm);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthPx, heightPx);
                    // The 5dp top and right margins apply to every icon, so the last icon in the
                    // strip also carries a right margin.
                    params.topMargin = ScreenUtils.dp2px(5);
                    params.rightMargin = ScreenUtils.dp2px(5);
                    imageView.setLayoutParams(params);
                    ImageLoader.load(iconInfo.getUrl(), imageView);
                    ll_tags.addView(imageView);
                }
            }
            // The strip is visible whenever the list is non-empty, even if all its entries were
            // null.
            ll_tags.setVisibility(View.VISIBLE);
        } else {
            ll_tags.setVisibility(View.GONE);
        }
    }
}
