/*
 * Stores and reads, in shared preferences, the Unix time in seconds at which an ad was last
 * watched. The stored value is 0 if none was ever recorded.
 */
package ru.valvonex.client.model;

import com.zendevia.asyncmvp.core.PreferencesManager;

public class AvdSystem {

    public static long getTimeFromLastWatchAvd() {
        return PreferencesManager.getInst().get("pref_last_watch_avd_time_in_sec", 0L);
    }

    public static void userWatchAvd() {
        long timeInSec = System.currentTimeMillis() / 1000L;
        PreferencesManager.getInst().put("pref_last_watch_avd_time_in_sec", timeInSec);

    }
}
