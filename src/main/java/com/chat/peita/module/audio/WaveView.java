/*
 * Draws one filled circle centered in the view, with its radius and alpha taken from the last
 * volume. start and stop only change state and invalidate the view; onDraw does the math.
 */
package com.chat.peita.module.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring around a speaker's seat: start(volume) draws it from the edge of the seat image (a circle
 * initialRadius wide) outwards, the louder (volume 0 to 100) the wider and fainter; stop() clears it.
 */
public class WaveView extends View {
    /** The width of the circle the ring starts from, in pixels. */
    public int initialRadius;
    /** The volume last shown; 0 when stopped. */
    public int volume;
    /**
     * While this is false, onDraw draws nothing.
     */
    public boolean running;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF4F8B"));
        paint.setStyle(Paint.Style.FILL);
    }

    /** The width of the circle the ring starts from (the seat image), in dp. */
    public void setInitialRadius(int radiusDp) {
        initialRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp,
                getResources().getDisplayMetrics());
    }

    public void start(int volume) {
        // Clamps the volume to 0 to 100, e.g. 150 becomes 100. This keeps the radius within half
        // the view's smaller side and the alpha at 100 or more.
        this.volume = Math.max(0, Math.min(100, volume));
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        volume = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // Interpolates from half of initialRadius at volume 0 to half the smaller side at volume
        // 100, e.g. initialRadius 80, a 200 px view and volume 50 give 40 + (100 - 40) * 0.5 = 70.
        float radius = initialRadius / 2f + (maxRadius - initialRadius / 2f) * volume / 100f;
        // Alpha runs from 200 at volume 0 down to 100 at full volume, so louder rings are fainter.
        paint.setAlpha(200 - volume);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
