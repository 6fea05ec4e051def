/*
 * Turns the player-error bundle into one multi-line message: the base message, then detail,
 * content id and video-flag lines when each key is present. It reports that message to Crashlytics
 * as a new Throwable.
 */
package ru.valvonex.client.utils;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsExceptionHandler extends ExceptionHandler {

	@Override
	public void handlePlayerException(Bundle params, Throwable throwable) {
		String message = params.getString(ExceptionManager.MESSAGE);
		StringBuffer buffer = new StringBuffer(message);
		
		if (params.containsKey(ExceptionManager.DETAIL_MESSAGE)) {
			buffer.append("\n").append(params.get(ExceptionManager.DETAIL_MESSAGE));
		}
		// The key is checked first because getInt on a missing key would read as 0.
		if (params.containsKey(ExceptionManager.CONTENT_ID)) {
			buffer.append("\n").append("ContentId: ").append(String.valueOf(params.getInt(ExceptionManager.CONTENT_ID)));
		}
		if (params.containsKey(ExceptionManager.IS_VIDEO)) {
			buffer.append("\n").append("IsVideo: ").append(String.valueOf(params.getBoolean(ExceptionManager.IS_VIDEO)));
		}
		
		// The original throwable becomes the cause, so its stack trace travels with the composed
		// message.
		Throwable t = new Throwable(buffer.toString(), throwable);
		Crashlytics.logException(t);
	}

}
