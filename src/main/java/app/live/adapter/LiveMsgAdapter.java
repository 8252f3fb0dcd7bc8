/*
 * Renders each live room chat message as one styled line in a TextView and picks the layout from
 * the message's runtime type. convert handles tips, gift, text, dice and reminder messages; the
 * gift, text and dice lines start with appendUserName, which prepends the sender's matched icon
 * images and a colored, clickable nickname. Icon names are matched against the icon items loaded
 * from UserRepository when the adapter is built. Clicking a nickname opens a profile dialog fed by
 * the provider and result listener from setListeners, with defaults used when they are absent.
 */
package app.live.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jpushlib.R;
import com.netease.nim.demo.avchat.UrlImageSpan;
import com.netease.nim.uikit.business.session.activity.PersonalInfoDialog;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveDiceMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveRemindMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsTextMsg;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.gift.GiftInfo;
import com.dalretec.modellib.data.model.live.LiveCommonInfo;

import app.data.model.IconItem;
import app.data.repository.UserRepository;
import base.utils.ScreenUtils;

import java.util.List;

/**
 * 直播间消息
 */
public class LiveMsgAdapter extends BaseQuickAdapter<BaseCustomMsg, BaseViewHolder> {
    /**
     * Indexed by dicePoint - 1, so a point of 1 maps to ic_dice_1 and a point of 6 maps to
     * ic_dice_6.
     */
    public int[] diceIcons = {R.drawable.ic_dice_1,R.drawable.ic_dice_2,R.drawable.ic_dice_3,R.drawable.ic_dice_4,R.drawable.ic_dice_5,R.drawable.ic_dice_6};

    public BaseDialogFragment.ResultListener resultListener;
    public LiveRoomInfoProvider infoProvider;
    /**
     * Icon catalog searched by name in findIconInfo; when it is null, no icons are drawn.
     */
    public List<IconItem> iconItems;

    /**
     * Icon items are fetched once here rather than on each bind.
     */
    public LiveMsgAdapter() {
        super(com.chat.peita.R.layout.item_live_msg);
        iconItems = UserRepository.getInstance().getIconItems();
    }

    /**
     * Both values are read when a nickname is clicked, not when the span is built, so setting them
     * later still affects rows already shown.
     */
    public void setListeners(LiveRoomInfoProvider infoProvider, BaseDialogFragment.ResultListener resultListener){
        this.infoProvider = infoProvider;
        this.resultListener = resultListener;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseCustomMsg item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        TextView textView = helper.getView(com.chat.peita.R.id.tv_msg_content);
        // The color is reset on every bind because holders are reused across message types; tips
        // messages override it below.
        textView.setTextColor(Color.WHITE);
        // LinkMovementMethod is what lets the ClickableSpan on nicknames receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if(item instanceof TipsTextMsg){
            String text =((TipsTextMsg) item).msg;

            textView.setText(text);
            textView.setTextColor(Color.parseColor("#4EFFFE"));

        }else if(item instanceof GiftChatMsg){
            // 礼物
            GiftChatMsg giftMsg = (GiftChatMsg) item;
            if(giftMsg == null){
                return;
            }
            // builder is still empty here, so the gift line holds only the sender part and the
            // gift description.
            builder = buildGiftText(textView, giftMsg, builder);
            textView.setText(builder);

        }else if(item instanceof LiveTextMsg){
            // 普通文字
            LiveTextMsg text = (LiveTextMsg)item;
            builder = appendUserName(textView, text.fromUser, builder);

            builder.append(text.msg);
            textView.setText(builder);

        }else if(item instanceof LiveDiceMsg){
            // 骰子
            LiveDiceMsg diceMsg = (LiveDiceMsg)item;
            builder = appendUserName(textView, diceMsg.fromUser, builder);

            // The 1 to 6 check keeps diceIcons[dicePoint - 1] in range; a point of 3 draws
            // diceIcons[2], while 0 or 7 leave only the sender part.
            if(diceMsg.dicePoint > 0 && diceMsg.dicePoint < 7){
                // 骰子信息
                Drawable drawable = mContext.getResources().getDrawable(diceIcons[diceMsg.dicePoint-1]);
                int size = ScreenUtils.dp2px(25);
                drawable.setBounds(0,0, size, size);
                UrlImageSpan span = new UrlImageSpan(drawable);
                // The digit text is only a placeholder, which the image span covers with a 25dp
                // square die.
                SpannableString dice = new SpannableString(String.valueOf(diceMsg.dicePoint));
                dice.setSpan(span, 0, dice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(dice);
            }

            textView.setText(builder);

        }else if(item instanceof LiveRemindMsg){
            LiveRemindMsg msg = (LiveRemindMsg) item;

            // Reminder icons come before the HTML tip text, and each one is followed by a space.
            if(msg.icons != null && !msg.icons.isEmpty()){
                // 显示图标
                appendIcons(textView, builder, msg.icons);
            }

            // API 24 and above use the flags overload of Html.fromHtml; older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                builder.append(Html.fromHtml(msg.tipMsg,Html.FROM_HTML_MODE_LEGACY));
            } else {
                builder.append(Html.fromHtml(msg.tipMsg));
            }
            textView.setText(builder);

        }else{
            // Unknown message types show a gray placeholder instead of blank text.
            textView.setText("不支持的消息类型");
            textView.setTextColor(ContextCompat.getColor(mContext, com.chat.peita.R.color.gray_aaaaaa));
        }

    }

    /**
     * 礼物消息构造
     * @param textView
     * @param giftMsg
     * @param builder
     * @return
     */
    private SpannableStringBuilder buildGiftText(TextView textView, GiftChatMsg giftMsg, SpannableStringBuilder builder) {
        // Gift lines read info directly, so giftMsg.info is expected to be present.
        GiftInfo info = giftMsg.info;
        MsgUserInfo fromUser = info.fromUser;
        MsgUserInfo toUser = info.toUser;

        // The sender part, icons included, is added only when the sender has a non-empty nickname.
        if(fromUser != null && !TextUtils.isEmpty(fromUser.nickname)){
            builder = appendUserName(textView, fromUser, builder);
        }

        Gift gift = info.gift;
        // Without a gift, only the sender part is appended; for example, receiver A, gift Rose and
        // count 3 give "送给A Rose x3", and without a receiver the result is "送出Rose x3".
        if(gift != null){
            if(toUser != null){
                builder.append(String.format("送给%s %s x%s", toUser.nickname, gift.getName(), info.count));
            }else{
                builder.append(String.format("送出%s x%s", gift.getName(), info.count));
            }
        }
        return builder;
    }

    /**
     * 添加图标
     * @param textView
     * @param builder
     * @param icons
     */
    private void appendIcons(TextView textView, SpannableStringBuilder builder, List<String> icons){
        SpannableString tipSpan;
        // Returns without change when the catalog or the name list is missing; names with no
        // catalog match are skipped.
        if(iconItems == null || icons == null){
            return;
        }
        // 用户标签
        for (int i = 0; i < icons.size(); i++) {
            tipSpan = buildIconSpan(icons.get(i), textView);
            if(tipSpan != null){
                builder.append(tipSpan);
                builder.append(" ");
            }
        }

    }

    /**
     * 生成图标
     * @param icon
     * @param textView
     * @return
     */
    private SpannableString buildIconSpan(String icon, TextView textView) {
        // Returns null when the name has no catalog entry; otherwise the icon URL serves as
        // placeholder text, which UrlImageSpan replaces with the loaded image.
        SpannableString tipSpan = null;
        IconInfo iconInfo = findIconInfo(icon);
        if(iconInfo != null){
            tipSpan = new SpannableString(iconInfo.getUrl());
            tipSpan.setSpan(new UrlImageSpan(mContext, iconInfo.getUrl(), textView), 0, iconInfo.getUrl().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return tipSpan;
    }

    /**
     * 查找对应的等级图标
     * @param name
     * @return
     */
    private IconInfo findIconInfo(String name) {
        // Linear search by exact name in which the first matching item wins; an empty name or a
        // missing catalog yields null.
        if(TextUtils.isEmpty(name) || iconItems == null){
            return null;
        }

        for (int j = 0; j < iconItems.size(); j++) {
            // 标签等级
            if(name.equals(iconItems.get(j).getName())){
                return iconItems.get(j).getIconInfo();
            }
        }

        return null;
    }

    /**
     * 创建用户显示
     * @param textView
     * @param userInfo
     * @param builder
     * @return
     */
    private SpannableStringBuilder appendUserName(TextView textView, MsgUserInfo userInfo, SpannableStringBuilder builder) {
        // Without a user the builder comes back unchanged.
        if(userInfo == null){
            return builder;
        }

        // Icons go before the nickname, so a line reads icons, then the name, a full-width colon
        // and the message.
        appendIcons(textView, builder, userInfo.icons);

        if(!TextUtils.isEmpty(userInfo.nickname)){
            SpannableString nickName = new SpannableString(userInfo.nickname);

            // Gender 1 gets the blue nickname color, and any other value gets the pink one.
            int color = Color.parseColor(userInfo.gender == 1 ? "#51CDFF":"#FFC2DC");
            nickName.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Provider values are read at click time; without a provider the role is 0 and
                    // the room and message ids are empty strings.
                    int role = infoProvider == null ? 0: infoProvider.getRole();
                    LiveCommonInfo commInfo = infoProvider == null ? null:infoProvider.getCommonInfo();

                    // The dialog is shown through mContext cast to FragmentActivity, so the list
                    // must live in a FragmentActivity context.
                    new PersonalInfoDialog()
                            .setFriendId(userInfo.userId)
                            .setScene(2)
                            .setRoomId(commInfo == null ? "": commInfo.roomId)
                            .setMessageId(commInfo == null ? "": commInfo.messageId)
                            .setLiveRole(role)
                            .setResultListener(resultListener)
                            .show(((FragmentActivity)mContext).getSupportFragmentManager(), null);
                }

                // Applies the gender color and removes the default link underline after the base
                // styling.
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, 0, nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(nickName);
            // Without a nickname, neither the name nor the colon is added, only the icons.
            builder.append("：");
        }

        return builder;
    }
    /**
     * 提供信息
     */
    public interface LiveRoomInfoProvider{
        /**
         * Role passed to the profile dialog as its live role.
         */
        int getRole();
        /**
         * Supplies the room id and message id passed to the profile dialog.
         */
        LiveCommonInfo getCommonInfo();
    }
}
