/*
 * Keeps two tab fragments in one container and switches between them with show and hide, so each
 * keeps its state; the live and profile buttons open other screens instead. init builds the tabs
 * and shows tab 0 before anything else, so showTab must not run before init. tabs and tabButtons
 * are parallel arrays indexed by tab number. After the first tab is shown, it opens a red packet
 * dialog if the intent carries one, then starts the upgrade check.
 */
package com.chat.peita;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.chat.peita.module.live.LiveListActivity;
import com.chat.peita.module.login.RedPacketDialog;
import com.chat.peita.module.video.VideoPagerFragment;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.netease.nim.uikit.business.msg.MainMsgFragment;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.pagerfragment.BasePagerFragment;

import app.download.AppUpgrade;
import app.home.floatad.FloatAdHelper;
import app.model.data.api.UserApi2;
import common.app.main.Navigator;

/**
 * The main screen: the video feed (tab 0) and the messages tab (tab 1), shown and hidden in turn,
 * and entries to the live rooms and the own profile. The float ad shows on tab 0 only. On start it shows the red
 * packet it was given, if any, and checks for an app upgrade (AppUpgrade).
 */
public class MainActivity extends BaseActivity {
    /** A red packet (UserUpdateResp.Redpacket) the main screen shows when it starts. */
    public static final String EXTRA_REDPACKET = "redpacket";
    /**
     * tabs[i] belongs to tabButtons[i], so both arrays must have the same length.
     */
    public Fragment[] tabs;
    public View[] tabButtons;
    /**
     * -1 means no tab has been shown yet, so the first showTab(0) is never skipped.
     */
    public int currentTab = -1;
    public FloatAdHelper floatAdHelper;

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        floatAdHelper = new FloatAdHelper(findViewById(R.id.float_ad));
        tabButtons = new View[]{findViewById(R.id.tab_video), findViewById(R.id.tab_msg)};
        // Only the two tab buttons go into tabButtons; live and me are plain buttons that navigate
        // away without changing the tab.
        for (View button : tabButtons) button.setOnClickListener(this);
        findViewById(R.id.tab_live).setOnClickListener(this);
        findViewById(R.id.tab_me).setOnClickListener(this);
    }

    @Override
    public void init() {
        // The feed is shown first, so it starts really visible.
        tabs = new Fragment[]{BasePagerFragment.newInstance(this, VideoPagerFragment.class, null, true), new MainMsgFragment()};
        showTab(0);
        UserUpdateResp.Redpacket redpacket = (UserUpdateResp.Redpacket) getIntent().getSerializableExtra(EXTRA_REDPACKET);
        // The dialog's fragment tag reuses the extra's name.
        if (redpacket != null) new RedPacketDialog().setRedpacket(redpacket).show(getSupportFragmentManager(), EXTRA_REDPACKET);
        new AppUpgrade(this).check();
    }

    public void showTab(int index) {
        // Tapping the tab already shown does nothing, so no empty transaction is committed.
        if (index == currentTab) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // A fragment is added only the first time it is shown, so the messages tab is created
            // lazily. After that it is hidden, never removed.
            if (i == index && !tabs[i].isAdded()) transaction.add(R.id.main_content, tabs[i]);
            if (i == index) transaction.show(tabs[i]);
            else if (tabs[i].isAdded()) transaction.hide(tabs[i]);
            tabButtons[i].setSelected(i == index);
        }
        // commitNow applies the change at once, so isAdded() is already true at the next switch
        // and a fragment cannot be added twice.
        transaction.commitNow();
        currentTab = index;
        // The float ad is told the new tab index after the switch has been applied.
        floatAdHelper.updateVisibility(index);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_video) {
            showTab(0);
        } else if (v.getId() == R.id.tab_msg) {
            showTab(1);
        } else if (v.getId() == R.id.tab_live) {
            Navigator.start(this, LiveListActivity.class);
        } else if (v.getId() == R.id.tab_me) {
            Navigator.openProfile(this, UserApi2.getLoginUser().userId);
        } else {
            super.onClick(v);
        }
    }
}
