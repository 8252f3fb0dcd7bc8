/*
 * Drives the NERtc call screens end to end through the logged-in app. It covers outgoing video and
 * voice calls started from the profile page or `startCallOther`, and incoming calls delivered by
 * `LocalCall.invite`. Each test builds `NertcCallActivity` from the intent the app recorded, then
 * waits on its fields (`avPreView`, `currentChannelId`, `controllerView`) to know which stage the
 * call has reached. The peer side is played through `LocalCall` and `LocalIm` pushes. Outcomes are
 * checked against the call state, toasts, dialogs and the session records kept by
 * `server.callRoutes`. Time moves only when the tests advance the main looper.
 */
package com.netease.nim.nertc.view;

import com.chat.peita.AppTestCase;
import com.chat.peita.MainActivity;
import com.chat.peita.R;
import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.chat.peita.module.home.FriendDetailsActivity;
import com.google.gson.JsonObject;
import com.netease.lava.nertc.sdk.LocalRtc;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.nim.rabbit.AvEndCallActivity;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.LocalIm;
import com.netease.yunxin.nertc.nertcvideocall.model.LocalCall;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;

import com.dalretec.modellib.data.model.Guardian;
import com.dalretec.modellib.data.model.JoinInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import common.app.main.Navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** NERtc calls out of the profile page and in through the invite listener, on the call-kit stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NertcCallTest extends AppTestCase {

    /**
     * Builds a YUV 4:2:0 frame: a full luma plane of width*height bytes set to `luma`, then half
     * as many chroma bytes at the neutral value 128. For example, 64x48 gives 3072 luma bytes plus
     * 1536 chroma bytes, 4608 in all. A low luma such as 20 makes a dark grey frame.
     */
    private static byte[] frame(int width, int height, int luma) {
        byte[] yuv = new byte[width * height * 3 / 2];
        for (int i = 0; i < width * height; i++) yuv[i] = (byte) luma;
        for (int i = width * height; i < yuv.length; i++) yuv[i] = (byte) 128;
        return yuv;
    }

    /**
     * Advances the main looper one second at a time instead of jumping n seconds at once. Every
     * per-second tick then runs, and work a tick posts for the next second runs before the
     * following step.
     */
    private static void seconds(int n) {
        for (int i = 0; i < n; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** The server pushes a new chat shell whose icon has no height. */
    private static void pushShellWithFlatIcon() {
        // The icon height is 0, so the callers then expect the shell row to stay GONE.
        LocalIm.receiveCustomNotification("10002",
                "{\"cmd\":\"updateshell\",\"shell_info\":{\"text\":\"贝壳\",\"icon\":{\"url\":\"\",\"w\":20,\"h\":0}}}");
        // Idling runs the handlers the notification posted, so the views are updated before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the guard row and waits for the guard terms of the other party (阿杰). */
    private static void tapGuardRowShowsPeersTerms(View guardRow) throws Exception {
        // Keeps the current dialog so the wait below detects a newly shown dialog rather than one
        // already on screen.
        Dialog before = ShadowDialog.getLatestDialog();
        click(guardRow);
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "守护阿杰"));
        // Dismissing leaves the screen free for the dialogs the next steps wait for.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Places a voice call to 阿杰 with the given guard relation and waits until he answers. */
    private static NertcVoiceView answeredVoiceCall(MainActivity main, Guardian guardian) throws Exception {
        // The guardian passed in, possibly null, reaches the call screen through the join info and
        // decides what the guard row shows.
        JoinInfo joinInfo = new JoinInfo();
        joinInfo.guardian = guardian;
        NertcCallActivity.startCallOther(main, joinInfo, "10002", ChannelType.AUDIO.getValue());
        // `startCallOther` only records the intent on `main`; the call screen is built here from
        // that recorded intent.
        NertcCallActivity call = Robolectric.buildActivity(NertcCallActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> call.avPreView != null && call.currentChannelId != null);
        // Plays the callee answering; the controls view appears only after that.
        LocalCall.accept();
        waitUntil(() -> call.controllerView != null);
        // An audio call is expected to produce a `NertcVoiceView`; any other controls view fails
        // this cast.
        return (NertcVoiceView) call.controllerView;
    }

    private static Guardian guard(int remainTime) {
        Guardian guardian = new Guardian();
        // Status 1 and `remainTime` in seconds. `voiceCallOfAGuard` shows that 100 counts down as
        // mm:ss, while 0 leaves the intimacy row in place.
        guardian.status = 1;
        guardian.remainTime = remainTime;
        return guardian;
    }

    @Test
    public void outgoingVideoCall() throws Exception {
        // Logs in as the caller; `Navigator.openProfile` then records the profile intent on `main`
        // for the next line to build.
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        Navigator.openProfile(main, "10002");
        FriendDetailsActivity page = Robolectric.buildActivity(FriendDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The video button needs the friend data, which loads asynchronously.
        waitUntil(() -> page.friend != null);
        click(page.findViewById(R.id.btn_video));
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        ActivityController<NertcCallActivity> screen = Robolectric.buildActivity(NertcCallActivity.class, intent).setup();
        NertcCallActivity call = screen.get();
        waitUntil(() -> call.avPreView != null && call.currentChannelId != null);
        // Before the peer answers, the call is INVITING and the caller's refuse button reads as
        // cancel.
        assertEquals(NERTCVideoCall.State.INVITING, LocalCall.state());
        assertEquals("取消", call.avPreView.refuse.getText().toString());

        // Answering replaces the preview with `NertcVideoView` and hides `flPre`.
        LocalCall.accept();
        waitUntil(() -> call.controllerView != null);
        assertTrue(call.controllerView instanceof NertcVideoView);
        NertcVideoView v = (NertcVideoView) call.controllerView;
        assertEquals(View.GONE, call.flPre.getVisibility());

        // Each control is checked against the call engine's state, not just the button's selected
        // look.
        click(v.btnMute);
        assertTrue(LocalCall.isLocalAudioMuted());
        assertTrue(v.btnMute.isSelected());
        // The speaker is compared with its state before the click, because the starting route may
        // differ; the same holds for the front camera below.
        boolean speaker = NERtcEx.getInstance().isSpeakerphoneOn();
        click(v.btnSpeaker);
        assertEquals(!speaker, NERtcEx.getInstance().isSpeakerphoneOn());
        // A second click on the camera button turns it back on, so frames captured later come from
        // an active camera.
        click(v.btnCloseCamera);
        assertFalse(LocalRtc.isCameraOn());
        click(v.btnCloseCamera);
        assertTrue(LocalRtc.isCameraOn());
        boolean front = LocalRtc.isFrontCamera();
        click(v.btnSwitchCamera);
        assertEquals(!front, LocalRtc.isFrontCamera());

        pushShellWithFlatIcon();
        assertEquals(View.GONE, v.llShell.getVisibility());
        // The guard row opens the terms for the other party, not for the caller.
        tapGuardRowShowsPeersTerms(v.llGuard);

        // a wished gift that can be sent in a row: the combo countdown reports to this view
        waitUntil(() -> v.top_gift.getChildCount() > 0);
        // The terms dialog was dismissed but is still the latest one, so the wait below can only
        // pass once the gift shop dialog opens.
        Dialog guardTerms = ShadowDialog.getLatestDialog();
        click(v.top_gift.getChildAt(0));
        waitUntil(() -> ShadowDialog.getLatestDialog() != guardTerms);
        // The gift list fills asynchronously; the first entry is sent once its cell exists.
        android.support.v7.widget.RecyclerView shop = (android.support.v7.widget.RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_gift);
        waitUntil(() -> shop.getChildCount() > 0);
        click(shop.getChildAt(0));
        // `lastComboGift` being set shows the combo countdown reported back to this view.
        waitUntil(() -> v.lastComboGift != null);

        // A mid-grey 64x48 frame gives the snapshot below something to capture.
        LocalRtc.captureFrame(frame(64, 48, 180), 64, 48);
        int before = call.callConfig.callTime;
        // 31 one-second ticks pass the 30-second mark, after which a snapshot of this channel is
        // expected on the server.
        seconds(31);
        String channel = call.currentChannelId;
        waitUntil(() -> !server.callRoutes.snapshotsOf(channel).isEmpty());

        // Hanging up an answered call finishes the screen and opens the end-of-call summary, and
        // the server records the session as success.
        click(v.btnEndcall);
        waitUntil(() -> call.isFinishing());
        Intent end = shadowOf(call).getNextStartedActivity();
        assertEquals(AvEndCallActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("hangup", LocalCall.endReason());
        JsonObject session = server.callRoutes.sessionOf(channel);
        assertEquals("success", session.get("status").getAsString());

        // once the screen is gone, a combo countdown started elsewhere no longer reaches its view
        screen.pause().stop().destroy();
        String shown = v.timeTv.getText().toString();
        app.core.base.util.CountDownManager.getInstance().start();
        seconds(2);
        assertEquals(shown, v.timeTv.getText().toString());
    }

    @Test
    public void outgoingCallCancelledAndRefused() throws Exception {
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        // An empty `JoinInfo` is enough for a call with no guard data.
        NertcCallActivity.startCallOther(main, new JoinInfo(), "10002", ChannelType.AUDIO.getValue());
        NertcCallActivity call = Robolectric.buildActivity(NertcCallActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> call.avPreView != null && call.currentChannelId != null);
        String channel = call.currentChannelId;
        // On an outgoing call the refuse button cancels the invitation. The server records the
        // session as `caller_hangup`, and no summary screen follows.
        click(call.avPreView.refuse);
        waitUntil(() -> call.isFinishing());
        assertEquals("cancel", LocalCall.endReason());
        // The session record is written asynchronously, so the test waits for it before reading
        // its status.
        waitUntil(() -> server.callRoutes.sessionOf(channel) != null);
        assertEquals("caller_hangup", server.callRoutes.sessionOf(channel).get("status").getAsString());
        assertNull(shadowOf(call).getNextStartedActivity());

        NertcCallActivity.startCallOther(main, new JoinInfo(), "10002", ChannelType.VIDEO.getValue());
        NertcCallActivity call2 = Robolectric.buildActivity(NertcCallActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> call2.avPreView != null && call2.currentChannelId != null);
        String channel2 = call2.currentChannelId;
        // This time the callee rejects. The caller sees the rejection toast and the server stores
        // `reject`.
        LocalCall.reject();
        waitUntil(() -> call2.isFinishing());
        assertEquals("对方已经拒绝", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> server.callRoutes.sessionOf(channel2) != null);
        assertEquals("reject", server.callRoutes.sessionOf(channel2).get("status").getAsString());
    }

    @Test
    public void incomingCallAcceptFaceCheckAndRefuse() throws Exception {
        loginToMain("13800000001", "pass1001").get();
        Application app = RuntimeEnvironment.getApplication();
        // Camera and microphone are granted before the invite, because the incoming video call
        // uses both.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        String channel = LocalCall.invite("10002", ChannelType.VIDEO);
        // Idling delivers the invite to the app's listener, which starts the call screen from the
        // application context.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NertcCallActivity.class.getName(), intent.getComponent().getClassName());
        // The `invent_call_received` extra marks the screen as the receiving side, which shows the
        // receive row and a hang-up label on refuse.
        assertTrue(intent.getBooleanExtra("invent_call_received", false));
        NertcCallActivity call = Robolectric.buildActivity(NertcCallActivity.class, intent).setup().get();
        waitUntil(() -> call.avPreView != null);
        assertEquals(View.VISIBLE, call.avPreView.rlReceive.getVisibility());
        assertEquals("挂断", call.avPreView.refuse.getText().toString());
        click(call.avPreView.receive);
        waitUntil(() -> call.controllerView != null);
        // The server stamps `answered` with a positive value once the callee accepts, so the test
        // waits for that rather than for the view alone.
        waitUntil(() -> server.callRoutes.sessionOf(channel) != null && server.callRoutes.sessionOf(channel).get("answered").getAsLong() > 0);
        NertcVideoView v = (NertcVideoView) call.controllerView;

        // the camera keeps sending frames: a raised flag checks one of them, not each
        for (int t = 0; t < 10 && !call.isNeedFaceVerify; t++) {
            seconds(1);
        }
        // Five frames arrive while the flag is up, but only one of them may be checked.
        for (int f = 0; f < 5; f++) {
            LocalRtc.captureFrame(frame(640, 480, 20), 640, 480);
        }
        waitUntil(() -> call.presenter.outTimes >= 1);
        // The pause and idle let any extra frame checks finish, so the count of exactly 1 is final
        // rather than early.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, call.presenter.outTimes);

        // face check: dark frames fail, the third failure shows the no-face tip
        for (int t = 0; t < 30; t++) {
            seconds(1);
            if (call.isNeedFaceVerify) {
                LocalRtc.captureFrame(frame(64, 48, 20), 64, 48);
                waitUntil(() -> !call.isNeedFaceVerify);
                Thread.sleep(300);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertTrue(call.presenter.outTimes >= 3);

        // server push: face check -> dialog counting down from 5 s
        long cid = call.nertcVideoCall.getCid();
        LocalIm.receiveCustomNotification("10002", "{\"cmd\":\"face_check\",\"msg\":\"请露脸\"}");
        shadowOf(Looper.getMainLooper()).idle();
        seconds(2);
        // count-down banner, status 2: closes once, not on every tick
        int toasts = ShadowToast.shownToastCount();
        // `times` 2 with status "2". After the 4 seconds below, the screen has finished, and the 2
        // further seconds show that no extra toast comes from later ticks.
        LocalIm.receiveCustomNotification("10002", "{\"cmd\":\"call_count_down\",\"channelid\":" + cid + ",\"times\":2,\"status\":\"2\",\"tips\":\"余额不足\"}");
        shadowOf(Looper.getMainLooper()).idle();
        seconds(4);
        waitUntil(() -> call.isFinishing());
        seconds(2);
        assertEquals(1, ShadowToast.shownToastCount() - toasts);
        // The toast text differs from the pushed `tips`, so the screen uses its own message here.
        assertEquals("金币不足，请充值", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outgoingVoiceCall() throws Exception {
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        NertcVoiceView v = answeredVoiceCall(main, null);
        // The view's context is the call activity, used below to wait for it to finish.
        NertcCallActivity call = (NertcCallActivity) v.getContext();
        click(v.btnMute);
        assertTrue(LocalCall.isLocalAudioMuted());
        pushShellWithFlatIcon();
        assertEquals(View.GONE, v.llShell.getVisibility());
        tapGuardRowShowsPeersTerms(v.llGuard);

        // guard row for 30 ticks, then the intimacy row for 15, then the guard row again
        seconds(31);
        assertEquals(View.GONE, v.llGuard.getVisibility());
        assertEquals(View.VISIBLE, v.llIntimacy.getVisibility());
        seconds(15);
        assertEquals(View.VISIBLE, v.llGuard.getVisibility());
        assertEquals(View.GONE, v.llIntimacy.getVisibility());
        LocalCall.hangup();
        waitUntil(() -> call.isFinishing());
    }

    @Test
    public void voiceCallOfAGuard() throws Exception {
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        // time left: the guard row counts it down
        NertcVoiceView v = answeredVoiceCall(main, guard(100));
        seconds(3);
        // The actual text is passed as the assertion message, so a failure shows what was
        // displayed.
        assertTrue(v.tvDesc.getText().toString(), v.tvDesc.getText().toString().matches("01:3[0-9]"));
        LocalCall.hangup();
        waitUntil(() -> ((NertcCallActivity) v.getContext()).isFinishing());

        // no time left: the intimacy row stays
        NertcVoiceView v2 = answeredVoiceCall(main, guard(0));
        // With `remainTime` 0 nothing counts down, so even after some ticks the intimacy row shows
        // instead of the guard row.
        seconds(2);
        assertEquals(View.GONE, v2.llGuard.getVisibility());
        assertEquals(View.VISIBLE, v2.llIntimacy.getVisibility());
        LocalCall.hangup();
        waitUntil(() -> ((NertcCallActivity) v2.getContext()).isFinishing());
    }

    @Test
    public void incomingCallRefusedAndCancelled() throws Exception {
        loginToMain("13800000001", "pass1001").get();
        Application app = RuntimeEnvironment.getApplication();
        String channel = LocalCall.invite("10002", ChannelType.AUDIO);
        shadowOf(Looper.getMainLooper()).idle();
        NertcCallActivity call = Robolectric.buildActivity(NertcCallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(() -> call.avPreView != null);
        // On an incoming call the refuse button rejects; both the local end reason and the server
        // session read `reject`.
        click(call.avPreView.refuse);
        waitUntil(() -> call.isFinishing());
        assertEquals("reject", LocalCall.endReason());
        // Waits until the record has a status field, since the session may exist before the
        // rejection is written.
        waitUntil(() -> server.callRoutes.sessionOf(channel).has("status"));
        assertEquals("reject", server.callRoutes.sessionOf(channel).get("status").getAsString());

        String channel2 = LocalCall.invite("10002", ChannelType.AUDIO);
        shadowOf(Looper.getMainLooper()).idle();
        NertcCallActivity call2 = Robolectric.buildActivity(NertcCallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(() -> call2.avPreView != null);
        // Here the caller cancels while the screen still shows the invitation, which finishes it
        // with the cancelled toast.
        LocalCall.cancel();
        waitUntil(() -> call2.isFinishing());
        assertEquals("对方取消", ShadowToast.getTextOfLatestToast());
        assertNotNull(channel2);
    }
}
