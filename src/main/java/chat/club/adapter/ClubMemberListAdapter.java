/*
 * Binds each MsgUserInfo row as a square avatar with a nickname, sized so that five avatars fit
 * across the screen.
 */
package chat.club.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.MsgUserInfo;

import base.utils.ScreenUtils;
import baselib.utils.image.ImageLoader;

public class ClubMemberListAdapter extends BaseQuickAdapter<MsgUserInfo, BaseViewHolder> {
    public int avatarSize;

    public ClubMemberListAdapter() {
        super(R.layout.item_club_member_list);
        // Computed once per adapter. With a 1080px screen where 30dp = 90px, (1080 - 90) / 5 =
        // 198px.
        avatarSize = (int) ((ScreenUtils.screenWidth - ScreenUtils.dp2px(30)) / 5f);
    }

    @Override
    public void convert(BaseViewHolder helper, MsgUserInfo item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        ViewGroup.LayoutParams params = iv_head.getLayoutParams();
        // Changes the holder's existing params object in place. This assumes the layout gives
        // iv_head non-null layout params.
        params.height = params.width = avatarSize;
        ImageLoader.load(item.avatar, iv_head);
        helper.setText(R.id.tv_nick, item.nickname);
    }
}
