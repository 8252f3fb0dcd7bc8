/*
 * Tests live rooms from each role the server assigns. A controller chats, reads ranks and manages
 * seats and users; an audience member reports and blocks; an anchor appoints controllers; a
 * manager warns, freezes and closes; and a finished room hands off to its end screen. Menus are
 * dialogs whose items are found by text, and confirmations are AlertDialogs accepted with the
 * positive button. User cards are PersonalInfoDialog fragments. Each action ends by waiting on
 * server.liveRoutes or on the room's own state.
 */
package com.chat.peita.module.live;

import com.chat.peita.AppTestCase;
import com.chat.peita.MainActivity;
import com.chat.peita.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.peita.module.live.dialog.LiveControllerListDialog;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.netease.nim.uikit.business.session.activity.PersonalInfoDialog;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveDiceMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.LocalIm;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.live.voice.VoiceVolume;
import com.chat.peita.module.audio.WaveView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class LiveTest extends AppTestCase {

    private LiveRoomActivity room(String roomId) throws Exception {
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class,
                new Intent().putExtra("roomid", roomId)).setup().get();
        // An ended room finishes instead of loading liveInfo, so either outcome ends the wait.
        waitUntil(() -> room.liveInfo != null || room.isFinishing());
        return room;
    }

    private static void layout(View view) {
        // Exact specs force a full layout, so lists create their rows, and tests then read rows by
        // child index.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void clickSheet(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        View item = findText(sheet.getWindow().getDecorView(), text);
        // The failure names the missing item, instead of surfacing as a NullPointerException
        // inside click.
        if (item == null) throw new AssertionError("no item " + text);
        click(item);
    }

    private static void ok() {
        // The cast fails unless the latest dialog is an AlertDialog, so this must follow an action
        // that shows a confirmation.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private PersonalInfoDialog card(LiveRoomActivity room, String userId) throws Exception {
        room.showCard(userId);
        // The looper is idled so the card fragment is attached before the fragment list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PersonalInfoDialog card = null;
        // The loop keeps the last PersonalInfoDialog it meets, so when several are attached the
        // newest one is used.
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) if (fragment instanceof PersonalInfoDialog) card = (PersonalInfoDialog) fragment;
        // The card is copied to a final local for the lambda. If no card was found, the lambda
        // throws a NullPointerException.
        PersonalInfoDialog shown = card;
        waitUntil(() -> shown.user != null);
        return card;
    }

    @Test
    public void listAndChatAsController() throws Exception {
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        click(main.findViewById(R.id.tab_live));
        LiveListActivity list = Robolectric.buildActivity(LiveListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> list.adapter.getData().size() == 2);
        RecyclerView rv = list.findViewById(R.id.rv_live);
        layout(rv);
        click(rv.getChildAt(0));
        Intent enter = shadowOf(list).getNextStartedActivity();
        assertEquals("8001", enter.getStringExtra("roomid"));

        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, enter).setup().get();
        waitUntil(() -> room.liveInfo != null);
        // Role 1 is what account 10001 gets in room 8001, the controller role this test acts in.
        assertEquals(1, room.role);
        assertEquals(4, room.seatAdapter.getItemCount());
        waitUntil(() -> room.userAdapter.getData().size() == 2);
        assertEquals("10003", room.userAdapter.getData().get(0).userId);
        layout(room.getWindow().getDecorView());
        RecyclerView msgs = room.findViewById(R.id.rv_msg);
        // Row 0 of the message list is a welcome line present before any chat.
        assertEquals("欢迎来到直播间，请文明聊天", ((TextView) msgs.getChildAt(0)).getText().toString());
        ((android.widget.EditText) room.findViewById(R.id.et_msg)).setText("大家好");
        click(room.findViewById(R.id.btn_send));
        assertEquals(2, room.msgAdapter.getData().size());
        // The team session id is "t" plus the room id, so room 8001 uses "t8001", where the one
        // sent message is stored.
        assertEquals(1, NIMClient.getService(MsgService.class).queryMessageList("t8001", SessionTypeEnum.Team).size());
        LiveDiceMsg dice = new LiveDiceMsg();
        dice.dicePoint = 5;
        dice.fromUser = new MsgUserInfo();
        dice.fromUser.nickname = "Lily";
        dice.fromUser.userId = "10003";
        IMMessage message = MessageBuilder.createCustomMessage("t8001", SessionTypeEnum.Team, dice);
        message.setFromAccount("10003");
        LocalIm.receive(message);
        waitUntil(() -> room.msgAdapter.getData().size() == 3);
        // Laying out again binds the new row, so a crash in its binding fails the test here.
        layout(room.getWindow().getDecorView());
        // a dice message with no sender info still draws its row
        LiveDiceMsg bare = new LiveDiceMsg();
        bare.dicePoint = 3;
        LocalIm.receive(MessageBuilder.createCustomMessage("t8001", SessionTypeEnum.Team, bare));
        waitUntil(() -> room.msgAdapter.getData().size() == 4);
        layout(room.getWindow().getDecorView());

        click(room.findViewById(R.id.tv_rank_contribution));
        waitUntil(() -> room.rankAdapter.getData().size() == 2);
        assertEquals("520", room.rankAdapter.getData().get(0).giftGold);
        click(room.findViewById(R.id.tv_rank_online));
        waitUntil(() -> room.rankAdapter.getData().size() == 2);

        // A volume of 60 for 10003, who sits in seat row 0.
        room.updateVolumes(Collections.singletonList(voiceVolume("10003", 60)));
        layout(room.getWindow().getDecorView());
        RecyclerView seats = room.findViewById(R.id.rv_seats);
        WaveView wave = seats.getChildAt(0).findViewById(R.id.v_wave);
        // The wave for that seat runs and holds the reported 60.
        assertTrue(wave.running);
        assertEquals(60, wave.volume);

        // seat menu (controller): mute the mic of 10003 on v1
        click(seats.getChildAt(0).findViewById(R.id.iv_seat));
        waitUntil(() -> room.controlMenu != null);
        clickSheet("禁麦");
        ok();
        // Seat row 0 is v1 on the server.
        waitUntil(() -> server.liveRoutes.isMicBanned("8001", "v1"));
        // link broken
        layout(room.getWindow().getDecorView());
        click(seats.getChildAt(0).findViewById(R.id.iv_seat));
        waitUntil(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "断开连麦") != null);
        clickSheet("断开连麦");
        ok();
        // Breaking the link leaves an empty user id on v1 on the server. The local seat item then
        // returns to status 0.
        waitUntil(() -> "".equals(server.liveRoutes.seatUser("8001", "v1")));
        waitUntil(() -> room.seatAdapter.getItem(0).status == 0);

        // card -> manage -> kick 10003
        PersonalInfoDialog card = card(room, "10003");
        // For a controller the card shows manage and hides security, which role 3 sees later in
        // this file.
        assertEquals(View.VISIBLE, card.getView().findViewById(R.id.btn_manage).getVisibility());
        assertEquals(View.GONE, card.getView().findViewById(R.id.btn_security).getVisibility());
        click(card.getView().findViewById(R.id.btn_manage));
        waitUntil(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "踢出直播间") != null);
        clickSheet("踢出直播间");
        ok();
        waitUntil(() -> server.liveRoutes.isKicked("8001", "10003"));
    }

    private static VoiceVolume voiceVolume(String userId, int volume) {
        VoiceVolume voiceVolume = new VoiceVolume();
        voiceVolume.userId = userId;
        voiceVolume.volume = volume;
        return voiceVolume;
    }

    @Test
    public void audienceReportsAndBlocks() throws Exception {
        loginToMain("13800000001", "pass1001");
        LiveRoomActivity room = room("8002");
        assertEquals(0, room.role);
        PersonalInfoDialog card = card(room, "10003");
        assertEquals(View.GONE, card.getView().findViewById(R.id.btn_manage).getVisibility());
        click(card.getView().findViewById(R.id.btn_report));
        // The report button opens the room's control dialog, whose sheet is used only after
        // userInfo has loaded.
        waitUntil(() -> room.controlDialog.userInfo != null);
        clickSheet("举报");
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = reasons.getListView();
        // Picks the reason at position 1 through the shadow's item click.
        shadowOf(list).performItemClick(1);
        waitUntil(() -> server.reportsAgainst("10003").size() == 1);
        // A fresh card is opened for the block step.
        card = card(room, "10003");
        click(card.getView().findViewById(R.id.btn_report));
        waitUntil(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拉黑") != null);
        clickSheet("拉黑");
        ok();
        waitUntil(() -> server.isBlocked("10001", "10003"));
        // The control dialog's copy of the user must also read blacklisted 1.
        waitUntil(() -> room.controlDialog.userInfo.getBlacklisted() == 1);
    }

    @Test
    public void anchorAppointsAndListsControllers() throws Exception {
        loginToMain("13800000002", "pass1002");
        LiveRoomActivity room = room("8001");
        assertEquals(2, room.role);
        PersonalInfoDialog card = card(room, "10003");
        click(card.getView().findViewById(R.id.btn_manage));
        waitUntil(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设为场控") != null);
        clickSheet("设为场控");
        ok();
        // Controllers are stored per anchor, so the list is keyed by 10002, not by the room.
        waitUntil(() -> server.liveRoutes.controllersOf("10002").contains("10003"));
        card = card(room, "10003");
        click(card.getView().findViewById(R.id.btn_manage));
        waitUntil(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "场控列表") != null);
        clickSheet("场控列表");
        LiveControllerListDialog dialog = (LiveControllerListDialog) room.getSupportFragmentManager().findFragmentByTag(LiveControllerListDialog.TAG);
        waitUntil(() -> dialog.adapter.getData().size() == 2);
        RecyclerView rv = dialog.getView().findViewById(R.id.rv_controller);
        layout(rv);
        click(rv.getChildAt(0).findViewById(R.id.btn_del));
        waitUntil(() -> dialog.adapter.getData().size() == 1);
        // Deleting row 0 of two leaves only 10003 on the server, so row 0 was the controller that
        // existed before this test.
        assertEquals(Collections.singletonList("10003"), server.liveRoutes.controllersOf("10002"));
    }

    @Test
    public void managerWarnsFreezesAndCloses() throws Exception {
        loginToMain("13800000003", "pass1003");
        LiveRoomActivity room = room("8001");
        // Role 3 is the one whose card also shows the security button.
        assertEquals(3, room.role);
        PersonalInfoDialog card = card(room, "10002");
        click(card.getView().findViewById(R.id.btn_manage));
        waitUntil(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "警告") != null);
        clickSheet("警告");
        // The warning has no confirmation, so no ok() follows it.
        waitUntil(() -> server.liveRoutes.warningsTo("10002").size() == 1);
        // security menu on 10001 -> freeze
        card = card(room, "10001");
        assertEquals(View.VISIBLE, card.getView().findViewById(R.id.btn_security).getVisibility());
        click(card.getView().findViewById(R.id.btn_security));
        // The security sheet is the room's managerDialog, awaited before its item is clicked.
        waitUntil(() -> room.managerDialog != null);
        clickSheet("冻结");
        ok();
        waitUntil(() -> server.liveRoutes.isFrozen("10001"));
        // close the live
        card = card(room, "10002");
        click(card.getView().findViewById(R.id.btn_manage));
        waitUntil(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭直播") != null);
        clickSheet("关闭直播");
        ok();
        waitUntil(() -> !server.liveRoutes.isLive("8001"));
    }

    @Test
    public void finishedRoomShowsRecommended() throws Exception {
        loginToMain("13800000002", "pass1002");
        LiveRoomActivity room = room("8003");
        // Room 8003 has ended, so the room finishes during setup and starts LiveFinishActivity.
        assertTrue(room.isFinishing());
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(LiveFinishActivity.class.getName(), next.getComponent().getClassName());
        LiveFinishActivity finish = Robolectric.buildActivity(LiveFinishActivity.class, next).setup().get();
        waitUntil(() -> finish.adapter.getData().size() == 2);
        assertEquals("小雨", ((TextView) finish.findViewById(R.id.tv_nick)).getText().toString());
        RecyclerView rv = finish.findViewById(R.id.rv_anchor);
        layout(rv);
        click(rv.getChildAt(1));
        // Row 1 of the recommended list enters room 8002, so each row carries its own room id.
        assertEquals("8002", shadowOf(finish).getNextStartedActivity().getStringExtra("roomid"));
    }
}
