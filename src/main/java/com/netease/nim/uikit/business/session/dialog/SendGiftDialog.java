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
import com.dalretec.modellib.data.model.gift.GiftInMsg;
import com.dalretec.modellib.data.model.gift.GiftInfo;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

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
    private MsgUserInfo choseUser;
    private GiftShopListener giftShopListener;

    /** The receiver of the gift. */
    public SendGiftDialog setChoseUser(MsgUserInfo choseUser) {
        this.choseUser = choseUser;
        return this;
    }

    public SendGiftDialog setGiftShopListener(GiftShopListener giftShopListener) {
        this.giftShopListener = giftShopListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView giftList = (RecyclerView) inflater.inflate(R.layout.dialog_send_gift, container, false);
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
                adapter.setNewData(gifts);
            }

            @Override
            public void onError(String message) {
                ToastUtils.showText(message);
            }
        });
        return giftList;
    }

    private void sendGift(Gift gift) {
        GiftInMsg giftInMsg = new GiftInMsg();
        giftInMsg.id = gift.id;
        giftInMsg.name = gift.name;
        giftInMsg.imageUrl = gift.imageUrl;
        giftInMsg.price = gift.price;
        giftInMsg.type = gift.type;
        GiftChatMsg msg = new GiftChatMsg();
        msg.info = new GiftInfo();
        msg.info.gift = giftInMsg;
        msg.info.count = 1;
        msg.info.status = 1;
        msg.info.fromUser = MsgUserInfo.fromUserInfo(UserApi2.getCurrentUser());
        msg.info.toUser = choseUser;
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createCustomMessage(choseUser.userId, SessionTypeEnum.P2P, msg), false);
        if (giftShopListener != null) {
            giftShopListener.onSendGiftMsg(msg);
        }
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
