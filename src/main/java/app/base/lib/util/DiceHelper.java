/*
 * Plays a short dice roll on an ImageView by posting timed image swaps to the view's own message
 * queue. No handle is returned, so the caller has nothing to cancel a roll with.
 */
package app.base.lib.util;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.jpushlib.R;

import java.util.Random;

/**
 * Rolls a die on an ImageView: shows random faces for a moment, then the given point.
 */
public class DiceHelper {
    private static final int FRAME_MS = 100;
    private static final int FRAMES = 10;
    private static final int[] DICE_RES = {R.drawable.ic_dice_1, R.drawable.ic_dice_2, R.drawable.ic_dice_3,
            R.drawable.ic_dice_4, R.drawable.ic_dice_5, R.drawable.ic_dice_6};
    private static final Random RANDOM = new Random();

    /** Told when the rolling ends: onDiceResult as the point's face shows, then onDiceAnimFinish. */
    public interface DiceAnimListener {
        void onDiceAnimFinish();

        void onDiceResult();
    }

    /** The face of point 1 to 6; 0 for any other point. */
    public static int getDiceRes(int point) {
        // For example, point 3 maps to index 2, the third face.
        return point >= 1 && point <= 6 ? DICE_RES[point - 1] : 0;
    }

    /** Sizes view to size px square and rolls it, ending on point. */
    public static void playDiceAnim(final ImageView view, int size, final int point, final DiceAnimListener listener) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
        // Frames are posted at 0, 100, ..., 900 ms, each showing a random face, so the same face
        // may appear twice in a row.
        for (int i = 0; i < FRAMES; i++) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setImageResource(DICE_RES[RANDOM.nextInt(DICE_RES.length)]);
                }
            }, i * FRAME_MS);
        }
        // At 10 × 100 = 1000 ms, after the last random frame, the real face is set and both
        // listener methods are called back to back on the UI thread.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setImageResource(getDiceRes(point));
                listener.onDiceResult();
                listener.onDiceAnimFinish();
            }
        }, FRAMES * FRAME_MS);
    }
}
