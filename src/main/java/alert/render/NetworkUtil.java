package alert.render;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Utility functions for querying the device's network connection state.
 */
public final class NetworkUtil {

  /**
   * Returns {@code true} if the device currently has an active, connected
   * network link of any type (e.g. Wi-Fi, mobile data).
   */
  public static boolean isNetworkConnected(Context appCtx) {
    var connectivityManager =
        (ConnectivityManager) appCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = connectivityManager != null
        ? connectivityManager.getActiveNetworkInfo()
        : null;
    return activeNetwork != null && activeNetwork.isConnected();
  }
}
