package ru.welsavia.channelone.tv1player.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ru.welsavia.channelone.tv1player.ValvoroSDK;

public class ConnectionCheckUtils {

    public enum Connections {
        WIFI("wifi"),
        CELL("cell"),
        UNKNOWN("unknown");

        public final String name;

        Connections(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Returns "wifi", "cell" or "unknown". Wi-Fi wins when both networks are connected or
     * connecting.
     */
    public static String checkConnection() {
        ConnectivityManager cm = (ConnectivityManager) ValvoroSDK.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifi = false;
        boolean cell = false;
        // A missing mobile network counts as not connected. Any other failure here, including
        // getNetworkInfo returning null for Wi-Fi, is logged. The flag not yet
        // set stays false, so the result falls through to the next option.
        try {
            if (cm != null) {
                NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                cell = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
                wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
            }
        } catch (Exception e) {
            Loggi.e("Check connection error: ", e);
        }
        if (wifi) {
            return Connections.WIFI.toString();
        } else if (cell) {
            return Connections.CELL.toString();
        } else {
            return Connections.UNKNOWN.toString();
        }
    }
}
