/*
 * Checks UrlRouter.handleUrl on an EditMainActivity built by Robolectric: which links it claims,
 * and what each mimilive host starts or does to that activity.
 */
package link.router;

import android.app.Activity;
import android.content.Intent;

import com.chat.peita.AppTestCase;
import com.chat.peita.ui.activity.EditMainActivity;
import com.chat.peita.ui.activity.WebViewActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of UrlRouter.handleUrl that the chat links rest on. */
public class UrlRouterTest extends AppTestCase {

    @Test
    public void onlyMimiliveLinksAreHandledAndEachHostRunsItsAction() {
        Activity activity = Robolectric.buildActivity(EditMainActivity.class).setup().get();
        // An empty string and a web link give false. Any mimilive link gives true, even one with
        // an unknown host, which starts nothing.
        assertFalse(UrlRouter.handleUrl(activity, ""));
        assertFalse(UrlRouter.handleUrl(activity, "https://example.org/a"));
        assertTrue(UrlRouter.handleUrl(activity, "mimilive://no_such_host"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The url parameter is percent-encoded here and is expected to arrive decoded in
        // EXTRA_URL. The title parameter is not checked.
        UrlRouter.handleUrl(activity, "mimilive://webview?url=https%3A%2F%2Fexample.org%2Fp&title=T");
        // getNextStartedActivity takes the intent off the queue, so each check sees only what its
        // own handleUrl call started.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/p", web.getStringExtra(WebViewActivity.EXTRA_URL));

        UrlRouter.handleUrl(activity, "mimilive://sendmsg?userid=10002");
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10002", chat.getStringExtra("account"));

        // close is expected to finish the activity that was passed in rather than start another
        // one.
        UrlRouter.handleUrl(activity, "mimilive://close");
        assertTrue(activity.isFinishing());
    }
}
