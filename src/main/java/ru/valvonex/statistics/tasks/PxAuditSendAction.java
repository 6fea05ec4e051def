/*
 * Sends a pixel audit hit by requesting mAuditUrl with a ten-second timeout. loadUrl first tries
 * handleAdriverUrl, which issues an OkHttp request with Referer and User-Agent headers for URLs
 * that CookieProcessor.AdriverCookieProcessor recognises. For any other URL, or when that request
 * fails, it falls back to NetworkUtils.handleConnection. Both paths call firePxAuditWasSent, which
 * notifies the optional listener at most once.
 */
package ru.valvonex.statistics.tasks;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.okhttp.OkHttpAuditClientsHolder;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.CookieProcessor;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.IoUtils;
import ru.valvonex.utils.NetworkUtils;

/**
 * Отправка пиксельного аудита.
 */
public class PxAuditSendAction extends BaseStatSendAction {
    /**
     * Milliseconds: 10 * 1000 = 10 000, that is ten seconds, used by send() as the loadUrl
     * timeout.
     */
    public static final int PX_AUDIT_SEND_TIMEOUT = 10 * 1000;

    @Value
	public String mTag;
	@Value
	public String mAuditUrl;
	/**
	 * Cleared after the first notification, so the listener hears about a send at most once per
	 * action.
	 */
	private volatile PxAuditSenderListener mSenderListener;

	public PxAuditSendAction(String tag, String auditUrl) {
		this(tag, auditUrl, null);
	}

	public PxAuditSendAction(){

	}

	public PxAuditSendAction(String tag, String auditUrl, PxAuditSenderListener senderListener) {
		mTag = tag;
		mAuditUrl = auditUrl;
		mSenderListener = senderListener;
	}

	/**
	 * Returns true only for a recognised URL whose response is successful. It returns false for
	 * other URLs, unsuccessful codes or any logged exception, so loadUrl then tries the generic
	 * connection. The timeout passed to loadUrl does not apply here; the audit client's own
	 * settings do.
	 */
	private boolean handleAdriverUrl(String url) {
		try {
			if (CookieProcessor.AdriverCookieProcessor.isAdriver(url)) {
				final Request request = new Request.Builder()
						.url(url)
						.addHeader("Referer", "https://media-service.example/")
						.addHeader("User-Agent", GeneralConstants.sUserAgentProvider.provideUserAgent()).build();
				// try-with-resources closes the response whether or not it was successful.
				try (final Response response = OkHttpAuditClientsHolder.auditClient.newCall(request).execute()) {
					if (response.isSuccessful()) {
						firePxAuditWasSent();
						return true;
					}
				}
			}
		} catch (Exception e) {
			L.e(e);
		}
		return false;
	}

	public void loadUrl(final String url, final int timeout) throws IOException {
		// A null or empty URL sends nothing and never notifies the listener.
		if (!TextUtils.isEmpty(url)) {
			if (!handleAdriverUrl(url)) {
                L.l5("px audit url(", getPixelTag(), ")", url);
				// The stream callback fires the listener as soon as a response stream is
				// available, then consumes the body with IoUtils.readFake.
				NetworkUtils.handleConnection(url, timeout, null, null, null, (is) -> {
                    firePxAuditWasSent();
                    IoUtils.readFake(is);
                    return null;
                }, new NetworkUtils.ResponseHandler() {
					@Override
					public void handleException(final Exception e) {
					}

					@Override
					public void handleResponseCode(final int responseCode) {
						if (responseCode == 302) {
							Assert.fail("must not be redirected " + url + " -> " + responseCode);
						}
					}
				}, null, false);
			}
		}
	}

	@Override
	public void send() throws Exception {
		// The listener is notified by loadUrl only once the audit has actually been sent.
		loadUrl(mAuditUrl, PX_AUDIT_SEND_TIMEOUT);
        L.dTag("<statistics>: " + getPixelTag(), "sending px audit ", mAuditUrl);
	}

	/**
	 * The field is copied to a local and nulled before the callback runs. Combined with
	 * synchronized, this means a second call from either send path finds null and does nothing.
	 */
	private synchronized void firePxAuditWasSent() {
		final PxAuditSenderListener listener = mSenderListener;
		if (listener != null) {
			mSenderListener = null;
			listener.onPxAuditWasSent();
		}
	}

	/**
	 * A null tag becomes "" so log lines do not print "null".
	 */
	private String getPixelTag() {
		return mTag == null ? "" : mTag;
	}

	public interface PxAuditSenderListener {
		void onPxAuditWasSent();
	}
}
