/*
 * Turns activity results into a stream. A listener registered during construction pushes the
 * result code of each request-code-1 result into a BehaviorSubject, which replays the latest code
 * to new subscribers. The listener unregisters itself on its first destroy callback, and nothing
 * here registers it again.
 */
package ru.valvonex.client.appcore.entity;

import android.content.Intent;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;

@Singleton
public class NotificationsSettings {
    public final BehaviorSubject<Integer> mNotificationsSettings = BehaviorSubject.create();
    public final ActivityLifecycleListener mActivityLifecycleListener = new SimpleActivityLifecycleListener() {
        @Override
        public void onDestroy() {
            mActivityCallbacksProvider.unregister(mActivityLifecycleListener);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Results with any other request code are ignored and emit nothing.
            if (requestCode == 1) {
                mNotificationsSettings.onNext(resultCode);
            }
        }
    };
    public final ActivityCallbacksProvider mActivityCallbacksProvider;

    @Inject
    public NotificationsSettings(ActivityCallbacksProvider activityCallbacksProvider) {
        // Field initializers have already run, so the listener is non-null here; the cast holds
        // because the anonymous class extends SimpleActivityLifecycleListener.
        activityCallbacksProvider.register((SimpleActivityLifecycleListener) mActivityLifecycleListener);
        mActivityCallbacksProvider = activityCallbacksProvider;
    }
}
