/*
 * Shows the floating ad for index 0 and hides it for any other index, using visible so that
 * repeated hides are skipped.
 */
package app.home.floatad;

import com.chat.peita.module.home.floatad.FloatAdView;

public class FloatAdHelper {
    public FloatAdView adView;

    public FloatAdHelper(FloatAdView adView) {
        this.adView = adView;
    }

    public boolean visible;

    public void updateVisibility(int index){
        if(index == 0){
            adView.show();
            visible = true;
        }else if(visible){
            adView.hide();
            visible = false;
        }
    }
}
