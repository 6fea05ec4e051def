/*
 * Attaches a lifecycle listener to the activity callbacks: the constructor registers it with the
 * ActivityCallbacksProvider, and the listener unregisters itself in onDestroy, so it hears nothing
 * after the destroy callback.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;

@Singleton
public class UseCaseConnectDebugService {

    /**
     * Initialized before the constructor body runs, while mLifecycleProvider is still null. This
     * is harmless because onDestroy reads that field only when called, after the constructor has
     * assigned it.
     */
    public final ActivityLifecycleListener mLifecycleListener = new SimpleActivityLifecycleListener() {
        @Override
        public void onCreate(Intent intent, Bundle savedInstanceState) {
            super.onCreate(intent, savedInstanceState);
        }

        @Override
        public void onDestroy() {
            mLifecycleProvider.unregister(mLifecycleListener);
        }
    };

    public final ActivityCallbacksProvider mLifecycleProvider;

    @Inject
    public UseCaseConnectDebugService(
            ActivityCallbacksProvider lifecycleProvider,
            Activity activity, AliveRunner runner) {
        mLifecycleProvider = lifecycleProvider;
        mLifecycleProvider.register((SimpleActivityLifecycleListener) mLifecycleListener);
    }
}
