/*
 * Robolectric tests of the one-to-one chat screen. Each test logs in, injects custom IM messages
 * from user 10002 through LocalIm, and opens the chat from the recent contacts list. It then
 * inspects the view holders of the message list. Helpers build attachments either as typed objects
 * or as raw JSON, lay out RecyclerViews by hand so their children exist, and unwrap each row's
 * MsgViewHolderBase. The tests cover holder choice per message type, sending text, red packet
 * grabs, random boxes, club invites and inline links, tip colors, audio duration, the user card
 * preview and the rebinding of reused rows.
 */
package app.chat;

import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.chat.core.ui.adapter.PhotoListAdapter;
import app.chat.message.holder.UserInfoViewHolder;
import link.router.RichTextBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat screen with a holder per message type, the holders' actions and links. */
public class ChatTest extends AppTestCase {
    /**
     * Set by openChat; every helper below reads the message list from this activity.
     */
    private P2PMessageActivity chat;

    /** Logs in as 10001, lets `from` send the messages and opens the chat from the messages tab. */
    private void openChat(String from, MsgAttachment... messages) throws Exception {
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        click(main.findViewById(R.id.tab_msg));
        // All messages arrive before the list is checked. They all come from the same sender, so
        // they form one conversation and the recent list shows a single row.
        for (MsgAttachment message : messages) {
            LocalIm.receive(MessageBuilder.createCustomMessage(from, SessionTypeEnum.P2P, message));
        }
        RecyclerView contacts = ((MainMsgFragment) main.tabs[1]).recentContactsFragment.getView().findViewById(R.id.recent_list);
        // The list is laid out by hand on every poll because no real layout pass happens in the
        // test. The wait ends once the single conversation row exists.
        waitUntil(() -> layout(contacts).getChildCount() == 1);
        click(contacts.getChildAt(0));
        // The row click only records an intent on the shadow. The chat activity is then built from
        // that intent and driven through setup.
        Intent intent = shadowOf(main).getNextStartedActivity();
        chat = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();
    }

    private static RecyclerView layout(RecyclerView list) {
        // Measures with unspecified specs, then lays out into a fixed 1080 by 20000 box. The box
        // is tall enough that every message row becomes a child, not just those that fit a
        // phone-sized window.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private List<MsgViewHolderBase> holders() {
        RecyclerView list = layout((RecyclerView) chat.findViewById(R.id.messageListView));
        List<MsgViewHolderBase> holders = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The adapter's ItemHolder wraps the per-type MsgViewHolderBase, and the wrapped
            // holder is what the tests inspect.
            holders.add(((BaseMultiItemFetchLoadAdapter.ItemHolder) list.getChildViewHolder(list.getChildAt(i))).holder);
        }
        return holders;
    }

    private MsgViewHolderBase last() {
        // Throws on an empty list, so it is only called once messages are shown.
        List<MsgViewHolderBase> holders = holders();
        return holders.get(holders.size() - 1);
    }

    /**
     * Builds a CommonTextMsg for the given command with a typed payload and text. Either may be
     * null where that message type does not use it.
     */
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

    /** A custom message as the IM server delivers it: its JSON. */
    private static MsgAttachment raw(String json) {
        // The lambda is the attachment's JSON serializer. It ignores its argument and returns the
        // fixed string, so the holder parses exactly this JSON.
        return send -> json;
    }

    private static String card(String blog, String signText) {
        // A userinfo card for user 10002 with an empty album. blog is spliced unescaped into the
        // blog list, so signText must not contain quotes.
        return "{\"cmd\":\"userinfo\",\"other_user\":{\"userid\":\"10002\",\"signtext\":\"" + signText
                + "\",\"album_photo\":{\"list\":[]},\"blog\":{\"list\":[" + blog + "]}}}";
    }

    private static RandomBoxData box(String id) {
        RandomBoxData box = new RandomBoxData();
        box.id = id;
        // Every box gets type 1; the tests never vary it.
        box.type = "1";
        return box;
    }

    @Test
    public void eachMessageTypeHasItsHolderAndTextIsSent() throws Exception {
        ComMsgExtData dice = new ComMsgExtData();
        dice.dicePoint = 4;
        TipsTextMsg tips = new TipsTextMsg();
        tips.msg = "对方已离开";
        // Six messages in this order: text, dice, tips, red packet, random box and club invite.
        // The order matches the holder names asserted below.
        openChat("10002", common(CommonTextMsg.TEXT, null, "你好"), common(CommonTextMsg.DICE, dice, null), tips,
                redPacket("rp1002"), common(CommonTextMsg.RANDOM_BOX, box("box2002"), null),
                common(CommonTextMsg.CLUB_INVITE, new ClubInviteData(), null));
        // The title shows the sender's nickname once user info has loaded, which marks the chat as
        // ready.
        waitUntil(() -> "阿杰".equals(((TextView) chat.findViewById(R.id.tv_title)).getText().toString()));
        List<String> names = new ArrayList<>();
        for (MsgViewHolderBase holder : holders()) names.add(holder.getClass().getSimpleName());
        assertEquals("[TextMessageViewHolder, DiceViewHolder, NotificationViewHolder, RedPacketViewHolder, "
                + "RandomBoxViewHolder, ClubInviteViewHolder]", names.toString());

        ((TextView) chat.findViewById(R.id.editTextMessage)).setText("晚上好");
        click(chat.findViewById(R.id.buttonSendMessage));
        // After the send click, the newest row holds the typed text, which shows the message went
        // into the list.
        assertEquals("晚上好", last().message.getContent());
    }

    @Test
    public void redPacketGrabShowsTheAmountAndThanksTheSender() throws Exception {
        openChat("10002", redPacket("rp1002"));
        // Tapping the packet starts the grab. The result appears as a RedPacketDialog fragment,
        // which grabDialog looks up.
        click(last().view.findViewById(R.id.rl_red_packet_up));
        waitUntil(() -> grabDialog() != null);
        String money = ((TextView) grabDialog().getView().findViewById(R.id.tv_money)).getText().toString();
        // Only checks that the amount text contains 5; the text itself is passed as the failure
        // message.
        assertTrue(money, money.contains("5"));
        // A grab also sends a thank-you text, which becomes the last row. Its prefix and its
        // @nickname suffix are checked separately.
        waitUntil(() -> last().message.getContent() != null && last().message.getContent().startsWith("抢到了"));
        assertTrue(last().message.getContent().endsWith("谢谢老板@阿杰"));

        // The packet row, now first in the list, is tapped again, and the second grab is refused
        // with a toast.
        click(holders().get(0).view.findViewById(R.id.rl_red_packet_up));
        waitUntil(() -> "你已经领取过这个红包了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns null until the dialog fragment is attached, which is the condition the wait above
     * polls for.
     */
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
        // The first tap opens the box and shows the result in an AlertDialog, which is dismissed
        // before the second tap.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        click(last().view.findViewById(R.id.rl_body));
        // The second tap does not open the box again. Instead the box image becomes selected and
        // the message carries the open marker in its local extension.
        waitUntil(() -> last().view.findViewById(R.id.iv_box_1).isSelected());
        // Only the first key is read, so the check is meaningful only while the extension holds
        // that single key.
        assertEquals("box_open_tag", last().message.getLocalExtension().keySet().iterator().next());
    }

    @Test
    public void clubInviteAndTextLinksRouteThroughUrlRouter() throws Exception {
        ClubInviteData invite = new ClubInviteData();
        invite.title = "周末俱乐部";
        invite.url = "mimilive://club?roomid=9001";
        openChat("10002", common(CommonTextMsg.CLUB_INVITE, invite, null),
                common(CommonTextMsg.TEXT, null, "来看<tag url=\"mimilive://userinfo?userid=10003\">Lily</tag>[微笑]"));
        // Tapping the invite routes its url through the router, and the club screen receives the
        // roomid taken from that url's query.
        click(holders().get(0).view.findViewById(R.id.rl_body));
        Intent club = shadowOf(chat).getNextStartedActivity();
        assertEquals(ClubActivity.class.getName(), club.getComponent().getClassName());
        assertEquals("9001", club.getStringExtra("roomid"));

        TextView text = last().view.findViewById(R.id.nim_message_item_text_body);
        Spanned spanned = (Spanned) text.getText();
        // The tag markup is stripped from the shown text while the emoji shortcode stays as plain
        // text. The link span starts at index 2, right after the two leading characters.
        assertEquals("来看Lily[微笑]", spanned.toString());
        RichTextBuilder.TagSpan[] links = spanned.getSpans(0, spanned.length(), RichTextBuilder.TagSpan.class);
        assertEquals(2, spanned.getSpanStart(links[0]));
        // Calling the span's onClick directly opens the profile, which receives the tagged user id
        // under friendid.
        links[0].onClick(text);
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals("10003", profile.getStringExtra("friendid"));
    }

    /** Tip pieces with no color or an unknown one are drawn in the link color. */
    @Test
    public void tipPiecesWithoutAValidColorAreDrawn() throws Exception {
        openChat("10002", raw("{\"cmd\":\"tips_url\",\"tip\":[{\"text\":\"阿杰送你一朵花，\"},"
                + "{\"text\":\"去看看\",\"color\":\"粉色\",\"url\":\"mimilive://userinfo?userid=10002\"}]}"));
        TextView label = last().view.findViewById(R.id.message_item_notification_label);
        // Drawing forces the spans to render, so the piece with an unparseable color must draw
        // without throwing before the text is checked.
        label.draw(new Canvas(Bitmap.createBitmap(1080, 200, Bitmap.Config.ARGB_8888)));
        assertEquals("阿杰送你一朵花，去看看", label.getText().toString());
    }

    @Test
    public void audioLabelShowsTheDurationInSeconds() throws Exception {
        CommonTextMsg<Object> audio = common(CommonTextMsg.AUDIO, null, "/upload/voice.aac");
        // The duration is in milliseconds; 5000 is shown as 5 followed by a double-quote mark.
        audio.duration = "5000";
        openChat("10002", audio);
        TextView label = last().view.findViewById(R.id.message_item_audio_duration);
        waitUntil(() -> "5\"".equals(label.getText().toString()));
    }

    /** The card previews the first four pictures of the posts; a tap opens the post of that picture. */
    @Test
    public void userCardShowsTheFirstFourPicturesAndATapOpensTheirPost() throws Exception {
        // Three posts: one with null pictures and only text, one with a video cover and empty
        // pictures, and one with four pictures including a repeated one.
        openChat("10002", raw(card("{\"blogid\":\"3003\",\"description\":\"今天很开心\",\"picturelist\":null},"
                + "{\"blogid\":\"3002\",\"video_cover\":\"/c.png\",\"picturelist\":[]},"
                + "{\"blogid\":\"3001\",\"picturelist\":[\"/a.png\",\"/b.png\",\"/a.png\",\"/d.png\"]}", "")));
        RecyclerView photos = ((UserInfoViewHolder) last()).photosList;
        // The preview takes the video cover first, then pictures in order. It stops at four and
        // keeps duplicates, so /d.png is cut off.
        assertEquals("[/c.png, /a.png, /b.png, /a.png]", ((PhotoListAdapter) photos.getAdapter()).getData().toString());
        // Child 1 is the first picture of post 3001, so that post's JSON is what the started
        // activity must receive.
        click(layout(photos).getChildAt(1));
        // A one-element array lets the polling lambda hand back the intent it found.
        Intent[] post = new Intent[1];
        waitUntil(() -> (post[0] = shadowOf(chat).getNextStartedActivity()) != null);
        assertTrue(post[0].getStringExtra("data").contains("\"blogid\":\"3001\""));
    }

    /** A row bound again to another message of its kind shows only what that message holds. */
    @Test
    public void reboundRowsShowOnlyTheirOwnMessage() throws Exception {
        // A gift JSON template in which only the shell text varies; the second gift's shell is
        // empty.
        String gift = "{\"cmd\":\"gift\",\"info\":{\"gift\":{\"name\":\"玫瑰\"},\"count\":1,\"shell_info\":{\"shell\":\"%s\"}}}";
        openChat("10002", raw(String.format(gift, "贝壳+10")), raw(String.format(gift, "")),
                raw(card("{\"blogid\":\"3002\",\"description\":\"\"}", "")),
                raw(card("{\"blogid\":\"3001\",\"description\":\"西湖边的日落\"}", "")), raw(card("", "爱打球")));
        List<MsgViewHolderBase> rows = holders();
        // The first gift row is rebound to the second gift's message, and its shell label must
        // then hide rather than keep 贝壳+10.
        rows.get(0).bindMessage(rows.get(1).message);
        assertEquals(View.GONE, rows.get(0).view.findViewById(R.id.tv_shell).getVisibility());

        // The third row is the card whose post has an empty description.
        MsgViewHolderBase row = rows.get(2);
        IMMessage noText = row.message;
        TextView text = row.view.findViewById(R.id.blog_tv);
        row.bindMessage(rows.get(3).message);
        // A hidden text view counts as empty text, so one assertion covers both visibility and
        // content.
        assertEquals("西湖边的日落", text.getVisibility() == View.VISIBLE ? text.getText().toString() : "");
        // The row is bound back to the card without text, then to a card without posts but with a
        // sign text. The sign text must then show in the same view, with nothing left over from
        // earlier binds.
        row.bindMessage(noText);
        row.bindMessage(rows.get(4).message);
        assertEquals("爱打球", text.getVisibility() == View.VISIBLE ? text.getText().toString() : "");
    }
}
