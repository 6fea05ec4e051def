/*
 * Base error for the player: each instance holds an ErrorType whose text names the failure and an
 * int id. toString builds its output through the overridable toString(StringBuilder), so
 * subclasses can append detail. Shared constants cover common types, and
 * getHttpResponsePlayerError caches one error per HTTP status.
 */
package ru.valvonex.player.error;

import android.util.SparseArray;

import java.net.HttpURLConnection;

import ru.valvonex.utils.Assert;

/**
 * Super-class for errors in player
 */
public class PlayerError extends Exception {
	
	public static class ErrorType {
		
		public final String text;
		
		public ErrorType(final String text) {
			Assert.assertNotNull(text);
			
			this.text = text;
		}
	}

	public static final ErrorType TYPE_UNKNOWN = new ErrorType("ANDROID_UNKNOWN_ERROR");
	public static final ErrorType TYPE_SOURCE_FACTORY = new ErrorType("ANDROID_SOURCE_FACTORY_ABSENT");
	public static final ErrorType TYPE_REDIRECT = new ErrorType("ANDROID_ERROR_REDIRECT");
	private static final ErrorType TYPE_URL_BINDING = new ErrorType("ANDROID_ERROR_URL_BINDING");
	public static final ErrorType TYPE_TIMEOUT = new ErrorType("ANDROID_ERROR_TIMEOUT");
	public static final ErrorType TYPE_HTTP_RESPONSE = new ErrorType("ANDROID_ERROR_HTTP_RESPONSE");
	private static final ErrorType TYPE_CLEAR = new ErrorType("ANDROID_ERROR_UNSUPPORTED_CONTENT");
	public static final ErrorType TYPE_ADAPTER_ABSENT = new ErrorType("ANDROID_ADAPTER_ABSENT");
	public static final ErrorType TYPE_STREAM_NOT_FOUND = new ErrorType("ANDROID_STREAM_NOT_FOUND_ERROR");

	/**
	 * Only toString() is replaced; toString(StringBuilder) still writes ANDROID_NO_ERROR.
	 */
	public static final PlayerError NONE = new PlayerError(new ErrorType("ANDROID_NO_ERROR")) {
		@Override
		public String toString() {
			return "(none)";
		}
		
	};
	
	private static final PlayerError REDIRECT = new PlayerError(TYPE_REDIRECT);
	private static final PlayerError URL_BINDING = new PlayerError(TYPE_URL_BINDING);
	
	public static final PlayerError TIMEOUT = new PlayerError(TYPE_TIMEOUT);

	/**
	 * Keyed by HTTP status and guarded by synchronizing on the array itself in
	 * getHttpResponsePlayerError.
	 */
	public static final SparseArray<PlayerError> HTTP_RESPONSE_ERRORS = new SparseArray<>();
	
	public final ErrorType type;
	public final int id;
	
	public void toString(final StringBuilder stringBuilder) {
		stringBuilder.append(type.text);
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		toString(sb);
		
		return sb.toString();
	}
	
	public PlayerError(final ErrorType type) {
		this(type, 0);
	}
	
	/**
	 * The only constructor that passes the type text and cause to Exception; the others call the
	 * no-argument super, leaving getMessage null.
	 */
	public PlayerError(final ErrorType type, final Exception cause) {
		super(type.text, cause);
		
		this.type = type;
		this.id = 0;
	}
	
	public PlayerError(final ErrorType type, final int id) {
		Assert.assertNotNull(type);
		
		this.type = type;
		this.id = id;
	}
	
	/**
	 * Example: 408 maps to the shared TIMEOUT, while 404 maps to a new HttpResponsePlayerError
	 * that prints ANDROID_ERROR_HTTP_RESPONSE HTTP response code: 404. Either result is cached, so
	 * repeat calls return the same object.
	 */
	public static PlayerError getHttpResponsePlayerError(final int httpStatus) {
		synchronized (HTTP_RESPONSE_ERRORS) {
			PlayerError httpError = HTTP_RESPONSE_ERRORS.get(httpStatus);
			if (httpError == null) {
				switch (httpStatus) {
					case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
						httpError = TIMEOUT;
						break;
					default:
						httpError = new HttpResponsePlayerError(TYPE_HTTP_RESPONSE, httpStatus);
				}
				
				HTTP_RESPONSE_ERRORS.put(httpStatus, httpError);
			}
			
			return httpError;
		}
	}
}
