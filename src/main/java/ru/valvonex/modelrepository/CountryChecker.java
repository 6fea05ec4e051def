/*
 * Checks over the network whether the detected country is in a fixed set of CIS country codes and
 * reports the outcome to listeners. startCheck lazily creates one shared instance, registers the
 * listener and starts IpValidator with the shared result listener. When the WhoAmI result or an
 * error arrives, every registered listener is told passed or failed and the set is emptied.
 * Without a network, the listener fails at once and is never registered.
 */
package ru.valvonex.modelrepository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import java.util.Collection;
import java.util.HashSet;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.mapi.IpValidator;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.StringUtils;

public final class CountryChecker {
    /**
     * Holds eleven upper-case codes. Lookup is a linear scan with equalsIgnoreCase, so "ru" also
     * matches "RU".
     */
    public static final Iterable<String> CIS_COUNTRY_CODES = new HashSet<String>() {{
        add("AM");
        add("AZ");
        add("BY");
        add("KZ");
        add("KG");
        add("MD");
        add("RU");
        add("TM");
        add("TJ");
        add("UA");
        add("UZ");
    }};

    public static final Object INSTANCE_LOCK = new Object();
    /**
     * Volatile, so the double-checked creation in startCheck publishes a fully built instance to
     * other threads.
     */
    public static volatile CountryChecker sInstance = null;

    public final Retrier.OnPostExecuteListener<WhoAmI> mRetrier = new Retrier.OnPostExecuteListener<WhoAmI>() {
        @Override
        public void onResult(@NonNull WhoAmI result) {
            String countryCode = result.country_code;
            // The check passes only when the detected country is one of the CIS countries
            boolean cis = false;
            // A blank code leaves cis false, so the check fails.
            if (!StringUtils.isBlank(countryCode)) {
                for (String code : CountryChecker.CIS_COUNTRY_CODES) {
                    if (countryCode.equalsIgnoreCase(code)) {
                        cis = true;
                        break;
                    }
                }
            }
            // Every pending listener gets the same answer and the set is then cleared, so one
            // result serves all checks started before it, and a result arriving later finds the
            // set empty.
            if (cis) {
                for (OnCheckResultListener listener : mListeners) {
                    listener.onCheckPassed();
                }
                mListeners.clear();
            } else {
                for (OnCheckResultListener listener : mListeners) {
                    listener.onCheckFailed();
                }
                mListeners.clear();
            }
        }

        @Override
        public void onError(@NonNull RequestRetrier.MapiErrorContainer errorInfo) {
            for (OnCheckResultListener listener : mListeners) {
                listener.onCheckFailed();
            }
            mListeners.clear();
        }
    };

    /**
     * A HashSet, so a listener added twice before the result arrives is notified once.
     */
    public final Collection<OnCheckResultListener> mListeners = new HashSet<>();

    @UiThread
    public static void startCheck(Context context, OnCheckResultListener listener) {
        // A null listener is ignored and no request is made.
        if (listener == null) {
            return;
        }

        final Context appContext = context.getApplicationContext();
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new CountryChecker();
                }
            }
        }
        final CountryChecker checker = sInstance;

        // Each call with a network starts its own validation request, even while one is already
        // pending. onCheckStarted is called only after the request has been started.
        if (NetworkUtils.isNetworkAvailable(appContext)) {
            checker.mListeners.add(listener);
            IpValidator.validate(AppConfiguration.getBaseAppVersion(), checker.mRetrier);
            listener.onCheckStarted();
        } else {
            listener.onCheckFailed();
        }
    }

    public interface OnCheckResultListener {
        void onCheckStarted();

        void onCheckPassed();

        void onCheckFailed();
    }
}
