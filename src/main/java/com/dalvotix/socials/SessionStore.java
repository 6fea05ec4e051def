package com.dalvotix.socials;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps a Session in the app's shared preferences under a key of its own.
 */
public class SessionStore {
	private static final String TOKEN = "access_token";
	private static final String EXPIRES = "expires";

	private static SharedPreferences prefs(Context context, String key) {
		return context.getSharedPreferences(key, Context.MODE_PRIVATE);
	}

	public static boolean save(Context context, String key, Session session) {
		return prefs(context, key).edit()
				.putString(TOKEN, session.accessToken)
				.putLong(EXPIRES, session.expires)
				.commit();
	}

	/**
	 * Fills the session from the store; true when it holds a token that has not expired.
	 */
	public static boolean restore(Context context, String key, Session session) {
		SharedPreferences prefs = prefs(context, key);
		session.accessToken = prefs.getString(TOKEN, null);
		session.expires = prefs.getLong(EXPIRES, 0);
		return session.isValid();
	}

	public static void clear(Context context, String key) {
		prefs(context, key).edit().clear().commit();
	}
}
