/*
 * Labels the current connection as "wifi" or by cellular generation. isWifiConnection looks the
 * active network type up in a table of wifi-like types. When that gives false, getNetworkType maps
 * the telephony network type to "2g", "3g" or "4g", falling back to "unknown".
 */
package ru.valvonex.client.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

/**
 * Marks the class for API 13, where ConnectivityManager.TYPE_ETHERNET first exists; NETWORK_INFO
 * also checks the SDK level before using it.
 */
@TargetApi(13)
public class NetworkUtils {
	
	/**
	 * The NETWORK_ labels are declared further down, but they are compile-time constants, so this
	 * initializer already sees their values.
	 */
	private static final SparseArray<String> NETWORK_TYPE = new SparseArray<String>() {{
			put(TelephonyManager.NETWORK_TYPE_GPRS, NETWORK_2G);
			put(TelephonyManager.NETWORK_TYPE_EDGE, NETWORK_2G);
			put(TelephonyManager.NETWORK_TYPE_CDMA, NETWORK_2G);
			put(TelephonyManager.NETWORK_TYPE_1xRTT, NETWORK_2G);
			put(TelephonyManager.NETWORK_TYPE_IDEN, NETWORK_2G);

			put(TelephonyManager.NETWORK_TYPE_UMTS, NETWORK_3G);
			put(TelephonyManager.NETWORK_TYPE_EVDO_0, NETWORK_3G);
			put(TelephonyManager.NETWORK_TYPE_EVDO_A, NETWORK_3G);
			put(TelephonyManager.NETWORK_TYPE_HSDPA, NETWORK_3G);
			put(TelephonyManager.NETWORK_TYPE_HSUPA, NETWORK_3G);
			put(TelephonyManager.NETWORK_TYPE_HSPA, NETWORK_3G);
			put(TelephonyManager.NETWORK_TYPE_EVDO_B, NETWORK_3G);
			put(TelephonyManager.NETWORK_TYPE_EHRPD, NETWORK_3G);
			put(TelephonyManager.NETWORK_TYPE_HSPAP, NETWORK_3G);

			put(TelephonyManager.NETWORK_TYPE_LTE, NETWORK_4G);
		}};
	
	/**
	 * Wi-Fi, WiMAX and Ethernet count as wifi. Mobile is stored as false, the same answer as for
	 * any type not listed.
	 */
	private static final SparseBooleanArray NETWORK_INFO = new SparseBooleanArray() {{
			put(ConnectivityManager.TYPE_WIFI, true);
			put(ConnectivityManager.TYPE_WIMAX, true);
			put(ConnectivityManager.TYPE_MOBILE, false);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				put(ConnectivityManager.TYPE_ETHERNET, true);
			}
			}};
	
	public static final String NETWORK_4G = "4g";
	public static final String NETWORK_3G = "3g";
	public static final String NETWORK_2G = "2g";
	public static final String NETWORK_WIFI = "wifi";
	public static final String NETWORK_UNKNOWN = "unknown";
	
	public static String getNetworkType(Context context) {
		String networkType = "";
		
		if (isWifiConnection(context)){
			networkType = NETWORK_WIFI;
		} else {
			TelephonyManager mTelephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			int netType = mTelephonyManager.getNetworkType();
			// Any code missing from the table, such as the unknown code 0, yields "unknown".
			networkType = NETWORK_TYPE.get(netType, NETWORK_UNKNOWN);
		}
		
		return networkType;
	}
	
	public static boolean isWifiConnection(Context context) {
		boolean isConnected = false;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives false. Ethernet, for example, gives true, so getNetworkType
		// reports "wifi" for it.
		isConnected = info != null  ? NETWORK_INFO.get(info.getType(), false) : false;	
		
		return isConnected;
	}
}
