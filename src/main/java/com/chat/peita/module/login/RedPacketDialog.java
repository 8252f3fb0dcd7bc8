/*
 * Set it up through the chained setters before showing it. onCreateView reads redpacket without a
 * check, so a dialog shown without setRedpacket throws NullPointerException while building its
 * view. grabbed decides two things at once: whether the amount is visible, and whether the tip
 * line shows content or description.
 */
package com.chat.peita.module.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chat.peita.R;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.pingan.baselibs.base.BaseDialogFragment;

/**
 * Shows a red packet: whose it is and, once grabbed, the amount and the server's text; its button
 * closes it.
 */
public class RedPacketDialog extends BaseDialogFragment {
    private boolean grabbed;
    private UserUpdateResp.Redpacket redpacket;

    /**
     * Returns this so setup chains, e.g. new RedPacketDialog().setGrabbed(true).setRedpacket(p).
     */
    public RedPacketDialog setGrabbed(boolean grabbed) {
        this.grabbed = grabbed;
        return this;
    }

    public RedPacketDialog setRedpacket(UserUpdateResp.Redpacket redpacket) {
        this.redpacket = redpacket;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_red_packet, container, false);
        ((TextView) view.findViewById(R.id.tv_nick)).setText(redpacket.nickname);
        TextView moneyText = view.findViewById(R.id.tv_money);
        moneyText.setText(redpacket.money);
        // The amount is always written but shown only when grabbed is true.
        moneyText.setVisibility(grabbed ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_tips)).setText(grabbed ? redpacket.content : redpacket.description);
        TextView button = view.findViewById(R.id.tv_button);
        // Without a button object from the server, the label stays as the layout defines it.
        if (redpacket.button != null) {
            button.setText(redpacket.button.text);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
