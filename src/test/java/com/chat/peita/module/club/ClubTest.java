/*
 * Drives the club screens against the local server: the list, the club page as owner and as
 * member, and the invite and apply lists. Each test logs in, then builds the screen from an intent
 * whose roomid extra names the club. It waits on adapter counts and bound rows, then checks both
 * the UI and server.clubRoutes.
 */
package com.chat.peita.module.club;

import com.chat.peita.AppTestCase;
import com.chat.peita.MainActivity;
import com.chat.peita.R;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.LocalIm;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import chat.club.notice.ClubNoticeManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ClubTest extends AppTestCase {

    /**
     * findViewHolderForAdapterPosition gives null while the position is unbound, so waitUntil can
     * poll on this until the row is laid out.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static ClubActivity openClub(String roomId) {
        return Robolectric.buildActivity(ClubActivity.class, new Intent().putExtra("roomid", roomId)).setup().get();
    }

    @Test
    public void clubListShowsUnreadAndLastMessage() throws Exception {
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        // The message is delivered before the list opens, so club 9002 has exactly one unread
        // message to show.
        LocalIm.receive(MessageBuilder.createTextMessage("9002", SessionTypeEnum.Team, "周日见"));
        // The list is reached through the app's own link routing, and the intent this starts is
        // then taken from main's queue.
        link.router.UrlRouter.handleUrl(main, "mimilive://club_list");
        ClubListActivity list = Robolectric.buildActivity(ClubListActivity.class,
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_club);
        waitUntil(() -> row(rv, 0) != null);
        View first = row(rv, 0);
        assertEquals("杭州摄影", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("一起去拍西湖", ((TextView) first.findViewById(R.id.tv_desc)).getText().toString());
        // The dot shows the count of the one message received above.
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_dot)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_dot).getVisibility());
        // nimContent carries the text of the locally received team message.
        assertEquals("周日见", list.adapter.getItem(0).nimContent);
        click(first);
        Intent next = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(ClubActivity.class.getName(), next.getComponent().getClassName());
        // The club id reaches ClubActivity under the same roomid key that openClub uses.
        assertEquals("9002", next.getStringExtra("roomid"));
    }

    @Test
    public void ownerPage() throws Exception {
        loginToMain("13800000001", "pass1001");
        ClubActivity club = openClub("9002");
        RecyclerView tiles = club.findViewById(R.id.rv_club_members);
        // Four tiles are two members plus an add tile and a remove tile. row(tiles, 3) is awaited
        // too, because the counts can be right before the last tile is bound.
        waitUntil(() -> club.memberAdapter.getItemCount() == 4 && row(tiles, 3) != null
                && club.connectAdapter.getItemCount() == 1 && club.memberListAdapter.getItemCount() == 2);
        assertTrue(club.isOwner);
        assertEquals("杭州摄影", club.getTitle().toString());
        // Only tile 0, the owner, carries the label.
        assertEquals(View.VISIBLE, row(tiles, 0).findViewById(R.id.iv_label).getVisibility());
        assertEquals(View.GONE, row(tiles, 1).findViewById(R.id.iv_label).getVisibility());
        assertEquals("阿杰", ((TextView) row(tiles, 1).findViewById(R.id.tv_name)).getText().toString());
        // notice pop-up
        waitUntil(() -> ClubNoticeManager.getInstance().dialog != null && ClubNoticeManager.getInstance().dialog.isVisible());
        ClubNoticeDialog dialog = ClubNoticeManager.getInstance().dialog;
        assertEquals("俱乐部公告", ((TextView) dialog.getView().findViewById(R.id.tv_notice_title)).getText().toString());
        // Moving the clock 11 s lets the notice dialog's timed dismiss run, and the manager then
        // drops its reference.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertNull(ClubNoticeManager.getInstance().dialog);
        assertTrue(dialog.isDismiss());
        // connect agree
        RecyclerView connects = club.findViewById(R.id.rv_club_connect);
        waitUntil(() -> row(connects, 0) != null);
        TextView btn = row(connects, 0).findViewById(R.id.btn_del);
        assertEquals("同意", btn.getText().toString());
        click(btn);
        waitUntil(() -> club.connectAdapter.getItemCount() == 0);
        // Agreeing puts asker 10002 into the server's connected list and empties the local request
        // list.
        assertEquals(Collections.singletonList("10002"), server.clubRoutes.connected("9002"));
        // remove
        click(row(tiles, 3));
        assertEquals(View.VISIBLE, club.findViewById(R.id.ll_club_remove).getVisibility());
        RecyclerView remove = club.findViewById(R.id.rv_club_remove);
        waitUntil(() -> row(remove, 0) != null);
        click(row(remove, 0).findViewById(R.id.iv_check));
        assertTrue(club.removeAdapter.getItem(0).selected);
        click(club.findViewById(R.id.tv_club_kick));
        // One member remains after the kick, so the grid shrinks to 3: the owner, then the add and
        // remove tiles at 1 and 2.
        waitUntil(() -> club.memberAdapter.getItemCount() == 3 && row(tiles, 2) != null);
        assertEquals(Collections.singletonList("10001"), server.clubRoutes.members("9002"));
        // the add and remove tiles show no name left from a member's holder
        assertEquals("", ((TextView) row(tiles, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("", ((TextView) row(tiles, 2).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已移出", ShadowToast.getTextOfLatestToast());
        // add tile -> invite; apply list in title bar
        click(row(tiles, 1));
        assertEquals(ClubInviteActivity.class.getName(), nextStarted(club));
        click(club.titleBar.rightText);
        assertEquals(ClubApplyListActivity.class.getName(), nextStarted(club));
    }

    @Test
    public void memberCancelsOwnAsk() throws Exception {
        loginToMain("13800000003", "pass1003");
        // User 10003 is not the owner of 9001 but has a pending request, so that row offers cancel
        // instead of agree.
        ClubActivity club = openClub("9001");
        RecyclerView connects = club.findViewById(R.id.rv_club_connect);
        RecyclerView tiles = club.findViewById(R.id.rv_club_members);
        waitUntil(() -> row(connects, 0) != null && club.memberAdapter.getItemCount() == 3);
        assertFalse(club.isOwner);
        TextView btn = row(connects, 0).findViewById(R.id.btn_del);
        assertEquals("取消", btn.getText().toString());
        click(btn);
        waitUntil(() -> club.connectAdapter.getItemCount() == 0);
        // Cancelling deletes the user's own request from the server.
        assertTrue(server.clubRoutes.askers("9001").isEmpty());
    }

    @Test
    public void inviteAndApply() throws Exception {
        loginToMain("13800000001", "pass1001");
        ClubInviteActivity invite = Robolectric.buildActivity(ClubInviteActivity.class,
                new Intent().putExtra("roomid", "9002")).setup().get();
        RecyclerView rv = invite.findViewById(R.id.rv_club);
        waitUntil(() -> row(rv, 0) != null);
        assertEquals("Lily", ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString());
        // The first invite records 10003. A second tap gets the already-invited toast, and
        // invitees stays as checked here.
        click(row(rv, 0).findViewById(R.id.tv_invite));
        waitUntil(() -> "邀请已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList("10003"), server.clubRoutes.invitees("9002"));
        click(row(rv, 0).findViewById(R.id.tv_invite));
        waitUntil(() -> "已邀请过TA".equals(ShadowToast.getTextOfLatestToast()));

        ClubApplyListActivity apply = Robolectric.buildActivity(ClubApplyListActivity.class,
                new Intent().putExtra("roomid", "9002")).setup().get();
        RecyclerView applies = apply.findViewById(R.id.rv_club);
        waitUntil(() -> row(applies, 0) != null);
        View first = row(applies, 0);
        assertEquals("Lily 申请加入「杭州摄影」", ((TextView) first.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_accept).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.iv_check).getVisibility());
        click(first.findViewById(R.id.tv_accept));
        // Waits until the item's status is "1" and position 0 has a bound row again, so the
        // assertions read the rebound row.
        waitUntil(() -> "1".equals(apply.adapter.getItem(0).inviteStatus) && row(applies, 0) != null
                && row(applies, 0).findViewById(R.id.tv_option_desc).getVisibility() == View.VISIBLE);
        assertEquals("已同意", ((TextView) row(applies, 0).findViewById(R.id.tv_option_desc)).getText().toString());
        assertEquals(View.GONE, row(applies, 0).findViewById(R.id.tv_accept).getVisibility());
        // Accepting apply 7002 adds 10003 to the member list after 10001 and 10002.
        assertEquals(Arrays.asList("10001", "10002", "10003"), server.clubRoutes.members("9002"));
        assertEquals("1", server.clubRoutes.inviteStatus("7002"));
    }
}
