/*
 * Binds ranking rows of mic users, and the controls shown depend on the LiveRankEnum fixed at
 * construction. convert sets the rank badge visibility and the action button by type, then fills
 * in the avatar, contribution value, level icon, one label icon and a row of tag icons. A null
 * item stops after the button setup. The rank number comes from the holder's adapter position
 * through setRankBadge.
 */
package app.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.live.AnchorInfo;
import com.dalretec.modellib.data.model.live.LiveRankEnum;

import app.live.LiveMicUser;
import app.live.RankLevel;
import base.utils.ScreenUtils;
import baselib.utils.image.ImageLoader;

import java.util.List;

/**
 * 积分排行
 */
public class LiveRankAdapter extends BaseQuickAdapter<LiveMicUser, BaseViewHolder> {
    public LiveRankEnum rankType;

    public LiveRankAdapter(LiveRankEnum rankType) {
        super(R.layout.item_live_rank);
        this.rankType = rankType;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveMicUser item) {
        // setGone shows a view when its flag is true, so the rank badge is hidden for ONLINE,
        // CONTROLLER and LINK lists, and the action button appears only for CONTROLLER and LINK.
        LiveRankEnum type = this.rankType;
        // 排行榜显示
        helper.setGone(R.id.tv_rank, !(type == LiveRankEnum.ONLINE
                || type == LiveRankEnum.CONTROLLER
                || type == LiveRankEnum.LINK));

        // 显示删除按钮
        helper.setGone(R.id.btn_del, type == LiveRankEnum.CONTROLLER
                || type == LiveRankEnum.LINK);

        if(type == LiveRankEnum.CONTROLLER){
            helper.setText(R.id.btn_del,  "删除");
        }else if(type == LiveRankEnum.LINK){
            // In LINK lists, a user with isConnection 1 reads "连麦中"; anyone else, or a null item,
            // reads "同意".
            helper.setText(R.id.btn_del,  item != null && item.isConnection == 1 ? "连麦中" : "同意");
        }
        // Registered for every row, so taps on btn_del reach the adapter's child click listener
        // for each list type.
        helper.addOnClickListener(R.id.btn_del)
        ;

        if(item == null){
            return;
        }

        helper.setText(R.id.tv_nick, item.nickname)
                .setText(R.id.tv_value, String.format("贡献值：%s", item.giftGold))
        ;
        ImageLoader.loadRounded(item.avatar, helper.getView(R.id.iv_head), 10);

        // 等级图标
        AnchorInfo anchorInfo = item.xingguang;
        // The level icon from xingguang is shown only when it has a non-empty URL and is hidden
        // otherwise, so a reused row drops the previous icon.
        if(anchorInfo != null && !TextUtils.isEmpty(anchorInfo.getIconUrl())){
            ImageLoader.load(item.xingguang.getIconUrl(), (ImageView) helper.getView(R.id.iv_level), ImageView.ScaleType.CENTER_INSIDE);
            helper.setVisible(R.id.iv_level, true);
        }else{
            helper.setVisible(R.id.iv_level, false);
        }

        // 土豪
        RankLevel tuhaoLevel;
        RankLevel charm;

        // The label slot holds one icon: the tuhao icon for gender 1 when present, otherwise the
        // charm icon; for example, a gender 2 user with both shows charm.
        if(item.gender == 1 && (tuhaoLevel = item.tuhao) != null && !TextUtils.isEmpty(tuhaoLevel.icon)){
            ImageLoader.load(item.tuhao.icon, (ImageView) helper.getView(R.id.iv_label), ImageView.ScaleType.CENTER_INSIDE);
            helper.setVisible(R.id.iv_label, true);

        }else if((charm = item.charm) != null && !TextUtils.isEmpty(charm.icon)){
            ImageLoader.load(item.charm.icon, (ImageView) helper.getView(R.id.iv_label), ImageView.ScaleType.CENTER_INSIDE);
            helper.setVisible(R.id.iv_label, true);
        }else{
            helper.setVisible(R.id.iv_label, false);
        }

        if(item.tags != null){
            LinearLayout llIcons = helper.getView(R.id.ll_icons);
            // Cleared before adding so that reused rows do not accumulate tags.
            llIcons.removeAllViews();
            List<IconInfo> icons = item.tags;
            for (int i = 0; i < icons.size(); i++) {
                IconInfo tag = icons.get(i);
                if(tag == null){
                    return;
                }

                ImageView icon = new ImageView(mContext);
                // Each tag is 14dp tall, with its width scaled to keep the aspect ratio; 40x20
                // gives 40 * 14 / 20 = 28dp, and a zero side falls back to 14dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ScreenUtils.dp2px(tag.getWidth() == 0 || tag.getHeight() == 0 ? 14.0F : tag.getWidth() * 14 / tag.getHeight()),
                        ScreenUtils.dp2px(14));

                layoutParams.rightMargin = ScreenUtils.dp2px(5);
                icon.setLayoutParams(layoutParams);

                ImageLoader.load(tag.getUrl(), icon);
                llIcons.addView(icon);
            }

        } else {
            ((LinearLayout) helper.getView(R.id.ll_icons)).removeAllViews();
        }

        // 数字按钮
        if(this.rankType != LiveRankEnum.ONLINE) {
            TextView tvRank = helper.getView(R.id.tv_rank);
            // The adapter position is 0-based, so the first row gets rank 1.
            setRankBadge(helper.getAdapterPosition() + 1, tvRank);
        }

    }

    /**
     * 显示排名
     *
     * @param rank
     * @param tvRank
     */
    private void setRankBadge(int rank, TextView tvRank) {
        // Ranks 1 to 3 get medal drawables with empty text; any other rank shows its number on the
        // default background, so rank 5 shows "5".
        int res;
        tvRank.setText("");

        switch (rank){
            case 1:
                res = R.drawable.ic_rank_1;
                break;

            case 2:
                res = R.drawable.ic_rank_2;
                break;

            case 3:
                res = R.drawable.ic_rank_3;
                break;

            default:
                tvRank.setText(String.valueOf(rank));
                res = R.drawable.bg_live_rank_def;
        }

        tvRank.setBackgroundResource(res);
    }


}
