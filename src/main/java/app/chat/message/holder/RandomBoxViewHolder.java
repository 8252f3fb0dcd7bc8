/*
 * Shows a blind-box reward message and lets the user open it. bindContentView reads a
 * RandomBoxData from the CommonTextMsg attachment and picks the box drawable and description by
 * type. It marks the icon selected when the local extension holds "box_open_tag" and stores the
 * box id in a field. A tap asks the server about the box through UserApi2.checkRandomBox. An
 * unopened box goes to the open screen, and an already opened one is tagged locally, saved and
 * refreshed in the list.
 */
package app.chat.message.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.peita.R;
import com.luck.picture.lib.tools.DoubleUtils;
import com.netease.nim.uikit.business.session.NimMsgRefreshUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.dalretec.modellib.data.model.msg.RandomBoxCheckInfo;
import com.dalretec.modellib.data.model.msg.RandomBoxData;

import common.app.main.Navigator;
import app.base.common.util.ToastUtils;
import app.model.data.api.UserApi2;
import app.data.net.SafeObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 盲盒消息
 */
public class RandomBoxViewHolder extends MsgViewHolderBase {

    public CommonTextMsg<RandomBoxData> boxMsg;

    public ImageView boxIcon;
    public TextView descView;

    /**
     * Read by the click handler at tap time, together with the inherited message field, so a tap
     * uses the values from the most recent bind.
     */
    public String boxId;

    public RandomBoxViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        if (message.getAttachment() == null || !(message.getAttachment() instanceof CommonTextMsg)) {
            return;
        }
        // The datas type is unchecked. A payload of another type throws ClassCastException at the
        // assignment below. The catch prints it and leaves the row partly bound, with no box to
        // open: boxId is cleared first, as it is for a message without data.
        boxId = null;
        try {
            boxMsg = (CommonTextMsg) message.getAttachment();
            if (boxMsg.datas != null) {
                RandomBoxData boxData = boxMsg.datas;
                Map<String, Object> localExtension = message.getLocalExtension();
                // The opened state is kept only in the message's local extension, and the icon's
                // selected flag reflects it.
                boolean isOpened = localExtension != null && localExtension.containsKey("box_open_tag");
                boxIcon.setImageResource(boxIconRes(boxData.type));
                boxIcon.setSelected(isOpened);
                // Types "1" and "2" each get their own label, and any other type, including null,
                // gets the third label. boxIconRes, by contrast, returns 0 for anything but "1" to
                // "3".
                descView.setText(String.format("恭喜你，获得一个%s盲盒", "1".equals(boxData.type) ? "精品" : "2".equals(boxData.type) ? "稀有" : "史诗"));
                boxId = boxData.id;
                findViewById(R.id.rl_body).setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        // A missing id makes the tap do nothing.
                        if (TextUtils.isEmpty(boxId)) {
                            return;
                        }
                        UserApi2.checkRandomBox(boxId)
                                .subscribe(new SafeObserver<RandomBoxCheckInfo>() {
                                    @Override
                                    public void onSafeNext(RandomBoxCheckInfo boxInfo) {
                                        super.onSafeNext(boxInfo);
                                        // Status "0" means unopened and opens the box screen with
                                        // this message. Any other status shows the server's msg,
                                        // and "1" also records the box as opened.
                                        if ("0".equals(boxInfo.status)) {
                                            //未打开
                                            Navigator.openRandomBox(context, message);
                                        } else {
                                            if ("1".equals(boxInfo.status)) {
                                                //已经打开了
                                                HashMap<String, Object> localExtension = new HashMap<>();
                                                // A new map replaces the whole local extension, so
                                                // any other local keys on this message are dropped.
                                                // Saving and refreshing the message lets later binds
                                                // draw the opened icon.
                                                localExtension.put("box_open_tag", "1");
                                                message.setLocalExtension(localExtension);
                                                NIMClient.getService(MsgService.class).updateIMMessage(message);
                                                //刷新消息，保证聊天列表更新
                                                NimMsgRefreshUtil.getInstance().refreshMsg(message);
                                            }
                                            ToastUtils.show(boxInfo.msg);
                                        }
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        super.onError(msg);
                                        // A failed check is shown to the user as a toast of the
                                        // error text.
                                        ToastUtils.show(msg);
                                    }
                                });
                    }
                });
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void inflateContentView() {
        boxIcon = (ImageView)findViewById(R.id.iv_box_1);
        descView = (TextView)findViewById(R.id.tv_desc);
    }

    /**
     * Maps box type "1", "2" or "3" to its drawable, and anything else to 0.
     */
    private int boxIconRes(String type) {
        // A string switch on null throws, so a null type is checked first.
        if (type == null) {
            return 0;
        }
        switch (type) {
            case "1":
                return R.drawable.selector_random_box_1; // 精品
            case "2":
                return R.drawable.selector_random_box_2; // 稀有
            case "3":
                return R.drawable.selector_random_box_3; // 史诗
        }
        return 0;
    }

    @Override
    public int getContentResId() {
        return R.layout.item_msg_random_prize_box;
    }

    @Override
    public int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    @Override
    public int rightBackground() {
        return R.drawable.nim_message_item_right_selector;
    }
}
