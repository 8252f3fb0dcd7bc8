/*
 * Drives the main screen's messages tab under Robolectric. Each test logs in with a seeded phone
 * and password and opens the tab. It then acts on the tab through incoming IM texts from LocalIm,
 * taps and the date dialog, and reads the outcome from views, tab badges and started intents.
 * openMessages must run first, because page and badge read the main and msg fields that it sets.
 * Lists are read through rows, which lays out a RecyclerView itself so its child rows exist.
 * Checks on data that shows up later go through waitUntil rather than asserting at once.
 */
package com.netease.nim.uikit.business.msg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chat.peita.AppTestCase;
import com.chat.peita.MainActivity;
import com.chat.peita.R;
import com.chat.peita.ui.activity.WebViewActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.LocalIm;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab with its recent contacts, task bar, close friends, call records and visitors. */
public class MessagesTest extends AppTestCase {
    private MainActivity main;
    private MainMsgFragment msg;

    private void openMessages(String phone, String password) throws Exception {
        main = loginToMain(phone, password).get();
        click(main.findViewById(R.id.tab_msg));
        // The cast assumes index 1 of main.tabs holds the messages fragment. If the tab order
        // changes, it throws ClassCastException.
        msg = (MainMsgFragment) main.tabs[1];
    }

    /** Shows a page of the messages tab by tapping its tab. */
    private View page(int index) {
        // The root view comes from the adapter at the same index as the tapped title, so the tab
        // order and the adapter order must match.
        click((View) msg.tabLayout.getTitleView(index).getParent());
        return msg.adapter.getFragment(index).getView();
    }

    private static List<String> rows(View page, int listId, int textId) {
        RecyclerView list = page.findViewById(listId);
        // Measuring and laying out the list in a 1080 by 1920 box makes it bind its rows as
        // children. getChildCount then counts only the rows that fit in that box, not every item
        // of the adapter.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every bound row must hold a TextView with textId, or findViewById gives null and the
            // call throws NullPointerException.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private String badge(int tab) {
        TextView badge = msg.tabLayout.getMsgView(tab);
        // A hidden badge reads as "", whatever text the view still holds, so "" means that no
        // count is shown.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void recentContactsShowUnreadAndOpenTheChat() throws Exception {
        openMessages("13800000001", "pass1001");
        LocalIm.receiveText("10003", "你好");
        // The badge is awaited before the list is read, so the rows are read only after the
        // message has reached the tab.
        waitUntil(() -> "1".equals(badge(0)));
        View page = msg.recentContactsFragment.getView();
        waitUntil(() -> "[Lily]".equals(rows(page, R.id.recent_list, R.id.recent_name).toString()));
        assertEquals("[你好]", rows(page, R.id.recent_list, R.id.recent_digest).toString());

        RecyclerView list = page.findViewById(R.id.recent_list);
        click(list.getChildAt(0));
        // The row tap is expected to start the one-to-one chat, with the sender's id, 10003, in
        // the account extra.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10003", chat.getStringExtra("account"));

        // clear_tv is expected to mark everything read, which hides the badge of tab 0 again.
        click(msg.clear_tv);
        waitUntil(() -> "".equals(badge(0)));
    }

    @Test
    public void closeFriendsTabCountsOnlyCloseFriends() throws Exception {
        openMessages("13800000001", "pass1001");
        // The close-friends page is opened before the two texts arrive. Tab 0 counts both senders,
        // but tab 1 counts only 10002 (阿杰), so 10003 is expected not to be a close friend of this
        // account.
        View page = page(1);
        LocalIm.receiveText("10003", "在吗");
        LocalIm.receiveText("10002", "晚上好");
        waitUntil(() -> "1".equals(badge(1)) && "2".equals(badge(0)));
        assertEquals("[阿杰]", rows(page, R.id.recent_list, R.id.recent_name).toString());
    }

    @Test
    public void taskBarStepsOpenTheirTasks() throws Exception {
        openMessages("13800000001", "pass1001");
        waitUntil(() -> msg.rl_process.getVisibility() == View.VISIBLE);
        // Six steps are expected for this account and five for the role 1 account in the next
        // test, so the step count is what tells the two roles apart here.
        assertEquals(6, msg.process.getChildCount());
        click(msg.process.getChildAt(1));           // profile step, done: nothing opens
        // getNextStartedActivity also removes the intent it returns. The null proves that the done
        // step started nothing, and the next call sees only what the verify tap starts.
        assertNull(shadowOf(main).getNextStartedActivity());
        click(msg.process.getChildAt(3));           // verify step, to do
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void taskBarHasFiveStepsForRoleOne() throws Exception {
        // This account is expected to be of role 1, whose task bar has one step fewer.
        openMessages("13800000002", "pass1002");
        waitUntil(() -> msg.rl_process.getVisibility() == View.VISIBLE);
        assertEquals(5, msg.process.getChildCount());
    }

    @Test
    public void callRecordsByDirectionAndDay() throws Exception {
        openMessages("13800000001", "pass1001");
        final View page = page(2);
        // The page first lists 阿杰. After the switch to answered calls, the first row is expected
        // to be a 0:48 voice call.
        waitUntil(() -> rows(page, R.id.recycler_view, R.id.tv_name).toString().equals("[阿杰]"));
        click(page.findViewById(R.id.my_answer_tv));
        waitUntil(() -> rows(page, R.id.recycler_view, R.id.tv_info).toString().startsWith("[语音通话 0:48"));

        click(page.findViewById(R.id.date_ll));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        // day starts as now. After the year range is checked it is moved back one day, and its
        // year, month and day of month are set on the three wheels.
        Calendar day = Calendar.getInstance();
        assertEquals(day.get(Calendar.YEAR) - 2, wheels.get(0).getMinValue());
        assertEquals(day.get(Calendar.YEAR), wheels.get(0).getMaxValue());
        day.add(Calendar.DATE, -1);
        wheels.get(0).setValue(day.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so 1 is added to match a wheel that counts months from 1.
        wheels.get(1).setValue(day.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(day.get(Calendar.DATE));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // %tF formats the Calendar as year-month-day with zero padding, the form that the date
        // label and the info rows are expected to use.
        String date = String.format("%tF", day);
        assertEquals(date, ((TextView) page.findViewById(R.id.date_tv)).getText().toString());
        // On the chosen day the answered list is expected to hold one 5:00 voice call at 21:40:00.
        // Switching to calls made on the same day is expected to leave the list empty.
        waitUntil(() -> rows(page, R.id.recycler_view, R.id.tv_info).toString().equals("[语音通话 5:00  " + date + " 21:40:00]"));
        click(page.findViewById(R.id.my_call_tv));
        waitUntil(() -> rows(page, R.id.recycler_view, R.id.tv_name).isEmpty());
    }

    /**
     * Walks the view tree depth first and collects NumberPickers in child order. The test takes
     * them as year, month and day in that order. The children of a NumberPicker are not searched.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    @Test
    public void visitorsListOpensTheirProfiles() throws Exception {
        openMessages("13800000001", "pass1001");
        final View page = page(3);
        // Visitors are expected newest first, 阿杰 and then Lily. The first row opens
        // FriendDetailsActivity, named here by its class-name string, with the visitor's id 10002
        // in friendid.
        waitUntil(() -> rows(page, R.id.recyclerView, R.id.tv_name).toString().equals("[阿杰, Lily]"));
        click(((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(0));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals("com.chat.peita.module.home.FriendDetailsActivity", profile.getComponent().getClassName());
        assertEquals("10002", profile.getStringExtra("friendid"));
    }
}
