/*
 * Binds each room summary to a grid cell that shows a rounded avatar, a nickname and a viewer
 * count line.
 */
package app.live.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;

import app.live.RoomSummary;
import base.utils.ScreenUtils;
import baselib.utils.image.ImageLoader;

/**
 * 结束直播主播信息
 */
public class LiveFinishAnchorAdapter extends BaseQuickAdapter<RoomSummary, BaseViewHolder> {
    public LiveFinishAnchorAdapter() {
        super(R.layout.item_live_finish_def_anchor);
    }

    @Override
    public void convert(BaseViewHolder helper, RoomSummary item) {
        //头像设置适配
        ImageView imageView = helper.getView(R.id.iv_head);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // Sizes the avatar as a square so that three fit across with four 15dp gaps; if
        // screenWidth is 1080 and dp2px(15) is 45, the side is (1080-180)/3 = 300px.
        lp.width  = lp.height = (ScreenUtils.screenWidth - ScreenUtils.dp2px(15)*4)/3;

        ImageLoader.loadRounded(item.avatar, imageView, 5);

        helper.setText(R.id.tv_nick, item.nickname)
                .setText(R.id.tv_num, String.format("%s人在看", item.userNum))
        ;
    }



}
