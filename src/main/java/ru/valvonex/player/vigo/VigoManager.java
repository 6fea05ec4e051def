/*
 * Holds process-wide state: the last mobile network seen, the quality recommended for it, the
 * session id counter and the most recent session. changeNetwork reacts to connectivity changes.
 * For a new mobile network it fetches a recommendation on a background executor; for any other
 * network, or none, it resets the recommendation. requestRecommendedQuality asks for a
 * recommendation on demand and reports it through a listener. The listener is called when the
 * background request completes, or at once when there is no connected network. newSession stops
 * the previous session and then builds a real or fake session under the next persisted id.
 */
package ru.valvonex.player.vigo;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import ru.valvonex.logging.L;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.vigo.VigoNetworkStatus;
import ru.valvonex.models.vigo.VigoQuality;
import ru.valvonex.player.adapter.MediaPositionProvider;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.Assert;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class VigoManager {
    public static final String TAG = "VigoManager";
    public static final String TAG_VIGO = "VIGO";
    private static final String PREF_VIGO_SESSION_ID = "vigo_session_id";

    /**
     * All network status requests share this one thread, so they run in the order they were
     * queued.
     */
    public static final Executor NETWORK_STATUS_EXECUTOR = Executors.newSingleThreadExecutor(new NamedThreadFactory("vige manager net status executor").slow());
    /**
     * A background request holds this lock while it checks that the network is unchanged and
     * stores its result.
     */
    public static final Object LOCK = new Object();
    /**
     * Compared by reference, so a new NetworkInfo object counts as a new network even for the same
     * connection.
     */
    public static volatile NetworkInfo sMLastActiveNetwork = null;
    public static volatile VigoQuality sMRecommendedQuality = VigoQuality.UNKNOWN;

    /**
     * 0 means the counter has not yet been loaded from preferences. newSession loads it on first
     * use.
     */
    public static volatile int sMSessionIdSequence = 0;
    public static volatile VigoPlaybackSession sMLastSession = null;


    public interface OnRecommendedQualityListener {
        void onRecommendedQuality(boolean isNetworkSupport, VigoQuality recommendedQuality);
    }

    public static boolean isVigoEnabled(final VersionInfo versionInfo) {
        // With null version info, every method here that checks this does nothing.
        return versionInfo != null && versionInfo.parameters.enable_vigo;
    }

    public static void changeNetwork(final VersionInfo versionInfo, final NetworkInfo networkInfo) {
        if (isVigoEnabled(versionInfo)) {
            final boolean networkActive = networkInfo != null && networkInfo.isConnected();
            final String newLine;
            // Only a connected mobile network leads to a status request. Anything else clears the
            // recommendation to UNKNOWN.
            if (networkActive && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                if (sMLastActiveNetwork != networkInfo) {
                    sMLastActiveNetwork = networkInfo;
                    // Reset before the request, so readers see UNKNOWN until the new result
                    // arrives.
                    sMRecommendedQuality = VigoQuality.UNKNOWN;
                    new AsyncTask<Void, Void, VigoNetworkStatus>(){

                        @Override
                        protected VigoNetworkStatus doInBackground(final Void... params) {
                            // Skips the request if a later network change replaced this one while
                            // the task was queued. The check is repeated under LOCK after the
                            // request, because the network may change while it runs.
                            if (sMLastActiveNetwork == networkInfo) {
                                VigoNetworkStatus vigoNetworkStatus = null;
                                try {
                                    vigoNetworkStatus = VigoRequester.requestNetworkStatus();
                                } catch (Exception ex) {
                                    L.e(ex);
                                }
                                synchronized (LOCK) {
                                    if (sMLastActiveNetwork == networkInfo) {
                                        if (vigoNetworkStatus != null) {
                                            sMRecommendedQuality = vigoNetworkStatus.quality;
                                        } else {
                                            // A failed request leaves UNKNOWN for this network
                                            // rather than keeping an earlier result.
                                            sMRecommendedQuality = VigoQuality.UNKNOWN;
                                        }
                                    }
                                }
                            }
                            return null;
                        }

                    }.executeOnExecutor(NETWORK_STATUS_EXECUTOR);
                    final String subTypeName = networkInfo.getSubtypeName();
                    newLine = String.format("VIGO: changed to new network (type: %s%s, state: %s, extraInfo: %s)",
                            networkInfo.getTypeName(), !TextUtils.isEmpty(subTypeName) ? ("/" + subTypeName) : "",
                            networkInfo.getState(), networkInfo.getExtraInfo());
                } else {
                    // The same NetworkInfo object again is only logged and triggers no new
                    // request.
                    final String subTypeName = networkInfo.getSubtypeName();
                    newLine = String.format("VIGO: old network changed (type: %s%s, state: %s, extraInfo: %s)",
                            networkInfo.getTypeName(), !TextUtils.isEmpty(subTypeName) ? ("/" + subTypeName) : "",
                            networkInfo.getState(), networkInfo.getExtraInfo());
                }
            } else {
                sMLastActiveNetwork = null;
                sMRecommendedQuality = VigoQuality.UNKNOWN;
                newLine = networkActive ? "VIGO: changed to non-mobile network" : "VIGO: changed to no network";
            }
            L.d(newLine);
        }
    }

    public static VigoQuality getRecommendedQuality() {
        return sMRecommendedQuality;
    }

    public static void requestRecommendedQuality(final VersionInfo versionInfo, final OnRecommendedQualityListener listener, final ContentQuality... availableQualities) {
        if (isVigoEnabled(versionInfo)) {
            VigoQuality recommendedQuality;
            boolean networkIsNotSupport = false;
            String newLine;

            final EventBus eventBus = EventBus.getInst();
            final Context appContext = eventBus != null ? eventBus.getApplicationContext() : null;
            final NetworkInfo activeNetworkInfo;
            if (appContext != null) {
                final ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } else {
                activeNetworkInfo = null;
            }
            // There are three outcomes. A connected network gets a background request, answered in
            // onPostExecute on the main thread. A network that is present but not connected, or no
            // network at all, gets the listener called at once on the caller's thread.
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.isConnected()) {
                    new AsyncTask<Void, Void, VigoNetworkStatus>() {

                        @Override
                        protected VigoNetworkStatus doInBackground(final Void... params) {
                            VigoNetworkStatus vigoNetworkStatus = null;
                            try {
                                vigoNetworkStatus = VigoRequester.requestNetworkStatus(VigoQuality.fromQualities(availableQualities));
                            } catch (Exception ex) {
                                L.e(ex);
                            }
                            // A failed request is reported as supported with UNKNOWN quality, so
                            // onPostExecute always receives a value.
                            if (vigoNetworkStatus == null) {
                                vigoNetworkStatus = new VigoNetworkStatus(true, VigoQuality.UNKNOWN);
                            }
                            return vigoNetworkStatus;
                        }

                        @Override
                        protected void onPostExecute(VigoNetworkStatus vigoNetworkStatus) {
                            Assert.assertNotNull(vigoNetworkStatus);
                            if (listener != null) {
                                listener.onRecommendedQuality(vigoNetworkStatus.supported, vigoNetworkStatus.quality);
                            }
                        }
                    }.executeOnExecutor(NETWORK_STATUS_EXECUTOR);
                    final String subTypeName = activeNetworkInfo.getSubtypeName();
                    newLine = String.format("VIGO: request recommended quality for network (type: %s%s, state: %s, extraInfo: %s)",
                            activeNetworkInfo.getTypeName(), !TextUtils.isEmpty(subTypeName) ? ("/" + subTypeName) : "",
                            activeNetworkInfo.getState(), activeNetworkInfo.getExtraInfo());
                    // null marks that the answer arrives later. It never reaches the listener
                    // because networkIsNotSupport stays false.
                    recommendedQuality = null;
                } else {
                    recommendedQuality = VigoQuality.UNKNOWN;
                    final String subTypeName = activeNetworkInfo.getSubtypeName();
                    newLine = String.format("VIGO: there is no active network for request recommended quality (type: %s%s, state: %s, extraInfo: %s)",
                            activeNetworkInfo.getTypeName(), !TextUtils.isEmpty(subTypeName) ? ("/" + subTypeName) : "",
                            activeNetworkInfo.getState(), activeNetworkInfo.getExtraInfo());
                    networkIsNotSupport = true;
                }
            } else {
                recommendedQuality = VigoQuality.UNKNOWN;
                newLine = "VIGO: there is no network for request recommended quality";
                networkIsNotSupport = true;
            }
            L.d(newLine);
            // The immediate callback passes true for support and UNKNOWN for quality in both cases
            // without a connection.
            if (listener != null && networkIsNotSupport) {
                listener.onRecommendedQuality(true, recommendedQuality);
            }
        }
    }

    public static VigoPlaybackSession newSession(final VersionInfo versionInfo, final MediaPositionProvider videoPositionProvider, final VigoQuality quality, boolean isNeedToTestContent) {
        Assert.assertNotNull(videoPositionProvider);
        final VigoPlaybackSession lastSession = sMLastSession;
        if (lastSession != null) {
            // For a RealVigoPlaybackSession this stop is only queued on that session's executor,
            // so it may still be pending when the new session is returned.
            lastSession.stop();
        }

        if (VigoManager.sMSessionIdSequence == 0) {
            // Loads the persisted counter with 0 as the default, which makes the first id 1.
            VigoManager.sMSessionIdSequence = PreferencesManager.getInst().get(PREF_VIGO_SESSION_ID, 0);
        }
        // For example, a stored counter of 41 gives id 42, which is written back below.
        final int id = VigoManager.sMSessionIdSequence + 1;

        final VigoPlaybackSession session;
        // A fake session is used when content is being tested or the feature is off. It still uses
        // up an id.
        if (!isNeedToTestContent && isVigoEnabled(versionInfo)) {
            session = new RealVigoPlaybackSession(id, videoPositionProvider, quality);
        } else {
            session = new FakeVigoPlaybackSession();
        }
        // The counter and the last session are updated only if no other call has advanced the
        // counter since id was computed. The id is persisted either way.
        if (id == VigoManager.sMSessionIdSequence + 1) {
            VigoManager.sMSessionIdSequence = id;
            sMLastSession = session;
        }
        PreferencesManager.getInst().put(PREF_VIGO_SESSION_ID, id);
        return session;
    }

    public static void clearLastSession() {
        // Only drops the reference; the session itself is not stopped.
        sMLastSession = null;
    }

    /**
     * A subtype of IOException, so callers that catch IOException also catch it.
     */
    public static class VigoRequestFailedException extends IOException {
        private static final long serialVersionUID = -4191782816018408665L;

        public VigoRequestFailedException() {
        }

        public VigoRequestFailedException(final String message) {
            super(message);
        }
    }

}
