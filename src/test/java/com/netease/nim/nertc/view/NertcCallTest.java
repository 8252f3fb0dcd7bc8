package com.netease.nim.nertc.view;

import com.chat.peita.AppTestCase;
import com.chat.peita.MainActivity;
import com.chat.peita.R;
import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.chat.peita.module.home.FriendDetailsActivity;
import com.google.gson.JsonObject;
import com.netease.lava.nertc.sdk.LocalRtc;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.nim.rabbit.AvEndCallActivity;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.yunxin.nertc.nertcvideocall.model.LocalCall;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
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

/** Jobs H1–H3: NERtc calls out of the profile page and in through the invite listener, on the call-kit stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NertcCallTest extends AppTestCase {

    private static byte[] frame(int w, int h, int luma) {
        byte[] f = new byte[w * h * 3 / 2];
        for (int i = 0; i < w * h; i++) f[i] = (byte) luma;
        for (int i = w * h; i < f.length; i++) f[i] = (byte) 128;
        return f;
    }

    private static void seconds(int n) {
        for (int i = 0; i < n; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    @Test
    public void outgoingVideoCall() throws Exception {
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        Navigator.openProfile(main, "10002");
        FriendDetailsActivity page = Robolectric.buildActivity(FriendDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> page.friend != null);
        click(page.findViewById(R.id.btn_video));
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        NertcCallActivity call = Robolectric.buildActivity(NertcCallActivity.class, intent).setup().get();
        waitUntil(() -> call.avPreView != null && call.currentChannelId != null);
        assertEquals(NERTCVideoCall.State.INVITING, LocalCall.state());
        assertEquals("取消", call.avPreView.refuse.getText().toString());

        LocalCall.accept();
        waitUntil(() -> call.controllerView != null);
        assertTrue(call.controllerView instanceof NertcVideoView);
        NertcVideoView v = (NertcVideoView) call.controllerView;
        assertEquals(View.GONE, call.flPre.getVisibility());

        click(v.btnMute);
        assertTrue(LocalCall.isLocalAudioMuted());
        assertTrue(v.btnMute.isSelected());
        boolean speaker = NERtcEx.getInstance().isSpeakerphoneOn();
        click(v.btnSpeaker);
        assertEquals(!speaker, NERtcEx.getInstance().isSpeakerphoneOn());
        click(v.btnCloseCamera);
        assertFalse(LocalRtc.isCameraOn());
        click(v.btnCloseCamera);
        assertTrue(LocalRtc.isCameraOn());
        boolean front = LocalRtc.isFrontCamera();
        click(v.btnSwitchCamera);
        assertEquals(!front, LocalRtc.isFrontCamera());

        LocalRtc.captureFrame(frame(64, 48, 180), 64, 48);
        int before = call.callConfig.callTime;
        seconds(31);
        String channel = call.currentChannelId;
        waitUntil(() -> !server.callRoutes.snapshotsOf(channel).isEmpty());

        click(v.btnEndcall);
        waitUntil(() -> call.isFinishing());
        Intent end = shadowOf(call).getNextStartedActivity();
        assertEquals(AvEndCallActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("hangup", LocalCall.endReason());
        JsonObject session = server.callRoutes.sessionOf(channel);
        assertEquals("success", session.get("status").getAsString());
    }

    @Test
    public void outgoingCallCancelledAndRefused() throws Exception {
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        NertcCallActivity.startCallOther(main, new com.dalretec.modellib.data.model.JoinInfo(), "10002", ChannelType.AUDIO.getValue());
        NertcCallActivity call = Robolectric.buildActivity(NertcCallActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> call.avPreView != null && call.currentChannelId != null);
        String channel = call.currentChannelId;
        click(call.avPreView.refuse);
        waitUntil(() -> call.isFinishing());
        assertEquals("cancel", LocalCall.endReason());
        waitUntil(() -> server.callRoutes.sessionOf(channel) != null);
        assertEquals("caller_hangup", server.callRoutes.sessionOf(channel).get("status").getAsString());
        assertNull(shadowOf(call).getNextStartedActivity());

        NertcCallActivity.startCallOther(main, new com.dalretec.modellib.data.model.JoinInfo(), "10002", ChannelType.VIDEO.getValue());
        NertcCallActivity call2 = Robolectric.buildActivity(NertcCallActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> call2.avPreView != null && call2.currentChannelId != null);
        String channel2 = call2.currentChannelId;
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
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        String channel = LocalCall.invite("10002", ChannelType.VIDEO);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NertcCallActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("invent_call_received", false));
        NertcCallActivity call = Robolectric.buildActivity(NertcCallActivity.class, intent).setup().get();
        waitUntil(() -> call.avPreView != null);
        assertEquals(View.VISIBLE, call.avPreView.rlReceive.getVisibility());
        assertEquals("挂断", call.avPreView.refuse.getText().toString());
        click(call.avPreView.receive);
        waitUntil(() -> call.controllerView != null);
        waitUntil(() -> server.callRoutes.sessionOf(channel) != null && server.callRoutes.sessionOf(channel).get("answered").getAsLong() > 0);
        NertcVideoView v = (NertcVideoView) call.controllerView;

        // face check: dark frames fail, the third failure shows the no-face tip
        for (int t = 0; t < 30; t++) {
            seconds(1);
            if (call.isNeedFaceVerify) {
                LocalRtc.captureFrame(frame(64, 48, 20), 64, 48);
                waitUntil(() -> !call.isNeedFaceVerify);
                Thread.sleep(300);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        }
        assertTrue(call.presenter.outTimes >= 3);

        // server push: face check -> dialog counting down from 5 s
        long cid = call.nertcVideoCall.getCid();
        com.netease.nimlib.sdk.msg.LocalIm.receiveCustomNotification("10002", "{\"cmd\":\"face_check\",\"msg\":\"请露脸\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        seconds(2);
        // count-down banner, status 2: closes once, not on every tick
        com.netease.nimlib.sdk.msg.LocalIm.receiveCustomNotification("10002", "{\"cmd\":\"call_count_down\",\"channelid\":" + cid + ",\"times\":2,\"status\":\"2\",\"tips\":\"余额不足\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        seconds(4);
        waitUntil(() -> call.isFinishing());
    }

    @Test
    public void outgoingVoiceCall() throws Exception {
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        NertcCallActivity.startCallOther(main, new com.dalretec.modellib.data.model.JoinInfo(), "10002", ChannelType.AUDIO.getValue());
        NertcCallActivity call = Robolectric.buildActivity(NertcCallActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> call.avPreView != null && call.currentChannelId != null);
        LocalCall.accept();
        waitUntil(() -> call.controllerView != null);
        NertcVoiceView v = (NertcVoiceView) call.controllerView;
        click(v.btnMute);
        assertTrue(LocalCall.isLocalAudioMuted());
        seconds(3);
        LocalCall.hangup();
        waitUntil(() -> call.isFinishing());
    }

    @Test
    public void incomingCallRefusedAndCancelled() throws Exception {
        loginToMain("13800000001", "pass1001").get();
        Application app = RuntimeEnvironment.getApplication();
        String channel = LocalCall.invite("10002", ChannelType.AUDIO);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NertcCallActivity call = Robolectric.buildActivity(NertcCallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(() -> call.avPreView != null);
        click(call.avPreView.refuse);
        waitUntil(() -> call.isFinishing());
        assertEquals("reject", LocalCall.endReason());
        waitUntil(() -> server.callRoutes.sessionOf(channel).has("status"));
        assertEquals("reject", server.callRoutes.sessionOf(channel).get("status").getAsString());

        String channel2 = LocalCall.invite("10002", ChannelType.AUDIO);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NertcCallActivity call2 = Robolectric.buildActivity(NertcCallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(() -> call2.avPreView != null);
        LocalCall.cancel();
        waitUntil(() -> call2.isFinishing());
        assertEquals("对方取消", ShadowToast.getTextOfLatestToast());
        assertNotNull(channel2);
    }
}
