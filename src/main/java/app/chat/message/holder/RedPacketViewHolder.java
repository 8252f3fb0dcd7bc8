/*
 * Renders a red-packet message card and lets the user grab it with one tap. The tap shows a
 * loading dialog and calls the grab API with the packet id and scene. On success it may post a
 * thank-you text back into the same session, then shows a RedPacketDialog that merges the packet's
 * own fields with the server's money, content and button. Errors are shown as a toast.
 */
package app.chat.message.holder;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chat.peita.R;
import com.chat.peita.module.login.RedPacketDialog;
import com.netease.nim.uikit.business.ait.AitUserInfo;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.rabbit.custommsg.msg.RedPacketMsg;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dalretec.modellib.data.model.UserUpdateResp;

import app.base.common.util.ToastUtils;
import app.model.data.api.UserApi2;
import app.data.model.RechargeTip;
import lib.model.data.net.callback.HttpCallback;
import common.sdk.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢红包
 */
public class RedPacketViewHolder extends MsgViewHolderBase {
    public RelativeLayout redPacketLayout;
    public TextView nickText, typeText;

    public RedPacketViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        redPacketLayout = (RelativeLayout) findViewById(R.id.rl_red_packet_up);
        nickText = (TextView) findViewById(R.id.tv_nick);
        typeText = (TextView) findViewById(R.id.tv_type);
    }

    @Override
    public void bindContentView() {
        // The label depends on the hosting screen: a team screen gets one text, any screen other
        // than a one-to-one chat gets another, and a P2PMessageActivity leaves the label as it is.
        if (context instanceof TeamMessageActivity) {
            typeText.setText("大厅红包");
        } else if (!(context instanceof P2PMessageActivity)) {
            typeText.setText("俱乐部红包");
        }

        RedPacketMsg msg = (RedPacketMsg) message.getAttachment();
        nickText.setText(msg.nickname);

        // One loading dialog is made per bind and shared by the click handler, which shows it
        // before the request and dismisses it in both callbacks.
        final LoadingDialog dialog = new LoadingDialog(redPacketLayout.getContext(), "加载中...", false);
        redPacketLayout.setOnClickListener(v -> {
            dialog.show();
            UserApi2.grabRedPacket(msg.redpacketId, msg.scene).subscribe(new HttpCallback<RechargeTip>() {
                @Override
                public void onSuccess(RechargeTip rechargeTip) {
                    if (rechargeTip != null) {
                        // A thank-you is posted only when the server reports a non-empty amount.
                        if (!TextUtils.isEmpty(rechargeTip.money)) {
                            sendRedPacketMessage(rechargeTip, msg.nickname);
                        }

                        UserUpdateResp.Redpacket redpacket = msg.toRedpacket();
                        redpacket.money = rechargeTip.money;
                        redpacket.content = rechargeTip.content;
                        redpacket.button = rechargeTip.button;
                        // The dialog is shown through the support fragment manager, so the hosting
                        // context must be a FragmentActivity.
                        new RedPacketDialog().setGrabbed(true)
                                .setRedpacket(redpacket)
                                .show(((FragmentActivity) context).getSupportFragmentManager(), null);
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(String error) {
                    ToastUtils.show(error);
                    dialog.dismiss();
                }
            });
        });
    }

    /**
     * Builds a text message for the current session and hands it, with an @-mention list, to the
     * adapter's event listener, which decides what to do with it. For money "5" and nickname "abc"
     * the text is "抢到了5，谢谢老板@abc".
     */
    private void sendRedPacketMessage(RechargeTip rechargeTip, String nickname) {
        String content = String.format("抢到了%s，谢谢老板@%s", rechargeTip.money, nickname);
        List<AitUserInfo> infos = new ArrayList<>();
        AitUserInfo info = new AitUserInfo();
        info.nickName = nickname;
        // The mention targets the account that sent the red packet, shown under the nickname taken
        // from the packet.
        info.userId = message.getFromAccount();
        infos.add(info);
        IMMessage textMessage = MessageBuilder.createTextMessage(message.getSessionId(), message.getSessionType(), content);
        getMsgAdapter().getEventListener().onRedPacketClick(textMessage, infos);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_msg_item_red_packet;
    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }
}
