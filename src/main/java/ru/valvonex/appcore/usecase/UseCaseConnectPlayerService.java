/*
 * Binds the injected activity to the player service when that activity is created and unbinds it
 * when it is destroyed, keeping one binding at a time in the shared PlayerController instance. The
 * constructor registers a lifecycle listener with the callbacks provider. onCreate drops any
 * earlier binding, binds with BIND_AUTO_CREATE and records the activity's class name and instance.
 * onDestroy checks those records before unbinding and then unregisters the listener. The records
 * in PlayerController are the state shared between the two callbacks and across activities.
 */
package ru.valvonex.appcore.usecase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.logging.L;
import ru.valvonex.player.client.PlayerController;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;

@Singleton
public class UseCaseConnectPlayerService {
    public final ActivityCallbacksProvider mLifecycleProvider;
    public final Activity mActivity;

    @Inject
    public UseCaseConnectPlayerService(ActivityCallbacksProvider lifecycleProvider, Activity activity) {
        mLifecycleProvider = lifecycleProvider;
        // The listener field is already non-null here, because Java runs field initialisers before
        // the constructor body.
        mLifecycleProvider.register((SimpleActivityLifecycleListener) mLifecycleListener);
        mActivity = activity;
    }

    public final ActivityLifecycleListener mLifecycleListener = new SimpleActivityLifecycleListener() {

        @Override
        public void onCreate(Intent intent, Bundle savedInstanceState) {
            super.onCreate(intent, savedInstanceState);
            PlayerController playerController = PlayerController.getInstance();
            // drop a binding left by another activity before binding this one
            if (playerController.activityClassName != null) {
                playerController.unbindForce();
            }
            playerController.clearInstancesRunning(mActivity);
            Intent serviceIntent = new Intent(mActivity, playerController.serviceClass);
            try {
                mActivity.bindService(serviceIntent, playerController.serviceConnection, Context.BIND_AUTO_CREATE);
                // The class name and instance are recorded only after bindService returns without
                // throwing, so a failed bind does not record this activity.
                playerController.activityClassName = mActivity.getClass().getName();
                playerController.lastBoundActivity = mActivity;
            } catch (Exception e) {
                L.e(e);
            }
        }

        @Override
        public void onDestroy() {
            PlayerController playerController = PlayerController.getInstance();
            // unbind only if the service is bound to this activity instance
            String activityClassName = playerController.activityClassName;
            // The check compares both the class name and the instance, so another instance of the
            // same activity class does not trigger the unbind.
            if (activityClassName != null && activityClassName.equals(mActivity.getClass().getName())
                    && playerController.lastBoundActivity == mActivity) {
                playerController.unbindForce();
            }
            playerController.clearInstancesRunning(mActivity);
            // Unregistering comes after the unbind check, so this listener gets no further
            // callbacks once its activity is gone.
            mLifecycleProvider.unregister(mLifecycleListener);
        }
    };
}
