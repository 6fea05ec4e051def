/*
 * Sends audience counter hits when an activity is created. The constructor registers a lifecycle
 * listener with the ActivityCallbacksProvider. On onCreate the listener first queues one counter
 * request built from TnsHelper.getIdent(). It then asks the version provider for version info and
 * queues a second request built from an ident derived from that info. Both requests go through
 * PersistTasksManager as TnsEventAction tasks, and onDestroy unregisters the listener.
 */
package ru.valvonex.client.appcore.initializer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.modelrepository.TnsHelper;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.statistics.tasks.TnsEventAction;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.utils.ScreenUtils;

@Singleton
public class GrootInitializerModule {
    public final VersionInfoProvider.Runner mVersionProvider;
    public final Context mContext;
    public final ActivityCallbacksProvider mLifecycleProvider;
    public final Activity mActivity;
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor registers it.
     */
    public final ActivityLifecycleListener mLifecycleListener = new SimpleActivityLifecycleListener() {
        @Override
        public void onCreate(final Intent intent, final Bundle savedInstanceState) {
            super.onCreate(intent, savedInstanceState);
            // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646, so the random last path segment
            // never carries a minus sign.
            final int cache = new Random().nextInt(Integer.MAX_VALUE);
            final Activity activity = mActivity;
            // The segment before the random value is the tablet label when
            // ScreenUtils.smallestSide600dp holds for the activity, and the phone label otherwise.
            final String address = new StringBuilder("https://www.tns-counter.ru/V13a**ivi")
                    .append(TnsHelper.getIdent())
                    .append("**ivi_ru/ru/UTF-8/tmsec=")
                    .append(ScreenUtils.smallestSide600dp(activity) ? "ivi_android-tab" : "ivi_android-phone")
                    .append('/')
                    .append(cache).toString();
            PersistTasksManager.execute(new TnsEventAction(address));
            // Runs only once version info is delivered. Here the ident comes from the application
            // context and that info instead of getIdent(), and a fresh random value goes at the
            // end.
            final VersionInfoProvider.SuccessVersionInfoListener versionCallback = (appVersion, info) -> {
                final String identValue = TnsHelper.identValue(mContext, info);
                final String headerAddress = new StringBuilder()
                        .append("https://www.tns-counter.ru/V13a***ivi")
                        .append(identValue)
                        .append("***ivi_ru/ru/UTF-8/tmsec=")
                        .append(ScreenUtils.smallestSide600dp(mActivity) ? "ivi_android-tab" : "ivi_android-phone")
                        .append('/')
                        .append(new Random().nextInt(Integer.MAX_VALUE)).toString();
                PersistTasksManager.execute(new TnsEventAction(headerAddress));
            };
            mVersionProvider.withVersion(versionCallback);
        }

        @Override
        public void onDestroy() {
            // Unregisters the same object that the constructor registered.
            mLifecycleProvider.unregister(mLifecycleListener);
        }
    };

    @Inject
    public GrootInitializerModule(final ActivityCallbacksProvider lifecycleProvider,
                                  final Activity activity,
                                  final VersionInfoProvider.Runner versionProvider) {
        mLifecycleProvider = lifecycleProvider;
        // The cast succeeds because the anonymous listener extends
        // SimpleActivityLifecycleListener.
        mLifecycleProvider.register((SimpleActivityLifecycleListener) mLifecycleListener);
        mContext = activity.getApplicationContext();
        mActivity = activity;
        mVersionProvider = versionProvider;
    }
}
