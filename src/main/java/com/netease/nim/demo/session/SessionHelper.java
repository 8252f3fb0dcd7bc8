/*
 * init wires everything once: it registers CustomMsgParser, installs a resolver that looks up
 * HOLDERS by the attachment's cmd, installs AppUserInfoProvider, sets the bubble backgrounds and
 * starts sending every received message to a FloatMsgWindow. The two customizations are built on
 * first request and then shared, so every session of a kind gets the same gift listener. User data
 * comes from the app server through UserApi2 and is cached per account in the provider for the
 * life of the process. All of this state is static.
 */
package com.netease.nim.demo.session;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.chat.peita.R;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nim.uikit.business.session.dialog.SendGiftDialog;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderResolver;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.custommsg.CustomMsgParser;
import com.netease.nim.uikit.rabbit.custommsg.fromnimdemo.StickerAttachment;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveDiceMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.NimUserInfoMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.RedPacketMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.RichTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsUrlTextMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.message.holder.ClubInviteViewHolder;
import app.chat.message.holder.DiceViewHolder;
import app.chat.message.holder.GiftViewHolder;
import app.chat.message.holder.MessageAudioViewHolder;
import app.chat.message.holder.NotificationViewHolder;
import app.chat.message.holder.NotificationViewHolder2;
import app.chat.message.holder.RandomBoxViewHolder;
import app.chat.message.holder.RedPacketViewHolder;
import app.chat.message.holder.StickerViewHolder;
import app.chat.message.holder.TextMessageViewHolder;
import app.chat.message.holder.TextMessageViewHolder2;
import app.chat.message.holder.UserInfoViewHolder;
import app.chat.overlay.FloatMsgWindow;
import app.data.model.UserProfile2;
import app.model.data.api.UserApi2;
import lib.model.data.net.callback.HttpCallback;

/**
 * Plugs the app into the IM and its UI kit: reads the app's custom messages, picks the holder of
 * each by its cmd, tells the kit who users are and which bubbles to draw, and shows each incoming
 * message in the floating window.
 */
public class SessionHelper {
    /**
     * Keyed by cmd; a new custom message needs an entry here, or the resolver returns null for it.
     */
    private static final Map<String, Class<? extends MsgViewHolderBase>> HOLDERS = new HashMap<>();

    static {
        HOLDERS.put(CommonTextMsg.TEXT, TextMessageViewHolder.class);
        HOLDERS.put(CommonTextMsg.AUDIO, MessageAudioViewHolder.class);
        HOLDERS.put(CommonTextMsg.DICE, DiceViewHolder.class);
        HOLDERS.put(CommonTextMsg.CLUB_INVITE, ClubInviteViewHolder.class);
        HOLDERS.put(CommonTextMsg.RANDOM_BOX, RandomBoxViewHolder.class);
        // Both dice keys map to DiceViewHolder, so it makes no difference whether LiveDiceMsg.CMD
        // equals CommonTextMsg.DICE; for any other pair a repeated key would keep only the last
        // put.
        HOLDERS.put(LiveDiceMsg.CMD, DiceViewHolder.class);
        HOLDERS.put(GiftChatMsg.CMD, GiftViewHolder.class);
        HOLDERS.put(TipsTextMsg.CMD, NotificationViewHolder.class);
        HOLDERS.put(TipsUrlTextMsg.CMD, NotificationViewHolder2.class);
        HOLDERS.put(RichTextMsg.CMD, TextMessageViewHolder2.class);
        HOLDERS.put(RedPacketMsg.CMD, RedPacketViewHolder.class);
        HOLDERS.put(NimUserInfoMsg.CMD, UserInfoViewHolder.class);
        HOLDERS.put(StickerAttachment.CMD, StickerViewHolder.class);
    }

    private static FloatMsgWindow floatMsgWindow;
    /**
     * Built on first request by the getters below and kept for the life of the process.
     */
    private static SessionCustomization p2pCustomization;
    private static SessionCustomization avChatCustomization;

    /** Call once after NIMClient.init, on the main thread. */
    public static void init(Context context) {
        // Registered first, so that messages parsed from here on carry the app's BaseCustomMsg
        // attachments, which the resolver can map.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomMsgParser());
        NimUIKit.setMsgViewHolderResolver(new MsgViewHolderResolver() {
            @Override
            public Class<? extends MsgViewHolderBase> resolve(IMMessage message) {
                MsgAttachment attachment = message.getAttachment();
                // Null both for a message without a BaseCustomMsg attachment and for a cmd not in
                // HOLDERS.
                return attachment instanceof BaseCustomMsg ? HOLDERS.get(((BaseCustomMsg) attachment).cmd) : null;
            }
        });
        NimUIKit.setUserInfoProvider(new AppUserInfoProvider());
        // These are kit-wide options, so the left and right bubbles of every session use these
        // backgrounds.
        NimUIKitImpl.getOptions().messageLeftBackground = R.drawable.nim_message_left_white_bg;
        NimUIKitImpl.getOptions().messageRightBackground = R.drawable.nim_message_right_blue_bg;
        // Created before the observer is registered, so onEvent never finds it null.
        floatMsgWindow = new FloatMsgWindow(context);
        // Passing true registers the observer, and nothing here unregisters it, so a second init
        // would add a second observer and show each message twice.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> messages) {
                for (IMMessage message : messages) {
                    floatMsgWindow.showMessage(message);
                }
            }
        }, true);
    }

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    /** The one-to-one session's customization: its gift button opens the gift shop. */
    public static SessionCustomization getP2pCustomization() {
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization();
            p2pCustomization.onSendGiftButtonClickListener = new SessionCustomization.GiftButtonClickListener() {
                @Override
                public void onClick(Context context, String account, GiftChatMsg lastGift, MsgUserInfo toUser, GiftShopListener listener) {
                    // context must be a FragmentActivity; any other Context fails this cast with a
                    // ClassCastException.
                    new SendGiftDialog().setChoseUser(toUser).setGiftShopListener(listener)
                            .show(((FragmentActivity) context).getSupportFragmentManager(), "send_gift");
                }
            };
        }
        return p2pCustomization;
    }

    /** A call's customization: its gift button opens the gift shop, going on with the last gift's combo. */
    public static SessionCustomization getAvChatCustomization() {
        if (avChatCustomization == null) {
            avChatCustomization = new SessionCustomization();
            avChatCustomization.onSendGiftButtonClickListener = new SessionCustomization.GiftButtonClickListener() {
                @Override
                public void onClick(Context context, String account, GiftChatMsg lastGift, MsgUserInfo toUser, GiftShopListener listener) {
                    // Sends as a "call" gift to account and carries on the last gift's combo: a
                    // last gift with multi_amount 3 starts the dialog at combo 3, and no last gift
                    // starts it at 0.
                    new SendGiftDialog().setChoseUser(toUser).setSend_type("call").setLastComboGift(lastGift)
                            .setCombo(lastGift == null ? 0 : lastGift.multi_amount).setForward(account)
                            .setGiftShopListener(listener)
                            .show(((FragmentActivity) context).getSupportFragmentManager(), "send_gift");
                }
            };
        }
        return avChatCustomization;
    }

    /**
     * Users as the app server knows them, each fetched once (null until the reply is in); the own
     * user from the profile cached at login. An async request for a user still on the way is
     * answered when the reply is in.
     */
    private static class AppUserInfoProvider implements UserInfoProvider {
        /**
         * Account to info; a key present with a null value means its fetch is still on the way.
         */
        private final Map<String, UserInfo> users = new HashMap<>();
        /**
         * Callbacks from getUserInfoAsync waiting for a fetch; an account has a key here only
         * while its fetch has not answered.
         */
        private final Map<String, List<SimpleCallback<UserInfo>>> waiting = new HashMap<>();

        @Override
        public UserInfo getUserInfo(final String account) {
            // The own user is built from UserApi2's current profile on every call and never stored
            // in users, so it reflects that profile each time.
            UserProfile2 own = UserApi2.getCurrentUser();
            if (own != null && account.equals(own.getUserId())) {
                return new ProfileUserInfo(own);
            }
            if (!users.containsKey(account)) {
                // The null placeholder marks the fetch as started, so further calls before the
                // reply send no second request.
                users.put(account, null);
                waiting.put(account, new ArrayList<SimpleCallback<UserInfo>>());
                UserApi2.getUserInfo(account).subscribe(new HttpCallback<UserProfile2>() {
                    @Override
                    public void onSuccess(UserProfile2 profile) {
                        UserInfo info = new ProfileUserInfo(profile);
                        users.put(account, info);
                        // The waiting list is removed before the loop, so each waiter is answered
                        // once, and a later async request finds the info in users and is answered
                        // directly.
                        for (SimpleCallback<UserInfo> callback : waiting.remove(account)) {
                            callback.onResult(true, info, 0);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Clearing both keys makes the next getUserInfo for this account send a
                        // fresh request.
                        users.remove(account);
                        waiting.remove(account);
                    }
                });
            }
            // Null while the fetch is pending and after it failed, so a first call for an account
            // normally returns null.
            return users.get(account);
        }

        @Override
        public void getUserInfoAsync(String account, SimpleCallback<UserInfo> callback) {
            // Goes through getUserInfo, so an unknown account starts its fetch here too.
            UserInfo info = getUserInfo(account);
            if (callback == null) {
                return;
            } else if (info == null && waiting.containsKey(account)) {
                waiting.get(account).add(callback);
            } else {
                // Known users, the own one included, are answered at once with true.
                callback.onResult(info != null, info, 0);
            }
        }
    }

    /** A profile as the IM's user info. */
    private static class ProfileUserInfo implements UserInfo {
        private final UserProfile2 profile;

        ProfileUserInfo(UserProfile2 profile) {
            this.profile = profile;
        }

        @Override
        public String getAccount() {
            // Each getter reads the profile when called, so the info shows the profile's current
            // values, not ones copied at construction.
            return profile.getUserId();
        }

        @Override
        public String getName() {
            return profile.getNickname();
        }

        @Override
        public String getAvatar() {
            return profile.getAvatar();
        }
    }
}
