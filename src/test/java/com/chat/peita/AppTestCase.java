/*
 * Base for the app's Robolectric UI tests. A class-wide setup starts a local AppServer, and before
 * every test that server is replaced by a fresh one whose port ApiEndpoints.host then names. The
 * static last-tap times are also reset before every test. Subclasses drive screens through click,
 * which moves Robolectric's clock forward, and waitUntil, which polls while replies arrive on
 * other threads. loginToMain chains these into a password login that ends on a set-up
 * MainActivity.
 */
package com.chat.peita;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chat.peita.module.login.TPLoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.api.ApiEndpoints;
import appserver.AppServer;
import com.luck.picture.lib.tools.DoubleUtils;
import common.base.core.util.ClickUtils;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in on 127.0.0.1, which the "api.server"
 * setting points the app at before each test's Application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Subclasses read server-side results from this field. It is replaced before every test, so a
     * reference kept across tests goes stale.
     */
    protected static AppServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the server take any free port. Because the field is static, the null check
        // keeps one instance across test classes in the same JVM.
        if (server == null) server = AppServer.start(0);
        // Later restarts change the port, which freshServer covers through ApiEndpoints.host.
        System.setProperty("api.server", server.getAddress());
    }

    /** Each test starts from the seed: a fresh server, which the app is pointed at. */
    @Before
    public void freshServer() throws IOException {
        // The old server is stopped first, so state written by an earlier test cannot reach this
        // one.
        server.stop();
        server = AppServer.start(0);
        ApiEndpoints.host = "127.0.0.1:" + server.getPort();
    }

    /**
     * Robolectric's clock starts anew in each test while ClickUtils keeps the time of the last tap
     * of the previous test, so that time is cleared.
     */
    @Before
    public void clearLastTap() throws Exception {
        for (Class<?> guard : new Class<?>[]{ClickUtils.class, DoubleUtils.class}) {
            // If either class has no field named lastClickTime, getDeclaredField throws and every
            // test fails in setup.
            Field last = guard.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // The null target works only because the field is static.
            last.setLong(null, 0);
        }
    }

    /** Runs the main looper until the condition holds; server replies arrive from OkHttp's threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline uses wall-clock time, not Robolectric's clock, because the replies come
        // from real threads.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Tasks posted by the network callbacks run before the condition is read, so their
            // view updates are seen.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            // At 20 ms per pass, the loop makes roughly 500 passes before it fails.
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Clicks like a user: the app ignores a tap within 500 ms of the last one, so time moves on first. */
    protected static void click(View view) {
        // 600 ms is past the 500 ms window, so even back-to-back taps count. Delayed main-looper
        // tasks that fall due in that time also run.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent from the queue, so a later call sees the next
        // start or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Starts the app, logs in with a password and opens the main screen that the login starts. */
    protected static ActivityController<MainActivity> loginToMain(String phone, String password) throws Exception {
        final TPLoginActivity login = Robolectric.buildActivity(TPLoginActivity.class).setup().get();
        // The screen opens on the code form, and this tap switches it to the password form.
        click(login.findViewById(R.id.login_code_view).findViewById(R.id.tv_change_login));
        View form = login.findViewById(R.id.login_pwd_view);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_verify)).setText(password);
        ((CheckBox) form.findViewById(R.id.ccc)).setChecked(true);
        click(form.findViewById(R.id.btn_login));
        final Intent[] main = new Intent[1];
        // A lambda cannot assign a local, so the one-element array carries the intent out.
        waitUntil(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
        // MainActivity is built from the very intent the login started, so its extras arrive
        // intact.
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup();
    }

    /** The view under root whose text is text, or null. */
    protected static View findText(View root, String text) {
        // The root is tested before its children, so the search is depth-first and returns the
        // first match. Text must equal exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
