/*
 * Logs in as account 10001 and walks the bottom tabs. It checks which tab fragment shows, which
 * tab view is selected, and that the float ad follows tab 0. It also checks that the me tab starts
 * a profile screen instead of switching.
 */
package com.chat.peita;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, the float ad on tab 0 only, and the own profile entry. */
public class MainActivityTest extends AppTestCase {

    @Test
    public void tabsSwitchAndTheAdFollowsTabZero() throws Exception {
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        View ad = main.findViewById(R.id.float_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());

        click(main.findViewById(R.id.tab_msg));
        // The fragment is hidden rather than removed, so tabs[0] still exists and reports
        // isHidden.
        assertTrue(main.tabs[1].isVisible() && main.tabs[0].isHidden());
        assertTrue(main.findViewById(R.id.tab_msg).isSelected());
        assertEquals(View.GONE, ad.getVisibility());

        click(main.findViewById(R.id.tab_video));
        assertTrue(!main.tabs[0].isHidden() && main.tabs[1].isHidden());
        assertEquals(View.VISIBLE, ad.getVisibility());

        click(main.findViewById(R.id.tab_me));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals("com.chat.peita.module.home.FriendDetailsActivity", profile.getComponent().getClassName());
        // The friendid is the logged-in account's id, so the page opened is the user's own
        // profile.
        assertEquals("10001", profile.getStringExtra("friendid"));
    }
}
