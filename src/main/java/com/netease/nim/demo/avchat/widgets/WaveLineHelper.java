/*
 * The animator drives WaveLineView through the setter matching the property name "waveShiftRatio",
 * so renaming setWaveShiftRatio stops the waves.
 */
package com.netease.nim.demo.avchat.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Runs the waves of a WaveLineView at a water level: start() moves them, one length a second,
 * until cancel().
 */
public class WaveLineHelper {
    private final ObjectAnimator shiftAnimator;

    public WaveLineHelper(WaveLineView waveView, float waterLevelRatio) {
        waveView.setWaterLevelRatio(waterLevelRatio);
        shiftAnimator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        // Linear from 0 to 1, repeated forever; a shift of 1 equals one full wave across the view,
        // so each restart joins up without a jump.
        shiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shiftAnimator.setDuration(1000);
        shiftAnimator.setInterpolator(new LinearInterpolator());
    }

    public void start() {
        shiftAnimator.start();
    }

    public void cancel() {
        shiftAnimator.cancel();
    }
}
