/*
 * Tests the profile page for other users and for the logged-in user, and what its buttons do. A
 * page is built from whatever intent app code starts, such as Navigator.openProfile, the visitors
 * list or the me tab. The page field always holds the newest page built. Outcomes are checked in
 * server state and in the local P2P message store.
 */
package com.chat.peita.module.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chat.peita.AppTestCase;
import com.chat.peita.MainActivity;
import com.chat.peita.R;
import com.netease.nim.uikit.business.msg.MainMsgFragment;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.dialog.SendGiftDialog;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import common.app.main.Navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile page of another user and of oneself, and what it does. */
public class FriendDetailsTest extends AppTestCase {
    /**
     * These are fields because the waitUntil lambdas read them while helpers reassign them.
     */
    private MainActivity main;
    private FriendDetailsActivity page;

    private void show(Intent intent, String nickname) throws Exception {
        page = Robolectric.buildActivity(FriendDetailsActivity.class, intent).setup().get();
        // Waits for both the shown nickname and the loaded friend record, because the buttons act
        // on that record.
        waitUntil(() -> nickname.equals(page.tvName.getText().toString()) && page.friend != null);
    }

    /** Logs in and opens userId's profile the way the app's links do (Navigator.openProfile). */
    private void openProfile(String phone, String password, String userId, String nickname) throws Exception {
        main = loginToMain(phone, password).get();
        Navigator.openProfile(main, userId);
        // This takes main's next started intent, so the profile must be the only start queued
        // since login.
        show(shadowOf(main).getNextStartedActivity(), nickname);
    }

    private List<IMMessage> chatWith(String account) {
        // Reads the local store, which holds both messages this user sent and greetings that came
        // back. The tests read index 0.
        return NIMClient.getService(MsgService.class).queryMessageList(account, SessionTypeEnum.P2P);
    }

    @Test
    public void visitorsProfileAndOwnProfile() throws Exception {
        main = loginToMain("13800000001", "pass1001").get();
        click(main.findViewById(R.id.tab_msg));
        MainMsgFragment msg = (MainMsgFragment) main.tabs[1];
        // The parent of title 3, the view holding that tab, is clicked to open the visitors page.
        click((View) msg.tabLayout.getTitleView(3).getParent());
        RecyclerView visitors = msg.adapter.getFragment(3).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> {
            // Rows appear only after a layout pass, so each poll measures with unspecified specs
            // and lays out on 1080x1920 before counting.
            visitors.measure(0, 0);
            visitors.layout(0, 0, 1080, 1920);
            return visitors.getChildCount() == 2;
        });
        click(visitors.getChildAt(0));
        show(shadowOf(main).getNextStartedActivity(), "阿杰");
        // The visitor's profile shows the title-bar menu icon, and that visitor's gift wall holds
        // one gift.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_title_right).getVisibility());
        waitUntil(() -> page.giftView.adapter.getData().size() == 1);

        // The me tab starts from main, so its intent is read from main's queue, not the page's.
        click(main.findViewById(R.id.tab_me));
        show(shadowOf(main).getNextStartedActivity(), "小雨");
        waitUntil(() -> page.giftView.adapter.getData().size() == 3);
        click(page.findViewById(R.id.tv_title_right));
        assertEquals("com.chat.peita.ui.activity.UserEditInfoActivity",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followAndUnfollow() throws Exception {
        openProfile("13800000001", "pass1001", "10003", "Lily");
        TextView follow = page.findViewById(R.id.btn_follow);
        // Account 10001 starts out following 10003, so the first tap unfollows.
        assertEquals("已关注", follow.getText().toString());
        click(follow);
        waitUntil(() -> "关注".equals(follow.getText().toString()));
        assertFalse(server.isFollowing("10001", "10003"));
        click(follow);
        waitUntil(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(server.isFollowing("10001", "10003"));
    }

    @Test
    public void greetSavesTheGreetingAndASecondGreetIsTold205() throws Exception {
        openProfile("13800000001", "pass1001", "10003", "Lily");
        FriendDetailsActivity first = page;
        // A second page for the same user is built from a copy of the first page's intent. page
        // now points at it, while first keeps the first page.
        show(new Intent(page.getIntent()), "Lily");
        click(first.btn_greet_loog);
        waitUntil(() -> "已发送".equals(first.btn_greet_loog.getText().toString()));
        IMMessage greeting = chatWith("10003").get(0);
        // A text greeting is stored as a CommonTextMsg whose text_ext is "shouye_text".
        assertEquals("shouye_text", ((CommonTextMsg) greeting.getAttachment()).text_ext);

        // The server answers this second greet with 205. The button turns selected and reads as
        // sent, with no new message.
        click(page.btn_greet_loog);
        waitUntil(() -> page.btn_greet_loog.isSelected());
        assertEquals("已发送", page.btn_greet_loog.getText().toString());
        assertEquals(1, chatWith("10003").size());
    }

    @Test
    public void aVoiceGreetIsDownloadedIntoTheChat() throws Exception {
        openProfile("13800000002", "pass1002", "10001", "小雨");
        click(page.btn_greet_loog);
        // The voice greet lands in the chat after the click returns, so it is polled for.
        waitUntil(() -> !chatWith("10001").isEmpty());
        assertEquals(MsgTypeEnum.audio, chatWith("10001").get(0).getMsgType());
    }

    @Test
    public void reportBlockAndUnblock() throws Exception {
        openProfile("13800000001", "pass1001", "10003", "Lily");
        click(page.findViewById(R.id.iv_title_right));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报"));
        Dialog reasons = ShadowDialog.getLatestDialog();
        android.widget.ListView list = ((android.support.v7.app.AlertDialog) reasons).getListView();
        // The row view for position 0 is built directly from the adapter and passed to
        // performItemClick with position and id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitUntil(() -> server.reportsAgainst("10003").size() == 1);

        click(page.findViewById(R.id.iv_title_right));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拉黑"));
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        // Both the server's block and the page's blacklisted flag must hold before the wait ends.
        waitUntil(() -> server.isBlocked("10001", "10003") && page.friend.getBlacklisted() == 1);

        click(page.findViewById(R.id.iv_title_right));
        // Unblocking is clicked with no confirm step.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消拉黑"));
        waitUntil(() -> !server.isBlocked("10001", "10003"));
    }

    @Test
    public void chatGiftAndCallButtons() throws Exception {
        openProfile("13800000001", "pass1001", "10002", "阿杰");
        click(page.findViewById(R.id.btn_chat));
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10002", chat.getStringExtra("account"));

        click(page.findViewById(R.id.btn_gift));
        SendGiftDialog shop = (SendGiftDialog) page.getSupportFragmentManager().findFragmentByTag("send_gift");
        RecyclerView gifts = shop.getView().findViewById(R.id.rv_gift);
        waitUntil(() -> {
            gifts.measure(0, 0);
            gifts.layout(0, 0, 1080, 1920);
            return gifts.getChildCount() == 3;
        });
        // Tapping a gift sends the GiftChatMsg before the click returns, so the store is read
        // straight away.
        click(gifts.getChildAt(0));
        IMMessage sent = chatWith("10002").get(0);
        assertTrue(sent.getAttachment() instanceof GiftChatMsg);

        click(page.findViewById(R.id.btn_video));
        // The call screen starts later, so the queue is peeked, without taking the intent, until
        // the start appears.
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals("com.netease.nim.nertc.view.NertcCallActivity", call.getComponent().getClassName());
        assertEquals("10002", call.getStringExtra("KEY_ACCOUNT"));
    }
}
