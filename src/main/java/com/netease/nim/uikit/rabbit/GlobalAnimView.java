/*
 * A FrameLayout that adds one child view per effect, animates it and removes it in the end action,
 * so finished effects leave nothing behind. Gift images combine a scale-and-fade with a
 * ValueAnimator that drives translation along a BezierEvaluator path. Prize text fades after a
 * delay, and barrage text slides across the full width. initShellAnim drops all children at once,
 * including effects still running.
 */
package com.netease.nim.uikit.rabbit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalretec.modellib.data.model.BarrageInfo;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftPrizeMsg;

import app.anim.BezierEvaluator;
import baselib.utils.image.ImageLoader;

/**
 * A full-screen layer over a screen that plays gift animations: each gift's image rises from the
 * bottom edge to the middle along a cubic Bezier curve (BezierEvaluator), grows in and fades out,
 * then is removed. Prize notices and barrage lines pass over it the same way. It does not take
 * touches.
 */
public class GlobalAnimView extends FrameLayout {
    /**
     * Length of a gift animation; prize notices stay this long and barrage lines take three times
     * as long.
     */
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
        // Half the screen width, capped at 600 px; e.g. a 1080 px wide screen gives 540 and a 1440
        // px one gives 600.
        int size = Math.min(getResources().getDisplayMetrics().widthPixels / 2, 600);
        final ImageView giftView = new ImageView(getContext());
        ImageLoader.load(msg.info.gift.getImage(), giftView);
        // Centered, so translation (0, 0) is the middle of the layer.
        addView(giftView, new LayoutParams(size, size, Gravity.CENTER));
        giftView.setScaleX(0.5f);
        giftView.setScaleY(0.5f);
        // Scale, fade and path all last 2000 ms, so the image has faded out as it reaches the
        // middle.
        giftView.animate().scaleX(1f).scaleY(1f).alpha(0f).setDuration(GIFT_ANIM_MS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(giftView);
                    }
                });
        // Half the layer's height, measured from the centre; before layout getHeight is 0 and the
        // path collapses to the centre.
        float rise = getHeight() / 2f;
        // Runs from (0, rise) at the bottom edge to (0, 0); the control points pull left low and
        // right high, e.g. rise 800 and size 540 give (-270, 533.3) and (270, 266.7).
        ValueAnimator path = ValueAnimator.ofObject(new BezierEvaluator(new PointF(-size / 2f, rise * 2 / 3),
                new PointF(size / 2f, rise / 3)), new PointF(0, rise), new PointF(0, 0));
        path.setDuration(GIFT_ANIM_MS);
        path.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                giftView.setTranslationX(point.x);
                giftView.setTranslationY(point.y);
            }
        });
        path.start();
    }

    /** Readies the layer for the shell and gift animations: any left from before are dropped. */
    public void initShellAnim() {
        removeAllViews();
    }

    /** Announces a gift prize at the top for a while. */
    public void addGiftPrizeAnim(GiftPrizeMsg msg) {
        if (msg == null || msg.msg == null) {
            return;
        }
        final TextView prizeView = textView(msg.msg);
        addView(prizeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // Stays fully visible for GIFT_ANIM_MS, then fades over a quarter of it (500 ms) before
        // removal.
        prizeView.animate().alpha(0f).setStartDelay(GIFT_ANIM_MS).setDuration(GIFT_ANIM_MS / 4)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(prizeView);
                    }
                });
    }

    /** Floats a barrage line ("name: text") across the upper part, right to left. */
    public void addBarrageAnim(BarrageInfo barrage) {
        if (barrage == null) {
            return;
        }
        final TextView barrageView = textView(barrage.nickname + ": " + barrage.content);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        // A quarter of the layer's height down; 0 before layout.
        params.topMargin = getHeight() / 4;
        addView(barrageView, params);
        // Falls back to the screen width when the layer has not been laid out yet.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        barrageView.setTranslationX(width);
        // Starts one width to the right, just off the right edge, and ends one width to the left,
        // over 6000 ms.
        barrageView.animate().translationX(-width).setDuration(GIFT_ANIM_MS * 3)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(barrageView);
                    }
                });
    }

    private TextView textView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // The dark shadow keeps white text readable over light backgrounds.
        view.setShadowLayer(2, 1, 1, Color.BLACK);
        return view;
    }
}
