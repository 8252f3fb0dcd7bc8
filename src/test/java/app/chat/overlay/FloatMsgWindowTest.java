/*
 * Robolectric tests of the floating banner shown for incoming messages. Each test logs in with
 * overlays permitted and injects a text through LocalIm. It finds the banner among the views held
 * by the shadow WindowManager. The timeout is then driven with the main looper clock, and the
 * gestures with synthesized touch events.
 */
package app.chat.overlay;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.chat.peita.AppTestCase;
import com.chat.peita.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.LocalIm;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The banner of an incoming message shows the sender and digest, hides after 5 s and opens the chat. */
public class FloatMsgWindowTest extends AppTestCase {

    @Before
    public void allowOverlay() throws Exception {
        // Overlay permission is granted before login so the banner can be added as a window at
        // all.
        ShadowSettings.setCanDrawOverlays(true);
        loginToMain("13800000001", "pass1001");
    }

    private static List<View> windows() {
        // The banner is a window added through the application's WindowManager, and the shadow
        // lists every such view.
        WindowManager manager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
    }

    private static View banner() {
        for (View view : windows()) {
            // The banner is recognized by containing tv_content, and null means no banner window
            // is attached.
            if (view.findViewById(R.id.tv_content) != null) return view;
        }
        return null;
    }

    private static void touch(View view, int action, float y) {
        // Down and up times are equal and x is fixed at 10. Only the action and y vary between
        // calls, and y is what separates a tap from a swipe.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    @Test
    public void bannerShowsHidesAfterFiveSecondsAndATapOpensTheChat() throws Exception {
        LocalIm.receiveText("10002", "在吗");
        waitUntil(() -> banner() != null);
        assertEquals("在吗", ((TextView) banner().findViewById(R.id.tv_content)).getText().toString());
        assertEquals("阿杰", ((TextView) banner().findViewById(R.id.tv_nick)).getText().toString());
        // Advancing the main looper six seconds passes the five-second timeout, after which the
        // banner window is gone.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(null, banner());

        LocalIm.receiveText("10002", "晚上好");
        waitUntil(() -> banner() != null);
        View banner = banner();
        touch(banner, MotionEvent.ACTION_DOWN, 40);
        // Down and up at the same y count as a tap. The chat opens for the sender with the account
        // extra, and the banner closes.
        touch(banner, MotionEvent.ACTION_UP, 40);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10002", chat.getStringExtra("account"));
        assertEquals(null, banner());
    }

    /** A banner shown again after a swipe away stays its full 5 s: the old countdown is gone. */
    @Test
    public void aSwipeUpOnlyHidesAndTheNextBannerKeepsItsTime() throws Exception {
        LocalIm.receiveText("10002", "一");
        waitUntil(() -> banner() != null);
        // Half of the first banner's five seconds have passed when it is swiped away.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        View banner = banner();
        touch(banner, MotionEvent.ACTION_DOWN, 40);
        // The up event lands 30 pixels above the down event. That upward move hides the banner
        // without starting any activity.
        touch(banner, MotionEvent.ACTION_UP, 10);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        LocalIm.receiveText("10002", "二");
        waitUntil(() -> banner() != null);
        // At 4 s the new banner is still shown. A countdown left over from the swiped banner would
        // have ended 2.5 s after the new one appeared, so none is left. The banner disappears only
        // after its own 5 s.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(banner() != null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(null, banner());
    }
}
