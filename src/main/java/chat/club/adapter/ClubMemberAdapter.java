package chat.club.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;

import app.club.model.RoomMember;

import baselib.utils.image.ImageLoader;

public class ClubMemberAdapter extends BaseQuickAdapter<RoomMember, BaseViewHolder> {
    public ClubMemberAdapter() {
        super(R.layout.item_club_member);
    }

    @Override
    public void convert(BaseViewHolder helper, RoomMember item) {
        // Type 0 is a real member with avatar and name. Other types are action tiles showing only
        // an add or remove icon.
        if (item.type == 0) {
            helper.setGone(R.id.iv_label, "1".equals(item.isOwner))
                    .setText(R.id.tv_name, item.nickName);
            ImageLoader.load(item.avatar, (ImageView) helper.getView(R.id.iv_head));
        } else {
            // A tile shows no owner label and no name, even in a holder that showed a member.
            helper.setGone(R.id.iv_label, false).setText(R.id.tv_name, "");
            // Any non-member type other than 1 shows the remove button
            ImageLoader.load(item.type == 1 ? R.drawable.ic_club_add : R.drawable.ic_club_remove,
                    (ImageView) helper.getView(R.id.iv_head));
        }
    }
}
