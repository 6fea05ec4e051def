/*
 * Puts the player back into its starting screen state: the system UI returns to its initial form,
 * and on phones the activity is asked for sensor portrait, while tablets keep their orientation.
 */
package ru.valvonex.client.screens.interactor;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;

import ru.valvonex.client.appcore.activity.ActivityOrientationController;
import ru.valvonex.tools.view.systemui.SystemUiHider;

public final class InitialUiRunnable implements Runnable {
    public final PlayerModeInteractor owner;

    public InitialUiRunnable(PlayerModeInteractor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final SystemUiHider systemUiHider = owner.mSystemUiHider;
        systemUiHider.showInitial();
        if (!owner.mIsTablet) {
            ActivityOrientationController.setRequestedOrientation(owner.mActivity, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }
}
