/*
 * Records and reads the moment an advert was last watched, kept in preferences as whole seconds
 * since the epoch. Reading before anything is recorded gives 0.
 */
package ru.valvonex.client.model;

import com.zendevia.asyncmvp.core.PreferencesManager;

public class AdvSystem {

    public static long getTimeFromLastWatchAdv(){
        return PreferencesManager.getInst().get("pref_last_watch_avd_time_in_sec", 0L);
    }

    public static void userWatchAdv(){
        final long currentTime = System.currentTimeMillis() / 1000L;
        PreferencesManager.getInst().put("pref_last_watch_avd_time_in_sec", currentTime);
    }

}
