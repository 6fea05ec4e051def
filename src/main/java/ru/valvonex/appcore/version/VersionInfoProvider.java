/*
 * Declares how server version info is obtained, either from a cache or fetched, and how it and the
 * current WhoAmI are delivered. Results come through listener callbacks tagged with an integer
 * guid, or as an RxJava Observable of guid and VersionInfo pairs, and errors arrive as a
 * Retrier.ErrorContainer. Only interfaces are declared here, so threading and caching are decided
 * by the implementations.
 */
package ru.valvonex.appcore.version;

import android.util.Pair;

import io.reactivex.Observable;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.retrier.Retrier;

/**
 * Провайдер версии сервера
 */
public interface VersionInfoProvider {
    /**
     * Sends a model of any type together with a guid, and the generic parameter fixes the type for
     * each call.
     */
    public interface Sender {
        public <T> void sendModelMessage(final int guid, final T m);
    }

    public interface Runner {
        /**
         * @param listener - on version info
         */
        @SuppressWarnings("unused")
        public void runWithVersionInfo(final OnVersionInfoListener listener);

        /**
         * @param listener - on version info
         */
        @SuppressWarnings("unused")
        public void withVersion(final SuccessVersionInfoListener listener);

        /**
         * Each emission pairs the request guid with its VersionInfo, the same two values the
         * listener callbacks receive.
         */
        @SuppressWarnings("unused")
        Observable<Pair<Integer, VersionInfo>> fromVersion();
    }

    public interface OnVersionInfoListener {
        /**
         * @param versionInfo - response
         */
        public void onVersionInfo(final int guid, final VersionInfo versionInfo);

        /**
         * @param errorContainer - response
         */
        @SuppressWarnings({"unused", "SameParameterValue"})
        public void onError(final int guid, final Retrier.ErrorContainer errorContainer);
    }

    /**
     * The same success callback as OnVersionInfoListener but without onError, for callers that
     * handle only the success case.
     */
    public interface SuccessVersionInfoListener {
        public void onVersionInfo(final int guid, final VersionInfo versionInfo);
    }

    /**
     * Работа с кэшированным versionInfo.
     */
    public VersionInfo getStoredVersionInfo(final ICache cache);

    /**
     * @param listener - on version info
     */
    public void getVersionInfo(final OnVersionInfoListener listener, final boolean fromNet);

    /**
     * Unlike the public interfaces around it, this one is package-private, and it takes the
     * success-only WhoAmI listener.
     */
    interface WhoAmIRunner {
        @SuppressWarnings("unused")
        void withWhoAmI(final SuccessWhoAmIListener listener);
    }

    /**
     * Has the same single method as SuccessWhoAmIListener, but the two are distinct types, so an
     * object that implements one is not accepted where the other is expected.
     */
    @SuppressWarnings("WeakerAccess")
    public interface OnWhoAmIListener {
        public void onWhoAmI(final WhoAmI whoAmI);
    }

    @SuppressWarnings("WeakerAccess")
    public interface SuccessWhoAmIListener {
        public void onWhoAmI(final WhoAmI whoAmI);
    }
}
