/*
 * Binds each InviteUser row of a list: name, a rich-text description whose links can be tapped,
 * avatar, accept and refuse buttons, and a strip of tag icons. BaseQuickAdapter calls convert for
 * every bound or rebound row, so each step resets views a recycled holder may still carry. Taps on
 * the two buttons go to the adapter's child-click listener; they are not handled here.
 */
package chat.club.adapter;

import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.IconInfo;

import app.club.model.InviteUser;
import app.data.repository.UserRepository;

import base.utils.ScreenUtils;
import baselib.utils.image.ImageLoader;

import link.router.RichTextBuilder;

public class ClubApplyAdapter extends BaseQuickAdapter<InviteUser, BaseViewHolder> {
    public ClubApplyAdapter() {
        super(R.layout.item_club_remove);
    }

    @Override
    public void convert(BaseViewHolder helper, InviteUser item) {
        // An inviteStatus of "0" shows both action buttons and hides the result text. Any other
        // value hides the buttons and shows the result text instead.
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_desc, RichTextBuilder.buildSpannable(mContext, item.describe, true))
                .addOnClickListener(R.id.tv_refuse)
                .addOnClickListener(R.id.tv_accept)
                .setGone(R.id.tv_refuse, "0".equals(item.inviteStatus))
                .setGone(R.id.tv_accept, "0".equals(item.inviteStatus))
                .setGone(R.id.tv_option_desc, !"0".equals(item.inviteStatus));
        // Only statuses "1" and "2" set the result text, each with its own fixed label.
        if ("1".equals(item.inviteStatus)) {
            helper.setText(R.id.tv_option_desc, "已同意");
        } else if ("2".equals(item.inviteStatus)) {
            helper.setText(R.id.tv_option_desc, "已拒绝");
        }
        ((TextView) helper.getView(R.id.tv_desc)).setMovementMethod(LinkMovementMethod.getInstance());
        ImageLoader.load(item.avatar, (ImageView) helper.getView(R.id.iv_head));
        LinearLayout ll_tags = helper.getView(R.id.ll_tags);
        // The strip is cleared first because the holder is recycled; otherwise icons from an
        // earlier row would stay and new ones would be added after them.
        ll_tags.removeAllViews();
        if (item.icons != null && !item.icons.isEmpty()) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            for (int i = 0; i < item.icons.size(); i++) {
                // Each entry in icons is an id resolved through UserRepository. Ids that come back
                // null are skipped and leave no gap.
                IconInfo iconInfo = UserRepository.getInstance().getIconInfo(item.icons.get(i));
                if (iconInfo != null) {
                    // Width example: a 60x20 icon gives 60*14/20 = 42dp. Integer division
                    // truncates, so a 50x15 icon gives 46dp. A zero side falls back to 70dp, which
                    // also avoids dividing by zero.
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
            // The strip is visible whenever the id list is non-empty, even if no id resolved and
            // it holds no icons.
            ll_tags.setVisibility(View.VISIBLE);
        } else {
            ll_tags.setVisibility(View.GONE);
        }
    }
}
