/*
 * Builds Answers custom events tagged with a fixed set of app, device and user attributes, then
 * sends them. fabricEvent returns a builder: the caller chains addParam on it and then calls send,
 * which runs on the caller's thread. logFabricEvent builds and sends a name-only event on a
 * background thread. Both paths run addDefaultParameters first, and failures are printed rather
 * than thrown.
 */
package ru.valvonex.framework;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.CustomEvent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.tools.EventBus;
import ru.valvonex.framework.utils.NetworkUtils;

public final class AnswersUtils {

    /**
     * Wraps one event so parameters can be chained before sending. The private constructor means
     * instances come only from fabricEvent.
     */
    public final static class TempObj {
        private final CustomEvent event;

        private TempObj(CustomEvent event) {
            this.event = event;
        }

        public final TempObj addParam(String key, String value) {
            event.putCustomAttribute(key, value);
            return this;
        }

        /**
         * Sends on the calling thread, and any error is printed and dropped.
         */
        public final void send() {
            try {
                Answers.getInstance().logCustom(event);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * A single worker thread, so events from logFabricEvent are logged one at a time in the order
     * they were submitted.
     */
    public final static ExecutorService EVENTS_POOL = Executors.newSingleThreadExecutor();

    public final static TempObj fabricEvent(String eventName) {
        return new TempObj(addDefaultParameters(new CustomEvent(eventName)));
    }

    public final static void logFabricEvent(final String logEvent) {
        EVENTS_POOL.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CustomEvent event = new CustomEvent(logEvent);
                    addDefaultParameters(event);
                    Answers.getInstance().logCustom(event);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        });
    }

    /**
     * Each attribute is set in its own try block. If one lookup fails, such as the network type or
     * the current user id, only that attribute is skipped and the rest are still added. Returns
     * the same event so it can be used inline.
     */
    public static <T extends AnswersEvent> T addDefaultParameters(T event) {
        try {
            event.putCustomAttribute("buildTime", "1513783949470");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            event.putCustomAttribute("flavor", "mobile");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            event.putCustomAttribute("versionName", "9.10");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            event.putCustomAttribute("versionCode", "6688");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            event.putCustomAttribute("pushEnabled", "" + GcmHelper.isPushEnabled());
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            event.putCustomAttribute("network", "" + NetworkUtils.getNetworkType(EventBus.getInst().mContext));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            event.putCustomAttribute("iviId", "" + UserController.getInstance().getCurrentUserId());
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            event.putCustomAttribute("uuid", GrootHelper.getGrootUUID());
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return event;
    }
}
