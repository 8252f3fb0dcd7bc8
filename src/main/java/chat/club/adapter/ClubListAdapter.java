/*
 * Binds each RoomSummary row of the club list: image, name, description, an unread badge and a
 * time label. The description uses subtitle and falls back to nimContent when subtitle is empty.
 */
package chat.club.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import app.club.model.RoomSummary;

import baselib.utils.image.ImageLoader;

public class ClubListAdapter extends BaseQuickAdapter<RoomSummary, BaseViewHolder> {
    public ClubListAdapter() {
        super(R.layout.item_club_list);
    }

    @Override
    public void convert(BaseViewHolder helper, RoomSummary item) {
        // Any non-zero nimUnread, including a negative one, shows the badge with the raw count as
        // its text.
        boolean isDot = item.nimUnread != 0;
        ImageLoader.load(item.image, (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.roomName)
                .setText(R.id.tv_desc, TextUtils.isEmpty(item.subtitle) ? item.nimContent : item.subtitle)
                .setGone(R.id.tv_dot, isDot);
        if (isDot) {
            helper.setText(R.id.tv_dot, String.valueOf(item.nimUnread));
        }
        TextView tv_time = helper.getView(R.id.tv_time);
        // A nimTime of 0 shows the current time, but only while the label is still empty. A label
        // that already has text keeps it on rebind.
        if (item.nimTime == 0) {
            if (TextUtils.isEmpty(tv_time.getText().toString())) {
                tv_time.setText(TimeUtil.getTimeShowString(System.currentTimeMillis(), true));
            }
        } else {
            tv_time.setText(TimeUtil.getTimeShowString(item.nimTime, true));
        }
    }
}
