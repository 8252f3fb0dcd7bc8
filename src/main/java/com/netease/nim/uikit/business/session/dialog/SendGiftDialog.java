/*
 * A four-column gift grid in a DialogFragment, configured with chained setters before it is shown.
 * onCreateView loads the shop list from the server and, if a gift was preset, moves it to the
 * front with no duplicate. A tap builds a GiftChatMsg around a trimmed copy of the gift, with the
 * signed-in user as sender and choseUser as receiver. It then sends this as a P2P custom message,
 * reports it to the listener and dismisses. The combo count and scene tag come from the setters
 * and affect only the built message.
 */
package com.netease.nim.uikit.business.session.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.gift.GiftInfo;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.base.common.util.ToastUtils;
import app.model.data.api.GiftApi;
import app.model.data.api.UserApi2;
import baselib.utils.image.ImageLoader;
import lib.model.data.net.callback.HttpCallback;

/**
 * The gift shop: a grid of the shop's gifts. Tapping one sends it to the chosen user as an IM gift
 * message (one piece, from the signed-in user), tells the GiftShopListener and closes the shop.
 */
public class SendGiftDialog extends DialogFragment {
    /**
     * Read on every send as toUser, and for its userId as the target when forward is null.
     */
    private MsgUserInfo choseUser;
    private GiftShopListener giftShopListener;
    private Gift gift;
    private String sendType;
    private GiftChatMsg lastComboGift;
    /**
     * The count lastComboGift had reached; sending that gift again is numbered combo + 1.
     */
    private int combo;
    private String forward;

    /** The receiver of the gift. */
    public SendGiftDialog setChoseUser(MsgUserInfo choseUser) {
        this.choseUser = choseUser;
        return this;
    }

    public SendGiftDialog setGiftShopListener(GiftShopListener giftShopListener) {
        this.giftShopListener = giftShopListener;
        return this;
    }

    /** A gift to offer first (e.g. a wished gift), ahead of the shop's. */
    public SendGiftDialog setGift(Gift gift) {
        this.gift = gift;
        return this;
    }

    /** Where the gift is given (e.g. "call"); the sent message keeps it. */
    public SendGiftDialog setSend_type(String sendType) {
        this.sendType = sendType;
        return this;
    }

    /** The combo running when the shop opened: sending its gift again goes on counting from combo. */
    public SendGiftDialog setLastComboGift(GiftChatMsg lastComboGift) {
        this.lastComboGift = lastComboGift;
        return this;
    }

    public SendGiftDialog setCombo(int combo) {
        this.combo = combo;
        return this;
    }

    /** The account whose session the gift message goes to, when not the receiver's own. */
    public SendGiftDialog setForward(String forward) {
        this.forward = forward;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView giftList = (RecyclerView) inflater.inflate(R.layout.dialog_send_gift, container, false);
        // Four cells per row.
        giftList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        final GiftAdapter adapter = new GiftAdapter();
        giftList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                sendGift(adapter.getItem(position));
            }
        });
        GiftApi.getGiftShop().subscribe(new HttpCallback<List<Gift>>() {
            @Override
            public void onSuccess(List<Gift> gifts) {
                if (gift != null) {
                    // Removes every shop entry with the preset gift's id, so it is not listed
                    // twice; the server list is changed in place.
                    for (Iterator<Gift> it = gifts.iterator(); it.hasNext(); ) {
                        if (it.next().id.equals(gift.id)) {
                            it.remove();
                        }
                    }
                    // The preset gift goes first even if the shop did not contain it.
                    gifts.add(0, gift);
                }
                // Data arrives after the view is returned; until then the grid is empty.
                adapter.setNewData(gifts);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
        return giftList;
    }

    private void sendGift(Gift gift) {
        // Copies only id, name, image, price and type, so the message carries just these fields of
        // the gift.
        Gift giftInMsg = new Gift();
        giftInMsg.id = gift.id;
        giftInMsg.name = gift.name;
        giftInMsg.imageUrl = gift.imageUrl;
        giftInMsg.price = gift.price;
        giftInMsg.type = gift.type;
        GiftChatMsg msg = new GiftChatMsg();
        msg.info = new GiftInfo();
        msg.info.gift = giftInMsg;
        // One piece per tap; status is fixed at 1.
        msg.info.count = 1;
        msg.info.status = 1;
        msg.info.fromUser = MsgUserInfo.fromUserInfo(UserApi2.getCurrentUser());
        msg.info.toUser = choseUser;
        // E.g. combo 3 with the same gift id gives multi_amount 4; a different gift leaves
        // multi_amount as GiftChatMsg has it.
        if (lastComboGift != null && gift.id.equals(lastComboGift.info.gift.id)) {
            msg.multi_amount = combo + 1;
        }
        // forward takes precedence over the receiver's id as the session, while toUser still names
        // the receiver.
        IMMessage message = MessageBuilder.createCustomMessage(forward != null ? forward : choseUser.userId,
                SessionTypeEnum.P2P, msg);
        if (sendType != null) {
            Map<String, Object> extension = new HashMap<>();
            extension.put(NimCustomMsgManager.SCENE, sendType);
            // Stored under NimCustomMsgManager.SCENE in the message's local extension; without
            // sendType no extension is set.
            message.setLocalExtension(extension);
        }
        // false marks this as a first send rather than a resend.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        if (giftShopListener != null) {
            giftShopListener.onSendGiftMsg(msg);
        }
        // Closes after reporting, so the listener sees the message before the dialog goes.
        dismiss();
    }

    /** One cell a gift: image, name and price. */
    private static class GiftAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {
        GiftAdapter() {
            super(R.layout.item_send_gift);
        }

        @Override
        protected void convert(BaseViewHolder helper, Gift item) {
            ImageView giftImage = helper.getView(R.id.iv_gift);
            ImageLoader.load(item.getImage(), giftImage);
            helper.setText(R.id.tv_gift_name, item.getName());
            helper.setText(R.id.tv_gift_price, String.valueOf(item.price));
        }
    }
}
