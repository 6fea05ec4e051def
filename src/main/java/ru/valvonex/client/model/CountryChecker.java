/*
 * Checks through an IP lookup whether the device is in one of a fixed set of country codes, and
 * notifies listeners when it is. startCheck registers a listener on the shared instance and starts
 * validation only when the network is available. A single listener object, mRetrier, receives the
 * WhoAmI result. On a match, onCheckPassed is called on every registered listener. Whatever the
 * outcome, the listener set is then emptied, so each registration is answered at most once.
 */
package ru.valvonex.client.model;

import android.content.Context;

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
     * Searched with a linear loop rather than contains() because the comparison ignores case, so a
     * returned "ru" matches "RU".
     */
    private static final Iterable<String> CIS_COUNTRY_CODES = new HashSet<String>() {{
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

    private static final Object INSTANCE_LOCK = new Object();
    private static volatile CountryChecker sInstance = null;

    private final Collection<OnCheckResultListener> mListeners = new HashSet<OnCheckResultListener>();

    private final Retrier.OnPostExecuteListener<WhoAmI> mRetrier = new Retrier.OnPostExecuteListener<WhoAmI>() {

        @Override
        public void onError(RequestRetrier.MapiErrorContainer e) {
            for (OnCheckResultListener listener : mListeners) {
            }
            mListeners.clear();
        }

        @Override
        public void onResult(WhoAmI whoAmI) {
            final String countryCode = whoAmI.country_code;
            boolean contain = false;
            // A null or blank country code never matches.
            if (!StringUtils.isBlank(countryCode)) {
                for (String cc : CIS_COUNTRY_CODES) {
                    if (countryCode.equalsIgnoreCase(cc)) {
                        contain = true;
                        break;
                    }
                }
            }
            if (contain) {
                for (OnCheckResultListener l : mListeners) {
                    l.onCheckPassed();
                }
                mListeners.clear();
            } else {
                for (OnCheckResultListener l : mListeners) {
                }
                mListeners.clear();
            }
        }
    };

    private CountryChecker() {
    }

    /**
     * Double-checked locking. sInstance is volatile, so the unlocked first read sees a fully built
     * instance.
     */
    private static CountryChecker getInstance() {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new CountryChecker();
                }
            }
        }
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public static void startCheck(Context context, OnCheckResultListener listener) {
        context = context.getApplicationContext();
        final CountryChecker inst = getInstance();
        // Without a network the listener is not stored at all and never receives any callback.
        if (NetworkUtils.isNetworkAvailable(context)) {
            inst.mListeners.add(listener);
            // Each call starts its own validation, and the first result to arrive clears every
            // pending listener.
            IpValidator.validate(AppConfiguration.getBaseAppVersion(), inst.mRetrier);
        }
    }

    public interface OnCheckResultListener {
        void onCheckPassed();
    }
}
