/*
 * Shows a dice result in a chat row. The point comes from either a CommonTextMsg carrying
 * ComMsgExtData or a LiveDiceMsg, and a point of zero leaves the die blank. A "tag_dice" key in
 * the message's local extension marks a roll that has not been animated yet. The key is removed
 * and the roll animation plays. Once the result shows, the message is saved, so later binds draw
 * the still face from DiceHelper.
 */
package app.chat.message.holder;

import android.widget.ImageView;

import com.chat.peita.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveDiceMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.dalretec.modellib.data.model.msg.ComMsgExtData;

import app.base.lib.util.DiceHelper;
import base.utils.ScreenUtils;

import java.util.Map;

public class DiceViewHolder extends MsgViewHolderBase {

    public ImageView diceView;

    public DiceViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // Clears the previous image first, because the holder is reused and each early return
        // below would otherwise leave an old die visible.
        diceView.setImageResource(0);
        BaseCustomMsg customMsg = (BaseCustomMsg) message.getAttachment();
        if (customMsg == null) {
            return;
        }
        int point = 0;
        if (customMsg instanceof CommonTextMsg) {
            CommonTextMsg commonTextMsg = (CommonTextMsg) customMsg;
            Object datas = commonTextMsg.datas;
            if (datas != null && datas instanceof ComMsgExtData) {
                ComMsgExtData data = (ComMsgExtData) datas;
                point = data.getDicePoint();
            }
        } else if (customMsg instanceof LiveDiceMsg) {
            LiveDiceMsg liveDice = (LiveDiceMsg) customMsg;
            point = liveDice.dicePoint;
        }
        if (point == 0) {
            return;
        }
        boolean hasTag = false;
        //移除骰子标记，带标记时播放动画
        Map<String, Object> localExtension = message.getLocalExtension();
        if (localExtension != null) {
            for (String key : localExtension.keySet()) {
                // hasTag takes the result of each comparison. Breaking right after the removal
                // stops the for-each from touching the changed key set again, which would throw
                // ConcurrentModificationException.
                if (hasTag = "tag_dice".equals(key)) {
                    localExtension.remove(key);
                    break;
                }
            }
        }
        if (hasTag) {
            DiceHelper.playDiceAnim(diceView, ScreenUtils.dp2px(60), point, new DiceHelper.DiceAnimListener() {
                @Override
                public void onDiceAnimFinish() {
                }

                @Override
                public void onDiceResult() {
                    // Writes back the map with the tag removed and saves the message, so the
                    // animation plays only on the first bind after the roll.
                    message.setLocalExtension(localExtension);
                    //更新本地消息的存储
                    NIMClient.getService(MsgService.class).updateIMMessage(message);
                }
            });
        } else {
            diceView.setImageResource(DiceHelper.getDiceRes(point));
        }
    }

    @Override
    public void inflateContentView() {
        diceView = findViewById(R.id.diceView);
    }

    @Override
    public int getContentResId() {
        return R.layout.shake_sieves_item;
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
