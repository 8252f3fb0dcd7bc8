// Stand-in for the NetEase UI kit's com.netease.nim.uikit.api.model.session.SessionCustomization,
// with the gift button hook that the app adds to it.
package com.netease.nim.uikit.api.model.session;

import android.content.Context;

import com.dalretec.modellib.data.model.MsgUserInfo;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;

/**
 * How a kind of session is customised; the app sets what its gift button does.
 */
public class SessionCustomization {

    /** Opens the gift shop for account; lastGift is the gift sent last, toUser the receiver. */
    public interface GiftButtonClickListener {
        void onClick(Context context, String account, GiftChatMsg lastGift, MsgUserInfo toUser, GiftShopListener listener);
    }

    public GiftButtonClickListener onSendGiftButtonClickListener;
}
