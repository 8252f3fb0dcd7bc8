/*
 * Setters store a value and invalidate. onDraw clips to a circle when asked, fills the lighter
 * back wave a quarter wave ahead of the front one, and then draws the border outside the clip; one
 * Path serves the clip and both waves.
 */
package com.netease.nim.demo.avchat.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two sine waves filling the view up to a water level, in a square or a circle with an optional
 * border; WaveLineHelper moves them.
 */
public class WaveLineView extends View {

    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ShapeType shapeType = ShapeType.CIRCLE;
    /** How far the waves have moved, 0..1 of the view's width. */
    private float waveShiftRatio;
    /** How high the water stands, 0..1 of the view's height. */
    private float waterLevelRatio = 0.5f;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        behindPaint.setColor(Color.LTGRAY);
        frontPaint.setColor(Color.GRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setWaveColor(int behindColor, int frontColor) {
        behindPaint.setColor(behindColor);
        frontPaint.setColor(frontColor);
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // A zero size would divide by zero in drawWave's x / w and leaves nothing to draw anyway.
        if (w == 0 || h == 0) {
            return;
        }
        // save and restore limit the circular clip to the waves, so the border drawn after it is
        // not cut off.
        canvas.save();
        if (shapeType == ShapeType.CIRCLE) {
            path.reset();
            path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
            // The clip takes effect at this call, so resetting path for the waves afterwards does
            // not change it.
            canvas.clipPath(path);
        }
        drawWave(canvas, behindPaint, w, h, waveShiftRatio + 0.25f);
        drawWave(canvas, frontPaint, w, h, waveShiftRatio);
        canvas.restore();
        if (borderPaint.getStrokeWidth() > 0) {
            // Insetting by half the stroke keeps the whole border inside the view: a 4 px border
            // is centred 2 px in from each edge.
            float half = borderPaint.getStrokeWidth() / 2f;
            if (shapeType == ShapeType.CIRCLE) {
                canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f - half, borderPaint);
            } else {
                canvas.drawRect(half, half, w - half, h - half, borderPaint);
            }
        }
    }

    private void drawWave(Canvas canvas, Paint paint, int w, int h, float shift) {
        // The level is measured from the top: ratio 0.5 on a 200 px view puts it at y 100, and the
        // 5% amplitude of 10 px makes the wave swing between 90 and 110.
        float level = h * (1 - waterLevelRatio);
        float amplitude = h * 0.05f;
        path.reset();
        path.moveTo(0, h);
        // One point per pixel, x from 0 to w inclusive; x / w + shift covers exactly one sine
        // period across the width.
        for (int x = 0; x <= w; x++) {
            double angle = 2 * Math.PI * ((float) x / w + shift);
            path.lineTo(x, level + (float) (amplitude * Math.sin(angle)));
        }
        // Closing down to the bottom corners fills everything below the wave curve.
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
