/*
 * Switches the player screen between full-screen and windowed mode by changing the requested
 * orientation and the system UI visibility. doBusinessLogic posts an InteractorRunnable with the
 * given Parameters to the UI thread. onLeave is a shortcut for the windowed restore. Tablet
 * detection and the SystemUiHider are fixed at construction and shared with the posted work.
 */
package ru.valvonex.client.screens.interactor;

import android.app.Activity;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.tools.view.systemui.SystemUiHider;
import ru.valvonex.utils.ScreenUtils;
import ru.valvonex.utils.ThreadUtils;

public class PlayerModeInteractor implements Interactor<Boolean, PlayerModeInteractor.Parameters> {
    public final Activity mActivity;
    public final boolean mIsTablet;
    public final SystemUiHider mSystemUiHider;

    @Override
    public Observable doBusinessLogic(final Parameters parameters) {
        // The work runs later on the UI thread, and the caller gets null rather than an
        // Observable, so there is nothing to subscribe to.
        ThreadUtils.runOnUiThread(new InteractorRunnable(this, parameters, 0));
        return null;
    }

    /**
     * Leaving a player screen restores windowed mode, portrait on phones and the initial system
     * UI, as the TV channel player screen does in its own onLeave.
     */
    public void onLeave() {
        doBusinessLogic(new Parameters(false, true, true));
    }

    public static class Parameters {
        public final boolean mIsFullScreen;
        public final boolean mShouldChangeOrientation;
        /**
         * The two- and three-argument constructors leave this false.
         */
        public boolean mSetOrientationBySensor;
        public boolean mSetPortrait;
        public boolean mIsShowInital;

        public Parameters(boolean isFullScreen, boolean shouldChangeOrientation) {
            mIsFullScreen = isFullScreen;
            mShouldChangeOrientation = shouldChangeOrientation;
        }

        public Parameters(boolean isFullScreen, boolean shouldChangeOrientation, boolean setOrientationBySensor, boolean setPortrait, boolean isShowInital) {
            mIsFullScreen = isFullScreen;
            mShouldChangeOrientation = shouldChangeOrientation;
            mSetOrientationBySensor = setOrientationBySensor;
            mSetPortrait = setPortrait;
            mIsShowInital = isShowInital;
        }

        public Parameters(boolean isFullScreen, boolean shouldChangeOrientation, boolean isShowInital) {
            mIsFullScreen = isFullScreen;
            mShouldChangeOrientation = shouldChangeOrientation;
            mIsShowInital = isShowInital;
        }
    }

    @Inject
    public PlayerModeInteractor(Activity activity) {
        mActivity = activity;
        // Decided once by ScreenUtils.smallestSide600dp on the application context; when it is
        // true, the posted work never requests an orientation.
        mIsTablet = ScreenUtils.smallestSide600dp(mActivity.getApplicationContext());
        mSystemUiHider = new SystemUiHider(activity);
    }
}
