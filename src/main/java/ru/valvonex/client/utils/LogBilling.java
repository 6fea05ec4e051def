/*
 * Writes info-level logcat lines for billing, with the tag prefixed by a fixed text and the
 * message parts joined without separators.
 */
package ru.valvonex.client.utils;

import android.util.Log;

public class LogBilling {
	private final static String mPrefix = "Billing test ";
	public static void i(String tag, String... msg){
    	StringBuilder sb = new StringBuilder();
		for(String s : msg){
			sb.append(s);
		}
    	Log.i(mPrefix + tag, sb.toString());
    }
}
