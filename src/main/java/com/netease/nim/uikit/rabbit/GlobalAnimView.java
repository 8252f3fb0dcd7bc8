package com.netease.nim.uikit.rabbit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;

import baselib.utils.image.ImageLoader;

/**
 * A full-screen layer over a screen that plays gift animations: each gift's image shows in the
 * middle, grows in and fades out, then is removed. It does not take touches.
 */
public class GlobalAnimView extends FrameLayout {
    private static final long GIFT_ANIM_MS = 2000;

    public GlobalAnimView(Context context) {
        super(context);
    }

    public GlobalAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays the gift of msg; a message without a gift shows nothing. */
    public void showGiftAnim(GiftChatMsg msg) {
        if (msg == null || msg.info == null || msg.info.gift == null) {
            return;
        }
        int size = Math.min(getResources().getDisplayMetrics().widthPixels / 2, 600);
        final ImageView giftView = new ImageView(getContext());
        ImageLoader.load(msg.info.gift.getImage(), giftView);
        addView(giftView, new LayoutParams(size, size, Gravity.CENTER));
        giftView.setScaleX(0.5f);
        giftView.setScaleY(0.5f);
        giftView.animate().scaleX(1f).scaleY(1f).alpha(0f).setDuration(GIFT_ANIM_MS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(giftView);
                    }
                });
    }
}
