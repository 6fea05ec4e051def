/*
 * Tracks whether the device has a network and publishes the result as Connected(isWifi) or
 * Disconnected events on the AppStatesGraph. Every path goes through tryToConnect: activity
 * onCreate and onStart, the system default-network callback, checkIsNetworkConnected when offline,
 * and a main-thread timer. That timer repeats every 15 seconds while the device is offline and the
 * activity is at least started. The bus subscription, network callback, pending timer and
 * lifecycle listener are released both by the ActivityCleaner action and by onDestroy.
 */
package ru.valvonex.appcore.entity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;
import ru.valvonex.appcore.events.connection.Connected;
import ru.valvonex.appcore.events.connection.Disconnected;
import ru.valvonex.tools.ConnectionBusCallback;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * Checks and controls internet connection state
 */
@Singleton
public class ConnectionController {
    public final ActivityCallbacksProvider mLifecycleProvider;
    public final EventBus mEventBus;
    /**
     * The same Runnable instance is posted and removed, because Handler.removeCallbacks matches by
     * instance; a new lambda made on each post could not be cancelled.
     */
    public final Handler mConnectionAwaitHandler = ThreadUtils.getMainThreadHandler();
    public final Runnable mConnectionRun = this::tryToConnect;
    public ConnectivityManager mConnectivityManager;
    public Context mContext;
    /**
     * Is checked at tryToConnect.
     */
    public final AppStatesGraph mAppStatesGraph;
    public final NetworkNotificationsCallback mNetworkCallback;

    @Inject
    public ConnectionController(Context context, EventBus appUtils, ActivityCallbacksProvider lifecycleProvider, AppStatesGraph appStatesGraph, ActivityCleaner activityCleaner) {
        mContext = context;
        mEventBus = appUtils;
        if (mEventBus != null) {
            // mBusCallback and mLifecycleListener are declared further down, but Java runs field
            // initializers before the constructor body, so both are already set here.
            mEventBus.subscribe(mBusCallback);
        }
        mLifecycleProvider = lifecycleProvider;
        lifecycleProvider.register((SimpleActivityLifecycleListener) mLifecycleListener);
        mAppStatesGraph = appStatesGraph;
        // Taken from the application context. tryToConnect fetches its own manager from mContext
        // and does not use this field.
        mConnectivityManager = NetworkUtils.getConnectivityManager(context.getApplicationContext());
        mNetworkCallback = new NetworkNotificationsCallback();
        // Runs the same release steps as onDestroy when the activity cleaner fires.
        activityCleaner.invoke(() -> {
            if (mEventBus != null) {
                mEventBus.unsubscribe(mBusCallback);
            }
            mConnectionAwaitHandler.removeCallbacks(mConnectionRun);
            if (mConnectivityManager != null) {
                mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
            }
            mLifecycleProvider.unregister(mLifecycleListener);
        });
    }

    /**
     * Returns false and publishes ACTION_NOT_AVAILABLE when offline. The offline check also starts
     * tryToConnect, so a Disconnected event follows as well.
     */
    public boolean checkIsActionAvailable() {
        if (!checkIsNetworkConnected()) {
            mAppStatesGraph.notifyEvent(AppStatesGraph.Type.ACTION_NOT_AVAILABLE);
            return false;
        }
        return true;
    }

    public boolean checkIsNetworkConnected() {
        final boolean isConnected = NetworkUtils.isNetworkConnected(mContext);
        if (!isConnected) {
            tryToConnect();
        }
        // Returns the state read before tryToConnect ran. tryToConnect reads the state again and
        // may publish a different event if the network changed in between.
        return isConnected;
    }

    public void tryToConnect() {
        // Cancels any queued run first, so at most one delayed check is pending however many
        // triggers arrive.
        mConnectionAwaitHandler.removeCallbacks(mConnectionRun);
        boolean connected = NetworkUtils.isNetworkConnected(mContext);
        // For example, if the device is offline after onStart, checks run at about 15 s, 30 s and
        // so on, each publishing Disconnected. They stop when one finds a network or the activity
        // drops below STARTED.
        if (!connected && mLifecycleProvider.stateIsAtLeast(ActivityCallbacksProvider.State.STARTED)) {
            mConnectionAwaitHandler.postDelayed(mConnectionRun, 15000L);
        }
        final ConnectivityManager connectivityManager = NetworkUtils.getConnectivityManager(mContext);
        final NetworkInfo networkInfo = (NetworkInfo) Assert.safe(connectivityManager::getActiveNetworkInfo);
        final boolean isWifi = networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        final SimpleDataEvent connectionEvent = connected ? new Connected(isWifi) : new Disconnected();
        if (mAppStatesGraph != null) {
            mAppStatesGraph.notifyEvent(connectionEvent);
        } else {
            Assert.fail("somehow states graph is null");
        }
    }

    public final ConnectionBusCallback mBusCallback = new ConnectionBusCallback(this, 2);

    public final ActivityLifecycleListener mLifecycleListener = new SimpleActivityLifecycleListener() {
        @Override
        public void onCreate(Intent data, Bundle savedInstanceState) {
            super.onCreate(data, savedInstanceState);
            if (mConnectivityManager != null) {
                mConnectivityManager.registerDefaultNetworkCallback(mNetworkCallback);
            }
            tryToConnect();
        }

        @Override
        public void onDestroy() {
            if (mEventBus != null) {
                mEventBus.unsubscribe(mBusCallback);
            }
            mConnectionAwaitHandler.removeCallbacks(mConnectionRun);
            if (mConnectivityManager != null) {
                mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
            }
            mLifecycleProvider.unregister(mLifecycleListener);
        }

        @Override
        public void onStart() {
            super.onStart();
            tryToConnect();
        }


    };

    /**
     * Gaining and losing the default network both trigger a fresh check, so the published state
     * comes from NetworkUtils rather than from the callback's argument.
     */
    public class NetworkNotificationsCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            tryToConnect();
        }

        @Override
        public void onLost(Network network) {
            tryToConnect();
        }
    }
}
