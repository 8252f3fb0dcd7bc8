/*
 * A header view built in code from view_friend_info. The constructor inflates the layout into this
 * vertical LinearLayout, caches the text views and makes the two tab labels clickable. setData and
 * setGiftTotal only fill text. onClick keeps exactly one tab selected and forwards the choice to
 * the listener if one is set.
 */
package com.chat.peita.module.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.peita.R;

import app.data.model.UserProfile2;

/**
 * Header of the profile's gift page: the user's nickname, age, city, id and signature, then two
 * tabs, info and gifts (with the gift total). The gift tab is selected at first; a tap on a tab
 * selects it and tells the SelectListener.
 */
public class FriendInfoView extends LinearLayout implements View.OnClickListener {

    /** Told which tab the user selected. */
    public interface SelectListener {
        void onInfoSelected();

        void onGiftSelected();
    }

    private final TextView tvNickname;
    private final TextView tvBasic;
    private final TextView tvSign;
    private final TextView tvTabInfo;
    private final TextView tvTabGift;
    private final TextView tvGiftTotal;
    /**
     * Optional and null until setSelectListener is called; without it, taps still move the tab
     * highlight but tell nobody.
     */
    private SelectListener listener;

    public FriendInfoView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        LayoutInflater.from(activity).inflate(R.layout.view_friend_info, this);
        tvNickname = findViewById(R.id.tv_info_nickname);
        tvBasic = findViewById(R.id.tv_info_basic);
        tvSign = findViewById(R.id.tv_info_sign);
        tvTabInfo = findViewById(R.id.tv_tab_info);
        tvTabGift = findViewById(R.id.tv_tab_gift);
        tvGiftTotal = findViewById(R.id.tv_gift_total);
        tvTabInfo.setOnClickListener(this);
        tvTabGift.setOnClickListener(this);
        // Only the selected state is set here. No listener is called for this initial choice, so
        // the owner must show the gift content itself at start.
        tvTabGift.setSelected(true);
    }

    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    public void setGiftTotal(String total) {
        tvGiftTotal.setText(total);
    }

    /** Shows the user's basic info; isSelf changes nothing shown here. */
    public void setData(UserProfile2 data, boolean isSelf) {
        // A null profile leaves whatever the views showed before.
        if (data == null) {
            return;
        }
        tvNickname.setText(data.getNickname());
        // Age, city and user id fill the friend_info_basic format string as its arguments, in that
        // order.
        tvBasic.setText(getContext().getString(R.string.friend_info_basic, data.getAge(), data.getCity(), data.getUserId()));
        tvSign.setText(data.getSignText());
    }

    @Override
    public void onClick(View v) {
        // Any view other than the info tab counts as the gift tab; only these two views have this
        // listener.
        boolean info = v == tvTabInfo;
        tvTabInfo.setSelected(info);
        tvTabGift.setSelected(!info);
        // The highlight is updated before this check. Tapping the tab that is already selected
        // still notifies the listener again.
        if (listener == null) {
            return;
        }
        if (info) {
            listener.onInfoSelected();
        } else {
            listener.onGiftSelected();
        }
    }
}
