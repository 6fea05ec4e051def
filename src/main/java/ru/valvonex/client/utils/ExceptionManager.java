/*
 * A lazily created single instance forwards each error, with a bundle of descriptive params, to
 * two reporters in order: Crashlytics, then GRoot. buildPlayerExceptionParams fills that bundle
 * under the key constants declared here, and both handlers read it back through the same keys.
 */
package ru.valvonex.client.utils;

import android.os.Bundle;

import ru.valvonex.framework.model.value.ShortContentInfo;

public class ExceptionManager {
	public static final String MESSAGE = "message";
	public static final String DETAIL_MESSAGE = "detail_message";
	public static final String CONTENT_ID = "content_id";
	public static final String IS_VIDEO = "is_video";
	
	private ExceptionHandler[] handlers;
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static ExceptionManager instance;
	
	public static ExceptionManager getInstance() {
		if (instance == null) {
			instance = new ExceptionManager();
    	}
		return instance;
	}
	
	protected ExceptionManager() {
		handlers = new ExceptionHandler[2];
		handlers[0] = new CrashlyticsExceptionHandler();
		handlers[1] = new GRootExceptionHandler();
	}
	
	/**
	 * Handlers run in array order, so an exception thrown by the first one stops the second from
	 * running.
	 */
	public void handleException(Throwable throwable, Bundle params) {
		for (ExceptionHandler handler : handlers) {
			handler.handlePlayerException(params, throwable);
		}
	}
	
	public void handleException(Throwable throwable) {
		handleException(throwable, null);
	}
	
	public static Bundle buildPlayerExceptionParams(String detailMessage, ShortContentInfo info) {
		Bundle params = new Bundle();
		// The base message is always this fixed text. The id and the video flag are added only
		// together, when info is non-null.
		params.putString(MESSAGE, "Player default message");
		
		if (detailMessage != null) {
			params.putString(DETAIL_MESSAGE, detailMessage);
		}
		if (info != null) {
			params.putInt(CONTENT_ID, info.id);
			params.putBoolean(IS_VIDEO, info.isVideo);
		}
		
		return params;
	}
	
}
