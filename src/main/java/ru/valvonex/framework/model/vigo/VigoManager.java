/*
 * Tracks whether the current mobile network supports the remote status service and which quality
 * it recommends, and numbers playback sessions. changeNetwork receives network changes; on a new
 * connected mobile network it resets the shared state to defaults and queues a status query on one
 * background executor, keeping the answer only if that network is still current.
 * requestRecommendedQuality queries for a given set of qualities and reports through the listener,
 * either on the main thread after the query or at once when no connected network exists.
 * isSupported and getRecommendedQuality read the cached state, and newSession stops the previous
 * session and hands out the next persisted session id.
 */
package ru.valvonex.framework.model.vigo;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import junit.framework.Assert;

import ru.valvonex.framework.media.base.MediaPositionProvider;
import ru.valvonex.framework.model.NamedThreadFactory;
import ru.valvonex.framework.model.PreferencesManager;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.value.ContentQuality;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.utils.L;

/**
 *
 * Поддержка VIGO сервиса.
 *
 */
@TargetApi(11)
public class VigoManager {
	public static final String TAG = VigoManager.class.getSimpleName();
	private static final String PREF_VIGO_SESSION_ID = "vigo_session_id";
	public static final String TAG_VIGO = "VIGO";

	/**
	 * Support flag used whenever no status answer is available: after a reset, with no network, on
	 * a non-mobile network, or when the request fails.
	 */
	private static final boolean IS_SUPPORTED_WITHOUT_NETWORK = true;
	/**
	 * A single thread runs the status queries one after another, in the order they were queued.
	 */
	private static final Executor NETWORK_STATUS_EXECUTOR = Executors.newSingleThreadExecutor(new NamedThreadFactory("vige manager net status executor"));

	public interface OnRecommendedQualityListener {
		public void onRecommendedQuality(boolean isSupported, VigoQuality recommendedQuality);
	}
	
	public static class VigoRequestFailedException extends IOException {
		private static final long serialVersionUID = -4191782816018408665L;

		public VigoRequestFailedException() {
			super();
		}

		public VigoRequestFailedException(String message) {
			super(message);
		}
	}
	
	/**
	 * Guards the three network fields below; they are volatile so getRecommendedQuality can read
	 * without taking the lock.
	 */
	private static final Object mLock = new Object();
	private static volatile NetworkInfo mLastActiveNetwork = null;
	private static volatile boolean mIsSupported = IS_SUPPORTED_WITHOUT_NETWORK;
	private static volatile VigoQuality mRecommendedQuality = VigoQuality.UNKNOWN;

	/**
	 * A null version counts as disabled, so every method that takes a version either returns early
	 * or falls back when it is null.
	 */
	private static boolean isVigoEnabled(final VersionInfo version) {
		return version != null && version.enable_vigo;
	}
	
	public static void changeNetwork(final VersionInfo version, final NetworkInfo activeNetwork) {
		if (!isVigoEnabled(version)) {
			return;
		}

		String logMessage;

		 boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
		if (isConnected && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {

			synchronized (mLock) {
				// Compares object identity, not content: a new NetworkInfo instance for the same
				// connection still counts as a new network and starts a fresh query.
				if (mLastActiveNetwork != activeNetwork) {
					mLastActiveNetwork = activeNetwork;
					mIsSupported = IS_SUPPORTED_WITHOUT_NETWORK;
					mRecommendedQuality = VigoQuality.UNKNOWN;
					
					new AsyncTask<Void, Void, Void>() {
						@Override
						protected Void doInBackground(Void... params) {
							// Skips the request if another network replaced this one while the
							// task waited in the executor queue.
							if (mLastActiveNetwork == activeNetwork) {
								VigoNetworkStatus networkStatus = null;
								try {
									networkStatus = VigoRequester.requestNetworkStatus();
								} catch (Exception e) {
									L.e(e);
								}

								synchronized (mLock) {
									// Checked again after the blocking request, because the
									// network may have changed meanwhile; a late answer for an old
									// network is dropped.
									if (mLastActiveNetwork == activeNetwork) {
										if (networkStatus != null) {
											mIsSupported = networkStatus.supported;
											mRecommendedQuality = networkStatus.quality;
										} else {
											// A failed or empty answer resets to defaults rather
											// than keeping the previous network's values.
											mIsSupported = IS_SUPPORTED_WITHOUT_NETWORK;
											mRecommendedQuality = VigoQuality.UNKNOWN;
										}
									}
								}
							}

							return null;
						}
					}.executeOnExecutor(NETWORK_STATUS_EXECUTOR);

					String subtypeName = activeNetwork.getSubtypeName();
					logMessage = String.format("VIGO: changed to new network (type: %s%s, state: %s, extraInfo: %s)", activeNetwork.getTypeName(), !TextUtils.isEmpty(subtypeName) ? "/" + subtypeName : "", activeNetwork.getState(), activeNetwork.getExtraInfo());
				} else {
					String subtypeName = activeNetwork.getSubtypeName();
					logMessage = String.format("VIGO: old network changed (type: %s%s, state: %s, extraInfo: %s)", activeNetwork.getTypeName(), !TextUtils.isEmpty(subtypeName) ? "/" + subtypeName : "", activeNetwork.getState(), activeNetwork.getExtraInfo());
				}
			}
		} else {
			// Wi-Fi or no connection clears the tracked network, so isSupported returns false
			// until a mobile network is seen again.
			synchronized (mLock) {
				mLastActiveNetwork = null;
				mIsSupported = IS_SUPPORTED_WITHOUT_NETWORK;
				mRecommendedQuality = VigoQuality.UNKNOWN;
				logMessage = isConnected ? "VIGO: changed to non-mobile network" : "VIGO: changed to no network";
			}
		}

		L.d(logMessage);
	}

	/**
	 * When the version disables the service, the listener is never called.
	 */
	public static void requestRecommendedQuality(final VersionInfo version, final OnRecommendedQualityListener listener, final ContentQuality... availableQualities) {
		if (!isVigoEnabled(version)) {
			return;
		}

		String logMessage;

		boolean isSupported = IS_SUPPORTED_WITHOUT_NETWORK;
		VigoQuality recommendedQuality = VigoQuality.UNKNOWN;
		// Stays true only when no query is started, so the listener gets the defaults
		// synchronously at the end.
		boolean isFire = true;

		final ConnectivityManager connectivityManager = (ConnectivityManager) Presenter.getInst().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

		synchronized (mLock) {
			// Any connected network type is queried here, not only mobile, and the answer goes
			// only to the listener, never into the shared fields.
			if (activeNetwork != null) {
				if (activeNetwork.isConnected()) {
					isFire = false;

					new AsyncTask<Void, Void, VigoNetworkStatus>() {

						@Override
						protected VigoNetworkStatus doInBackground(Void... params) {
							VigoNetworkStatus networkStatus = null;
							try {
								networkStatus = VigoRequester.requestNetworkStatus(VigoQuality.fromQualities(availableQualities));
							} catch (Exception e) {
								L.e(e);
							}

							// Never returns null, which is what the assertion in onPostExecute
							// relies on.
							return networkStatus == null ? new VigoNetworkStatus(IS_SUPPORTED_WITHOUT_NETWORK, VigoQuality.UNKNOWN) : networkStatus;
						}

						@Override
						protected void onPostExecute(VigoNetworkStatus networkStatus) {
							Assert.assertNotNull(networkStatus);

							if (listener != null) {
								listener.onRecommendedQuality(networkStatus.supported, networkStatus.quality);
							}
						}

					}.executeOnExecutor(NETWORK_STATUS_EXECUTOR);

					String subtypeName = activeNetwork.getSubtypeName();

					logMessage = String.format("VIGO: request recommended quality for network (type: %s%s, state: %s, extraInfo: %s)", activeNetwork.getTypeName(), !TextUtils.isEmpty(subtypeName) ? "/" + subtypeName : "", activeNetwork.getState(), activeNetwork.getExtraInfo());
				} else {
					isSupported = IS_SUPPORTED_WITHOUT_NETWORK;
					recommendedQuality = VigoQuality.UNKNOWN;

					String subtypeName = activeNetwork.getSubtypeName();
					logMessage = String.format("VIGO: there is no active network for request recommended quality (type: %s%s, state: %s, extraInfo: %s)", activeNetwork.getTypeName(), !TextUtils.isEmpty(subtypeName) ? "/" + subtypeName : "", activeNetwork.getState(), activeNetwork.getExtraInfo());
				}
			} else {
				isSupported = IS_SUPPORTED_WITHOUT_NETWORK;
				recommendedQuality = VigoQuality.UNKNOWN;
				logMessage = "VIGO: there is no network for request recommended quality";
			}
		}

		L.d(logMessage);

		if (isFire && listener != null) {
			listener.onRecommendedQuality(isSupported, recommendedQuality);
		}
	}
	
	public static boolean isSupported(final VersionInfo version) {
		if (!isVigoEnabled(version)) {
			return false;
		}
		
		synchronized (mLock) {
			// Without a tracked mobile network this is false, even though the default flag is
			// true.
			return mLastActiveNetwork != null && mIsSupported;
		}
	}
	
	/**
	 * Read without the lock; returns UNKNOWN while a status query is still pending or after a
	 * reset.
	 */
	public static VigoQuality getRecommendedQuality() {
		return mRecommendedQuality;
	}
	
	private static final Object mSessionLock = new Object();
	/**
	 * Zero means the counter has not yet been loaded from preferences.
	 */
	private static volatile int mSessionIdSequence = 0;
	private static volatile VigoPlaybackSession mLastSession = null;

	public static void clearLastSession() {
        synchronized (mSessionLock) {
            mLastSession = null;
        }
    }

    /**
     * Stops the previous session, then returns a real session only if the service is enabled and
     * needFake is false, otherwise a fake one.
     */
    public static VigoPlaybackSession newSession(final VersionInfo version, final MediaPositionProvider mediaPositionProvider, final VigoQuality quality, final boolean needFake) {
		Assert.assertNotNull(mediaPositionProvider);

		synchronized (mSessionLock) {
			if (mLastSession != null) {
				mLastSession.stop();
			}

			// Example: if preferences hold 41, the first call loads 41, increments to 42, creates
			// session 42 and stores 42, so ids keep increasing across restarts.
			if (mSessionIdSequence == 0) {
				mSessionIdSequence = PreferencesManager.getInst().get(PREF_VIGO_SESSION_ID, 0);
			}

			++mSessionIdSequence;
			mLastSession = !needFake && isVigoEnabled(version) ? new RealVigoPlaybackSession(mSessionIdSequence, mediaPositionProvider, quality) : new FakeVigoPlaybackSession();
			PreferencesManager.getInst().put(PREF_VIGO_SESSION_ID, mSessionIdSequence);

			return mLastSession;
		}
	}
	
}
