/*
 * Builds the same multi-line text from the player-error bundle as the Crashlytics handler, then
 * passes it to GRootHelper.trackGroot wrapped in a GRootException. The throwable argument is not
 * part of what gets tracked.
 */
package ru.valvonex.client.utils;

import android.os.Bundle;

import ru.valvonex.client.model.groot.GRootException;
import ru.valvonex.client.model.groot.GRootHelper;

public class GRootExceptionHandler extends ExceptionHandler {

	@Override
	public void handlePlayerException(Bundle params, Throwable throwable) {
		String message = params.getString(ExceptionManager.MESSAGE);
		StringBuffer buffer = new StringBuffer(message);
		
		if (params.containsKey(ExceptionManager.DETAIL_MESSAGE)) {
			buffer.append("\n").append(params.get(ExceptionManager.DETAIL_MESSAGE));
		}
		// Checked before getInt because a missing key would read as 0.
		if (params.containsKey(ExceptionManager.CONTENT_ID)) {
			buffer.append("\n").append("ContentId: ").append(String.valueOf(params.getInt(ExceptionManager.CONTENT_ID)));
		}
		if (params.containsKey(ExceptionManager.IS_VIDEO)) {
			buffer.append("\n").append("IsVideo: ").append(String.valueOf(params.getBoolean(ExceptionManager.IS_VIDEO)));
		}
	
		GRootHelper.trackGroot(new GRootException(buffer.toString()));
	}
	
}
