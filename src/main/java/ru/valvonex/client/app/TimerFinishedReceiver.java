/*
 * Handles the timer-finished broadcast by marking the timer done in preferences and then asking
 * the Navigator to show the finished screen.
 */
package ru.valvonex.client.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.PreferencesManager;

public class TimerFinishedReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        MainComponent mainComponent;
        PreferencesManager preferencesManager;
        // Returns without doing anything if there is no intent, the app component holder has no
        // main component yet, or the component has no preferences manager.
        if (intent == null || (mainComponent = AppComponentHolder.getInstance().mMainComponent) == null || (preferencesManager = mainComponent.preferencesManager()) == null) {
            return;
        }
        // Resets the stored finish time to 0 before setting the finished flag.
        preferencesManager.put(0L, "PREF_TIMER_FINISH_TIME");
        preferencesManager.put("PREF_TIMER_FINISHED", true);
        Navigator navigator = mainComponent.navigator();
        // The preferences are written before this check, so the finished state is saved even when
        // no navigator is available.
        if (navigator == null) {
            return;
        }
        navigator.showTimerFinished();
    }
}
