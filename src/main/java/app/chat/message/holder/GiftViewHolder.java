/*
 * Renders a gift message from a GiftChatMsg attachment, which supplies the gift's name, image and
 * count, an optional pair of shell texts, the sender and the user list. layoutDirection runs
 * first. It mirrors the container right-to-left for sent messages and takes the bubble background
 * from the kit options. bindContentView then fills the texts and visibility, and bindIcons picks
 * which side's gift icon and avatar to show. A missing attachment, info or gift stops binding
 * after the layout step.
 */
package app.chat.message.holder;

import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.peita.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.dalretec.modellib.data.model.ChatShellInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.gift.GiftInfo;

import baselib.utils.image.ImageLoader;

/**
 * 礼物消息
 */
public class GiftViewHolder extends MsgViewHolderBase {

    public ImageView giftLeftIcon;
    public ImageView userLeftAvatar;
    public ImageView giftRightIcon;
    public ImageView userRightAvatar;
    public TextView titleView;
    public TextView giftCountView;
    public TextView shellView;
    public TextView moreShellView;

    public GiftViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // layout
        layoutDirection();

        // gift msg
        GiftChatMsg msg = (GiftChatMsg)message.getAttachment();
        // Each null check returns before any text is set, so an incomplete message gets only the
        // container direction, background and title color.
        if (msg == null) {
            return;
        }
        GiftInfo info = msg.info;
        if (info == null) {
            return;
        }
        Gift gift = info.gift;
        if (gift == null) {
            return ;
        }

        String giftName = gift.getName();
        String giftImage = info.gift.getImage();
        int hit = info.count;
        ChatShellInfo chatShellInfo = info.shellInfo;
        // Each shell line is shown only when it has text, and with no shellInfo both are hidden.
        // Setting GONE explicitly matters because a reused row may have shown them before.
        if (chatShellInfo != null) {
            if (!TextUtils.isEmpty(chatShellInfo.getShell())){
                shellView.setVisibility(View.VISIBLE);
                shellView.setText(info.shellInfo.getShell());
            } else {
                shellView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(info.shellInfo.getMoreShell())){
                moreShellView.setVisibility(View.VISIBLE);
                moreShellView.setText(info.shellInfo.getMoreShell());
            } else {
                moreShellView.setVisibility(View.GONE);
            }
        } else {
            shellView.setVisibility(View.GONE);
            moreShellView.setVisibility(View.GONE);
        }

        // Joins the name and the count. For example, a gift named "Rose" with count 3 gives "Rose
        // X 3".
        giftCountView.setText(String.format("%s X %s", giftName, hit));
        MsgUserInfo fromUser = msg.info.user;
        bindIcons(giftImage, fromUser == null ? "" : fromUser.avatar);

        if (fromUser != null) {
            String toShow;
            // With more than one entry in users, the title names fromUser and adds the size of
            // users. With one entry it shows only the nickname.
            if (msg.info.users.size() > 1) {
                toShow = String.format("%s等共%s人", fromUser.nickname, msg.info.users.size());
            } else {
                toShow = fromUser.nickname;
            }
            titleView.setText(String.format("送给 %s", toShow));
        } else {
            titleView.setText("送出礼物");
        }
    }

    private void bindIcons(String giftUrl, String avatarUrl) {
        // Received messages show the left gift icon and the right avatar, and sent messages show
        // the right gift icon and the left avatar. The other view of each pair is hidden.
        ImageView visibleGiftIcon = isReceivedMessage() ? giftLeftIcon : giftRightIcon;
        ImageView goneGiftIcon = !isReceivedMessage() ? giftLeftIcon : giftRightIcon;
        visibleGiftIcon.setVisibility(View.VISIBLE);
        goneGiftIcon.setVisibility(View.GONE);

        ImageView visibleUserAvatar = !isReceivedMessage() ? userLeftAvatar : userRightAvatar;
        ImageView goneUserAvatar = isReceivedMessage() ? userLeftAvatar : userRightAvatar;
        visibleUserAvatar.setVisibility(View.VISIBLE);
        goneUserAvatar.setVisibility(View.GONE);

        ImageLoader.load(giftUrl, visibleGiftIcon);

        // An empty avatar URL, which bindContentView passes when there is no sender, hides the
        // avatar again after it was made visible above.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoader.loadRounded(avatarUrl, visibleUserAvatar, 5);
        } else {
            visibleUserAvatar.setVisibility(View.GONE);
        }
    }

    private void layoutDirection() {

        if (isReceivedMessage()) {
            ViewCompat.setLayoutDirection(contentContainer, View.LAYOUT_DIRECTION_LTR);
            contentContainer.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
        } else {
            ViewCompat.setLayoutDirection(contentContainer, View.LAYOUT_DIRECTION_RTL);
            contentContainer.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
        }
        // The title color is reset to black on every bind.
        titleView.setTextColor(Color.BLACK);
    }

    @Override
    public void inflateContentView() {
        titleView = (TextView)findViewById(R.id.tv_title);
        giftCountView = (TextView)findViewById(R.id.tv_gift_sum);
        giftLeftIcon = (ImageView)findViewById(R.id.iv_gift_left);
        userLeftAvatar = (ImageView)findViewById(R.id.iv_user_left);
        giftRightIcon = (ImageView)findViewById(R.id.iv_gift_right);
        userRightAvatar = (ImageView)findViewById(R.id.iv_user_right);
        shellView = (TextView)findViewById(R.id.tv_shell);
        moreShellView = (TextView)findViewById(R.id.tv_more_shell);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_gift;
    }

    /**
     * Both return 0, and the background is set on the container in layoutDirection instead.
     */
    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }
}
