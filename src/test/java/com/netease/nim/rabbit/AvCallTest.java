/*
 * Tests the AVChat call flow from login through the call screen to the end-of-call summary, for
 * both incoming invites and outgoing calls from `startCallOther`. Each test drives
 * `AvCallActivity` through its recorded start intent and waits for `avPreView` and then
 * `controllerView` to appear. Server pushes arrive as custom notifications through `LocalIm`, and
 * the peer is played through `LocalAvChat`. The face check is exercised in two ways: through the
 * standalone `PopCallFaceView`, backed by a registered front camera and accelerometer, and in
 * call, by feeding JPEG frames built by `jpeg`. The main looper is advanced by hand to move every
 * timer forward.
 */
package com.netease.nim.rabbit;

import com.chat.peita.AppTestCase;
import com.chat.peita.MainActivity;
import com.chat.peita.R;
import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalretec.modellib.data.model.JoinInfo;
import app.data.realm.UserCache;
import com.netease.nim.rabbit.view.VideoCallControlView;
import com.netease.nim.rabbit.view.AudioCallControllerView;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.LocalAvChat;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.LocalIm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** AVChat calls in and out, their controls and the server's pushes, the summary and the face check. */
public class AvCallTest extends AppTestCase {

    /**
     * Fails at once if the intent targets another screen, then builds the screen and waits for the
     * preview, which every later step needs.
     */
    private AvCallActivity open(Intent intent) throws Exception {
        assertEquals(AvCallActivity.class.getName(), intent.getComponent().getClassName());
        AvCallActivity call = Robolectric.buildActivity(AvCallActivity.class, intent).setup().get();
        waitUntil(() -> call.avPreView != null);
        return call;
    }

    /**
     * Returns the last popup window the application shadow saw; used to reach the hang-up
     * confirmation.
     */
    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
    }

    @Test
    public void incomingVideoCall() throws Exception {
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LocalAvChat.invite("10002", AVChatType.VIDEO);
        shadowOf(Looper.getMainLooper()).idle();
        AvCallActivity call = open(shadowOf(RuntimeEnvironment.application).getNextStartedActivity());
        // Accepting the invite connects the call and marks it established, which brings up the
        // video controls.
        click(call.findViewById(R.id.receive));
        waitUntil(() -> call.controllerView != null);
        assertTrue(LocalAvChat.isConnected());
        assertTrue(call.callConfig.isCallEstablish);
        VideoCallControlView controls = (VideoCallControlView) call.controllerView;
        // controls
        click(call.findViewById(R.id.btn_mute));
        assertTrue(AVChatManager.getInstance().isLocalAudioMuted());
        click(call.findViewById(R.id.btn_speaker));
        // The speaker starts enabled here, so one click turns it off; likewise the front camera,
        // switched away by one click.
        assertFalse(AVChatManager.getInstance().speakerEnabled());
        click(call.findViewById(R.id.btn_close_camera));
        assertTrue(AVChatManager.getInstance().isLocalVideoMuted());
        click(call.findViewById(R.id.btn_switch_camera));
        assertFalse(LocalAvChat.isFrontCamera());
        // Opens the text input; sending adds exactly one item to the chat list.
        click(call.findViewById(R.id.btn_msg));
        ((EditText) call.findViewById(R.id.et_input)).setText("hello");
        click(call.findViewById(R.id.btn_send));
        assertEquals(1, controls.chatMsgAdapter.getItemCount());
        click(call.findViewById(R.id.btn_dice));
        // The dice message arrives off the main thread, so this polls for up to 50 rounds of 50 ms
        // (2.5 s) for a second chat item.
        for (int i = 0; i < 50 && controls.chatMsgAdapter.getItemCount() < 2; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        click(call.findViewById(R.id.attention_tv));
        for (int i = 0; i < 50 && controls.attention_tv.getVisibility() != View.GONE; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        // server pushes
        LocalIm.receiveCustomNotification("system", "{\"cmd\":\"call_count_down\",\"channelid\":" + call.callConfig.chatId + ",\"times\":5,\"status\":\"1\",\"tips\":\"余额不足\",\"tips_two\":\"去充值\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, call.findViewById(R.id.rl_countdown_tips).getVisibility());
        LocalIm.receiveCustomNotification("system", "{\"cmd\":\"face_check\",\"msg\":\"请露脸\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The face-check dialog counts down from 5 s in its title. One second later it reads 4 s,
        // and the next 5 seconds let the countdown run out.
        assertNotNull(call.callNoFaceDialog);
        assertEquals("温馨提示 (5s)", call.callNoFaceDialog.title_tv.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("温馨提示 (4s)", call.callNoFaceDialog.title_tv.getText().toString());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // hang up with the confirm pop-up
        click(call.findViewById(R.id.btn_endcall));
        PopupWindow pop = popup();
        assertTrue(pop.isShowing());
        click(pop.getContentView().findViewById(R.id.btn_tv3));
        waitUntil(() -> call.isFinishing());
        assertNull(LocalAvChat.current());
        Intent end = shadowOf(call).getNextStartedActivity();
        assertEquals(AvEndCallActivity.class.getName(), end.getComponent().getClassName());
        AvEndCallActivity summary = Robolectric.buildActivity(AvEndCallActivity.class, end).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The summary loads asynchronously and ends up either with description text or with the
        // `fresh_ll` layout shown, so either state passes.
        waitUntil(() -> summary.tvDesc2.getText().length() > 0 || summary.fresh_ll.getVisibility() == View.VISIBLE);
    }

    @Test
    public void outgoingCall() throws Exception {
        MainActivity main = loginToMain("13800000002", "pass1002").get();
        JoinInfo joinInfo = new JoinInfo();
        // The per-minute price is set for the caller's side of the call.
        joinInfo.price = 10;
        AvCallActivity.startCallOther(main, joinInfo, "10001", AVChatType.AUDIO.getValue());
        AvCallActivity call = open(shadowOf(main).getNextStartedActivity());
        waitUntil(() -> LocalAvChat.current() != null);
        // The caller sees no receive row, and the refuse button reads as cancel.
        assertEquals(View.GONE, call.findViewById(R.id.rl_receive).getVisibility());
        assertEquals("取消", ((TextView) call.findViewById(R.id.refuse)).getText().toString());
        LocalAvChat.accept();
        waitUntil(() -> call.controllerView != null);
        assertTrue(call.controllerView instanceof AudioCallControllerView);
        AudioCallControllerView controls = (AudioCallControllerView) call.controllerView;
        // Reports the window as visible to the view tree, so views that respond to window
        // visibility treat the call screen as shown.
        call.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        for (int i = 0; i < 3; i++) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // after 30 ticks the carousel turns from the guard row to the intimacy row
        for (int i = 0; i < 29; i++) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, controls.llIntimacy.getVisibility());
        assertEquals(View.GONE, controls.llGuard.getVisibility());
        LocalAvChat.hangUp();
        // After the peer hangs up, one idle is enough for the screen to finish and start the
        // summary.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.isFinishing());
        Intent end = shadowOf(call).getNextStartedActivity();
        assertEquals(AvEndCallActivity.class.getName(), end.getComponent().getClassName());
        AvEndCallActivity summary = Robolectric.buildActivity(AvEndCallActivity.class, end).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitUntil(() -> summary.adapter.getData().size() > 0);
        // Measuring and laying out the list creates its item views, so the first suggested item
        // can be clicked.
        summary.rvDef.measure(0, 0); summary.rvDef.layout(0, 0, 1080, 600);
        shadowOf(Looper.getMainLooper()).idle();
        click(summary.rvDef.getChildAt(0));
    }

    @Test
    public void outgoingCancelAndTimeout() throws Exception {
        MainActivity main = loginToMain("13800000002", "pass1002").get();
        AvCallActivity.startCallOther(main, new JoinInfo(), "10001", AVChatType.VIDEO.getValue());
        AvCallActivity call = open(shadowOf(main).getNextStartedActivity());
        waitUntil(() -> LocalAvChat.current() != null);
        // Cancelling before an answer finishes the screen at once, clears the current call and
        // opens no summary.
        click(call.findViewById(R.id.refuse));
        assertTrue(call.isFinishing());
        assertNull(LocalAvChat.current());
        assertNull(shadowOf(call).getNextStartedActivity());

        AvCallActivity.startCallOther(main, new JoinInfo(), "10001", AVChatType.VIDEO.getValue());
        AvCallActivity call2 = open(shadowOf(main).getNextStartedActivity());
        waitUntil(() -> LocalAvChat.current() != null);
        // Leaving the second call unanswered for 46 seconds is enough for the screen to give up
        // and finish by itself.
        ShadowLooper.idleMainLooper(46, TimeUnit.SECONDS);
        assertTrue(call2.isFinishing());
    }

    @Test
    public void videoCallWithoutAppConfigAndForcedCameraClose() throws Exception {
        loginToMain("13800000001", "pass1001").get();
        UserCache.getInstance().saveAppConfig(null); // a login reply without sysinit leaves no app config
        LocalAvChat.invite("10002", AVChatType.VIDEO);
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<AvCallActivity> screen = Robolectric.buildActivity(AvCallActivity.class, shadowOf(RuntimeEnvironment.application).getNextStartedActivity()).setup();
        AvCallActivity call = screen.get();
        waitUntil(() -> call.avPreView != null);
        click(call.findViewById(R.id.receive));
        waitUntil(() -> call.controllerView != null);
        // the server closes the camera; leaving the screen and coming back keeps it closed
        LocalIm.receiveCustomNotification("system", "{\"cmd\":\"endcamera\",\"channelid\":" + call.callConfig.chatId + ",\"msg\":\"请露脸\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AVChatManager.getInstance().isLocalVideoMuted());
        screen.pause().stop().restart().start().resume();
        assertTrue(AVChatManager.getInstance().isLocalVideoMuted());
    }

    static byte[] jpeg(int color) {
        // Makes an 8x8 bitmap filled with one ARGB colour and compresses it as a quality-90 JPEG;
        // white and black frames feed the face checks.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void faceCheckPopup() throws Exception {
        MainActivity main = loginToMain("13800000002", "pass1002").get();
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        info.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers a front-facing camera with id 1, so the popup can open a camera.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(1, info);
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) main.getSystemService(android.content.Context.SENSOR_SERVICE);
        // The accelerometer lets the popup register its orientation listener, checked for removal
        // at the end.
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        com.netease.nim.rabbit.pop.PopCallFaceView pop = new com.netease.nim.rabbit.pop.PopCallFaceView(main);
        final String[] ok = new String[1];
        // The callback records account plus call type, so a completed flow leaves "10001VIDEO".
        pop.show(main.getWindow().getDecorView(), "10001", AVChatType.VIDEO, (ctx, account, type) -> ok[0] = account + type);
        shadowOf(Looper.getMainLooper()).idle();
        // If showing the popup did not open the camera, the surface creation is run by hand so the
        // preview setup still happens.
        if (pop.mCamera == null) pop.callback.surfaceCreated(pop.holder);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        // A white JPEG is passed in as Base64; a passing check marks `function_tv` selected, and
        // clicking it runs the callback and dismisses the popup.
        pop.faceCallVerify(android.util.Base64.encodeToString(jpeg(0xFFFFFFFF), android.util.Base64.NO_WRAP));
        waitUntil(() -> pop.function_tv.isSelected());
        click(pop.function_tv);
        assertEquals("10001VIDEO", ok[0]);
        // the dismissed popup's surface goes: the orientation listener goes with it
        assertFalse(pop.customPopWindow.popupWindow.isShowing());
        // Destroying the surface must unregister the sensor listener, leaving none on the manager.
        pop.callback.surfaceDestroyed(pop.holder);
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void faceCheckInCall() throws Exception {
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        LocalAvChat.invite("10002", AVChatType.VIDEO);
        shadowOf(Looper.getMainLooper()).idle();
        AvCallActivity call = open(shadowOf(RuntimeEnvironment.application).getNextStartedActivity());
        click(call.findViewById(R.id.receive));
        waitUntil(() -> call.controllerView != null);
        // Turns the face check on for this call. Each round raises `isNeedFaceVerify` again,
        // because checking a frame lowers it, then feeds a black frame and waits for exactly one
        // more failure (1, 2, 3).
        call.verifyFace = true;
        for (int n = 0; n < 3; n++) {
            call.presenter.isNeedFaceVerify = true;
            LocalAvChat.captureFrame(jpeg(0xFF000000), 8, 8);
            final int want = n + 1;
            waitUntil(() -> call.presenter.outTimes == want);
        }
        // A white frame follows the failures. A `takeShotDur` of 1 lets `takeSnapShot` act at
        // once, and the loop gives its background work 2 seconds to finish.
        LocalAvChat.captureFrame(jpeg(0xFFFFFFFF), 8, 8);
        call.presenter.takeShotDur = 1;
        call.presenter.takeSnapShot();
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
    }
}
