/*
 * Binds room users to a rounded avatar plus an optional daily ranking label image.
 */
package app.live.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.IconInfo;

import app.live.RankUser;
import base.utils.ScreenUtils;
import baselib.utils.image.ImageLoader;

/**
 * 直播间用户列表
 */
public class LiveUserAdapter extends BaseQuickAdapter<RankUser, BaseViewHolder> {
    public LiveUserAdapter() {
        super(R.layout.item_live_user);
    }

    @Override
    public void convert(BaseViewHolder helper, RankUser item) {
        ImageLoader.loadRounded(item.avatar, helper.getView(R.id.iv_head), 10);

        IconInfo rankingDay = item.rankingDay;

        // The label is shown only when rankingDay has a URL, and it is sized from its width and
        // height in dp, so 30 by 12 becomes dp2px(30) by dp2px(12); otherwise it is gone, so
        // reused rows lose old labels.
        if(rankingDay != null && !TextUtils.isEmpty(rankingDay.getUrl())){
            // 显示日榜单标签
            helper.setGone(R.id.iv_rank_label, true);
            ImageView imageView = helper.getView(R.id.iv_rank_label);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = ScreenUtils.dp2px(item.rankingDay.getWidth());
            layoutParams.height = ScreenUtils.dp2px(item.rankingDay.getHeight());

            ImageLoader.load(item.rankingDay.getUrl(), imageView);
        }else{
            helper.setGone(R.id.iv_rank_label, false);
        }
    }
}
