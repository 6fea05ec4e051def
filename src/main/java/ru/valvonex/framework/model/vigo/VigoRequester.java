/*
 * Builds, sends and decodes the GET requests to the remote status service. Both public calls wrap
 * their parameters in a request builder that shares one parameter encoder, and hand it to the
 * generic request. That method sets the timeouts, connects, and maps the response code to a parsed
 * result, to null or to an exception. Once the code has been read, it disconnects in a finally
 * block.
 */
package ru.valvonex.framework.model.vigo;

import java.net.HttpURLConnection;
import java.net.URL;

import junit.framework.Assert;

import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.utils.IoUtils;
import ru.valvonex.framework.utils.Jsoner;
import ru.valvonex.framework.utils.L;

/**
 *
 * Запросы к VIGO сервису.
 *
 */
public class VigoRequester {
	/**
	 * Chosen once when the class loads; the URL-encoding encoder is used when the AES and Base64
	 * one reports it is not available.
	 */
	private static final VigoParamsEncoder PARAMS_ENCODER = AesAndBase64VigoParamsEncoder.isAvailable() ? new AesAndBase64VigoParamsEncoder() : new UrlEncodeVigoParamsEncoder();

    /**
     * Milliseconds; the read timeout is shared, while connect timeouts differ by request kind.
     */
    private static final int READ_TIMEOUT = 3000;
	private static final int NETWORK_STATUS_CONNECT_TIMEOUT = 5000;
	private static final int NOTIFY_CONNECT_TIMEOUT = 15000;

	/**
	 * Results: 200 gives the body parsed as resultType, 204 gives null, 400–599 throws with the
	 * server's error name and description, and any other code throws.
	 */
	private static <T> T request(final VigoRequestBuilder requestBuilder, final int connectTimeout, final Class<T> resultType) throws Exception {
		Assert.assertNotNull(requestBuilder);
		final String urlStr = requestBuilder.build();
		final HttpURLConnection connection = (HttpURLConnection) new URL(urlStr).openConnection();
        connection.setConnectTimeout(connectTimeout);
		connection.setReadTimeout(READ_TIMEOUT);
		connection.setRequestMethod("GET");
		connection.setDoInput(true);
		// Optional connection hook, called before connecting and again in the finally block.
		if (BaseRequester.sStethoLogger != null) {
			BaseRequester.sStethoLogger.preConnection(connection, urlStr);
		}

		connection.connect();
		final int responseCode = connection.getResponseCode();

		T result = null;

		L.d("VIGO response code: ", responseCode);

		try {
			if (responseCode == HttpURLConnection.HTTP_OK) {
				final String contents = IoUtils.readStreamAndClose(connection.getInputStream(), "UTF-8");
				// The void overload passes a null type, so a 200 body is read and only logged, and
				// null is returned.
				if (resultType != null) {
					result = Jsoner.read(contents, resultType);
				} else {
					L.e(String.format("resultType is null for responseCode 200; request = %s; response = %s", urlStr, contents));
				}
			} else if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
				// no content, nothing to read
			} else if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST && responseCode <= 599) {
				// Example: a 503 reads the error stream, parses it as VigoError and throws with
				// both fields and the code.
				final String contents = IoUtils.readStreamAndClose(connection.getErrorStream(), "UTF-8");
				VigoError errorResponse = Jsoner.read(contents, VigoError.class);
				throw new VigoManager.VigoRequestFailedException("VIGO " + errorResponse.error + " error! responseCode: " + responseCode + "; description: " + errorResponse.description);
			} else {
				// Codes outside the handled ranges, such as a 302 redirect, end up here.
				throw new VigoManager.VigoRequestFailedException("VIGO unknown error! responseCode: " + Integer.toString(responseCode));
			}
		} finally {
			if (BaseRequester.sStethoLogger != null) {
				BaseRequester.sStethoLogger.postConnection(connection);
			}
			connection.disconnect();
		}
		
		return result;
	}
	
	private static void request(final VigoRequestBuilder requestBuilder, final int connectTimeout) throws Exception {
		request(requestBuilder, connectTimeout, null);
	}

	/**
	 * Qualities may be empty, as in the call from changeNetwork; the answer is parsed into
	 * VigoNetworkStatus.
	 */
	public static VigoNetworkStatus requestNetworkStatus(final VigoQuality... qualities) throws Exception {
		final VigoRequestBuilder requestBuilder = new NetworkStatusVigoRequestBuilder(PARAMS_ENCODER, qualities);
		return request(requestBuilder, NETWORK_STATUS_CONNECT_TIMEOUT, VigoNetworkStatus.class);
	}
 
	/**
	 * Sends one playback event; any response body is discarded, and failures surface as
	 * exceptions.
	 */
	public static void requestNotify(
			final int sessionId, final int seqNum, final VigoQuality quality, final Integer cdnId,
			final float totalTime, final float currentTime,
			final VigoEventType event, final int avrBandwidth,
			final boolean isPaused, final Integer pauseNum, final Long pauseTime) throws Exception {
		final VigoRequestBuilder requestBuilder = new NotifyVigoRequestBuilder(
				PARAMS_ENCODER, sessionId, seqNum, quality, cdnId, totalTime, currentTime, event,
				avrBandwidth, isPaused, pauseNum, pauseTime);
		request(requestBuilder, NOTIFY_CONNECT_TIMEOUT);
	}
}
