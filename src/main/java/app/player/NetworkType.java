/*
 * Classifies current connectivity as Wi-Fi, mobile or none using ConnectivityManager. Wi-Fi is
 * checked first, so a device connected to both reports Wi-Fi.
 */
package app.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkType {

    public final static int NETWORK_NONE = 997;
    public final static int NETWORK_WIFI = 998;
    public final static int NETWORK_MOBILE = 999;

    public static int getNetworkType(Context context)
    {
        // The initial 0 is always overwritten, so callers only get one of the three constants.
        int netType = 0;
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (networkInfo != null && networkInfo.isConnected()) {
            netType = NETWORK_WIFI;
        }
        else if (mobileInfo != null && mobileInfo.isConnected()) {
            netType = NETWORK_MOBILE;
        }
        else {
            netType = NETWORK_NONE;
        }
        return netType;
    }

}
