package saloon.aamani.com.saloonapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, before a screen calls the service.
 */
public class Connection_Detector {

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
