/*
 * Saves and reads one UID string in a private shared-preferences file; both methods use the same
 * file name and key, so the getter returns what was last saved.
 */
package ru.valvonex.client.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
	
	private static final String PREFS_NAME = "ivi_preferences";
	
	private static final String PREFS_UID_NAME = "ivi_preference.uid";
	
	public static void saveUIDPreference(Context context, String uid) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(PREFS_UID_NAME, uid);
		// commit writes synchronously, so the value is stored before this method returns.
		editor.commit();
	}
	
	public static String getUIDPreference(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);		
		return settings.getString(PREFS_UID_NAME, "");
	}

}
