/*
 * Renders a chat row for a club invitation. inflateContentView looks up the avatar, title and
 * subtitle views. bindContentView fills them from a ClubInviteData payload carried in the
 * message's CommonTextMsg attachment. Tapping the body hands the payload's url to UrlRouter. The
 * holder supplies its own layout and its left and right bubble drawables.
 */
package app.chat.message.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.peita.R;
import com.luck.picture.lib.tools.DoubleUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.dalretec.modellib.data.model.msg.ClubInviteData;

import baselib.utils.image.ImageLoader;
import link.router.UrlRouter;

public class ClubInviteViewHolder extends MsgViewHolderBase {

    public ImageView avatarView;
    public TextView titleView;
    public TextView subTitleView;

    public ClubInviteViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // The attachment is cast without a type check, so any other attachment type throws here.
        // If datas is not a ClubInviteData, nothing is set, and the views and click listener keep
        // whatever they held before.
        CommonTextMsg msg = (CommonTextMsg) message.getAttachment();
        if (msg == null) {
            return;
        }
        Object datas = msg.datas;
        if (datas != null && datas instanceof ClubInviteData) {
            ClubInviteData inviteData = (ClubInviteData) datas;
            titleView.setText(inviteData.title);
            subTitleView.setText(inviteData.subTitle);
            ImageLoader.load(inviteData.avatar, avatarView);

            findViewById(R.id.rl_body).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores a tap that comes too soon after the previous one, so a double tap
                    // opens the link once.
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    // The cast requires the holder's context to be an Activity.
                    UrlRouter.handleUrl((Activity) context, inviteData.url);
                }
            });
        }
    }


    @Override
    public void inflateContentView() {
        avatarView = (ImageView)findViewById(R.id.iv_head);
        titleView = (TextView)findViewById(R.id.tv_title);
        subTitleView = (TextView)findViewById(R.id.tv_sub_title);
    }

    @Override
    public int getContentResId() {
        return R.layout.item_msg_club_invite;
    }

    @Override
    public int leftBackground() {
        return R.drawable.bg_club_invite_left;
    }

    @Override
    public int rightBackground() {
        return R.drawable.bg_club_invite_right;
    }
}
