/*
 * Binds each ConnectUser row: avatar, nickname, a type label chosen by whether connectType is
 * "vip_audio", an optional seat label, and one action button. The button's look and text depend on
 * whether the viewer is a manager, and its taps go to the adapter's child-click listener.
 */
package chat.club.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;

import app.club.model.ConnectUser;

import baselib.utils.image.ImageLoader;

public class ClubConnectAdapter extends BaseQuickAdapter<ConnectUser, BaseViewHolder> {
    public boolean isManager;
    public String userId;

    public ClubConnectAdapter(boolean isManager, String userId) {
        super(R.layout.item_club_connect_applies);
        this.isManager = isManager;
        // userId must be non-null whenever isManager is false, because convert then calls
        // userId.equals without a check.
        this.userId = userId;
    }

    @Override
    public void convert(BaseViewHolder helper, ConnectUser item) {
        boolean isVipAudio = "vip_audio".equals(item.connectType);
        // A "vip_audio" row never shows a location, even when one is set. Other rows show it only
        // when it is non-empty.
        boolean isEmptyLocation = isVipAudio || TextUtils.isEmpty(item.location);
        ImageLoader.load(item.avatar, (ImageView) helper.getView(R.id.iv_head));
        // A manager sees the button on every row. Others see it only on their own row, where
        // item.userId matches userId.
        helper.setText(R.id.tv_nick, item.nickname)
                .setText(R.id.tv_type, isVipAudio ? "贵宾席连麦" : "语音连麦")
                .setGone(R.id.btn_del, isManager || userId.equals(item.userId))
                .setBackgroundRes(R.id.btn_del, isManager ? com.jpushlib.R.drawable.common_bg_pink_round10_sp : R.drawable.bg_gray_round30)
                .setText(R.id.btn_del, isManager ? "同意" : "取消")
                .setText(R.id.tv_location, isEmptyLocation ? "" : String.format("座位号：%s", item.location))
                .setGone(R.id.tv_location, !isEmptyLocation)
                .addOnClickListener(R.id.btn_del);
    }
}
