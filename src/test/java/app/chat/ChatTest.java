package app.chat;

import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.chat.peita.AppTestCase;
import com.chat.peita.MainActivity;
import com.chat.peita.R;
import com.chat.peita.module.club.ClubActivity;
import com.chat.peita.module.login.RedPacketDialog;
import com.dalretec.modellib.data.model.msg.ClubInviteData;
import com.dalretec.modellib.data.model.msg.ComMsgExtData;
import com.dalretec.modellib.data.model.msg.RandomBoxData;
import com.netease.nim.uikit.business.msg.MainMsgFragment;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.RedPacketMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsTextMsg;
import com.netease.nimlib.sdk.msg.LocalIm;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import link.router.RichTextBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C1, C2 and C4: the chat screen with a holder per message type, the holders' actions and links. */
public class ChatTest extends AppTestCase {
    private P2PMessageActivity chat;

    /** Logs in as 10001, lets `from` send the messages and opens the chat from the messages tab. */
    private void openChat(String from, MsgAttachment... messages) throws Exception {
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        click(main.findViewById(R.id.tab_msg));
        for (MsgAttachment message : messages) {
            LocalIm.receive(MessageBuilder.createCustomMessage(from, SessionTypeEnum.P2P, message));
        }
        RecyclerView contacts = ((MainMsgFragment) main.tabs[1]).recentContactsFragment.getView().findViewById(R.id.recent_list);
        waitUntil(() -> layout(contacts).getChildCount() == 1);
        click(contacts.getChildAt(0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        chat = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private List<MsgViewHolderBase> holders() {
        RecyclerView list = layout((RecyclerView) chat.findViewById(R.id.messageListView));
        List<MsgViewHolderBase> holders = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            holders.add(((BaseMultiItemFetchLoadAdapter.ItemHolder) list.getChildViewHolder(list.getChildAt(i))).holder);
        }
        return holders;
    }

    private MsgViewHolderBase last() {
        List<MsgViewHolderBase> holders = holders();
        return holders.get(holders.size() - 1);
    }

    private static <T> CommonTextMsg<T> common(String cmd, T datas, String text) {
        CommonTextMsg<T> message = new CommonTextMsg<>(cmd);
        message.datas = datas;
        message.msg = text;
        return message;
    }

    private static RedPacketMsg redPacket(String id) {
        RedPacketMsg packet = new RedPacketMsg();
        packet.redpacketId = id;
        packet.nickname = "阿杰";
        return packet;
    }

    private static RandomBoxData box(String id) {
        RandomBoxData box = new RandomBoxData();
        box.id = id;
        box.type = "1";
        return box;
    }

    @Test
    public void eachMessageTypeHasItsHolderAndTextIsSent() throws Exception {
        ComMsgExtData dice = new ComMsgExtData();
        dice.dicePoint = 4;
        TipsTextMsg tips = new TipsTextMsg();
        tips.msg = "对方已离开";
        openChat("10002", common(CommonTextMsg.TEXT, null, "你好"), common(CommonTextMsg.DICE, dice, null), tips,
                redPacket("rp1002"), common(CommonTextMsg.RANDOM_BOX, box("box2002"), null),
                common(CommonTextMsg.CLUB_INVITE, new ClubInviteData(), null));
        waitUntil(() -> "阿杰".equals(((TextView) chat.findViewById(R.id.tv_title)).getText().toString()));
        List<String> names = new ArrayList<>();
        for (MsgViewHolderBase holder : holders()) names.add(holder.getClass().getSimpleName());
        assertEquals("[TextMessageViewHolder, DiceViewHolder, NotificationViewHolder, RedPacketViewHolder, "
                + "RandomBoxViewHolder, ClubInviteViewHolder]", names.toString());

        ((TextView) chat.findViewById(R.id.editTextMessage)).setText("晚上好");
        click(chat.findViewById(R.id.buttonSendMessage));
        assertEquals("晚上好", last().message.getContent());
    }

    @Test
    public void redPacketGrabShowsTheAmountAndThanksTheSender() throws Exception {
        openChat("10002", redPacket("rp1002"));
        click(last().view.findViewById(R.id.rl_red_packet_up));
        waitUntil(() -> grabDialog() != null);
        String money = ((TextView) grabDialog().getView().findViewById(R.id.tv_money)).getText().toString();
        assertTrue(money, money.contains("5"));
        waitUntil(() -> last().message.getContent() != null && last().message.getContent().startsWith("抢到了"));
        assertTrue(last().message.getContent().endsWith("谢谢老板@阿杰"));

        click(holders().get(0).view.findViewById(R.id.rl_red_packet_up));
        waitUntil(() -> "你已经领取过这个红包了".equals(ShadowToast.getTextOfLatestToast()));
    }

    private Fragment grabDialog() {
        for (Fragment fragment : chat.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RedPacketDialog) return fragment;
        }
        return null;
    }

    @Test
    public void randomBoxOpensOnceThenSaysItIsOpen() throws Exception {
        openChat("10002", common(CommonTextMsg.RANDOM_BOX, box("box2001"), null));
        click(last().view.findViewById(R.id.rl_body));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        click(last().view.findViewById(R.id.rl_body));
        waitUntil(() -> last().view.findViewById(R.id.iv_box_1).isSelected());
        assertEquals("box_open_tag", last().message.getLocalExtension().keySet().iterator().next());
    }

    @Test
    public void clubInviteAndTextLinksRouteThroughUrlRouter() throws Exception {
        ClubInviteData invite = new ClubInviteData();
        invite.title = "周末俱乐部";
        invite.url = "mimilive://club?roomid=9001";
        openChat("10002", common(CommonTextMsg.CLUB_INVITE, invite, null),
                common(CommonTextMsg.TEXT, null, "来看<tag url=\"mimilive://userinfo?userid=10003\">Lily</tag>[微笑]"));
        click(holders().get(0).view.findViewById(R.id.rl_body));
        Intent club = shadowOf(chat).getNextStartedActivity();
        assertEquals(ClubActivity.class.getName(), club.getComponent().getClassName());
        assertEquals("9001", club.getStringExtra("roomid"));

        TextView text = last().view.findViewById(R.id.nim_message_item_text_body);
        Spanned spanned = (Spanned) text.getText();
        assertEquals("来看Lily[微笑]", spanned.toString());
        RichTextBuilder.TagSpan[] links = spanned.getSpans(0, spanned.length(), RichTextBuilder.TagSpan.class);
        assertEquals(2, spanned.getSpanStart(links[0]));
        links[0].onClick(text);
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals("10003", profile.getStringExtra("friendid"));
    }
}
