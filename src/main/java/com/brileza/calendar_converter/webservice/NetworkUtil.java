/*
 * Reads the active network from ConnectivityManager and names its kind as a ConnectionType
 * constant.
 */
package com.brileza.calendar_converter.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brileza.calendar_converter.enums.ConnectionType;

public class NetworkUtil {

    /**
     * Returns one of the ConnectionType values for the active network.
     */
    public static String getConnectivityStatusString(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // No active network, or one not yet connected, counts as NOT_CONNECT.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return ConnectionType.CONNECT_TO_WIFI;
            // A connected network of any other type, such as ethernet or Bluetooth, also falls
            // through to NOT_CONNECT.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return ConnectionType.CONNECT_TO_MOBILE;
        }
        return ConnectionType.NOT_CONNECT;
    }
}
