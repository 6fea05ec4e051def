/*
 * A Runnable that carries out one of four UI-side tasks, chosen by classId, on the objects passed
 * as first and second. Case 0 applies PlayerModeInteractor parameters to orientation and system
 * UI. Case 1 runs an optional callback and drops a download informer. Case 2 cancels a Rocket UI
 * element, and any other value handles the primary button of a SuperVpk overlay. The casts expect
 * first and second to match the chosen case, and a mismatch throws ClassCastException.
 */
package ru.valvonex.client.screens.interactor;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;

import ru.valvonex.client.appcore.activity.ActivityOrientationController;
import ru.valvonex.models.Control;
import ru.valvonex.models.SuperVpkData;
import ru.valvonex.models.SuperVpkOverlay;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.view.systemui.SystemUiHider;

public final class InteractorRunnable implements Runnable {
    public final int classId;
    public final Object first;
    public final Object second;

    /**
     * @param classId Id of anonymous inner Runnable class
     * @param first Class instance
     * @param second Class instance or class property (use null if does not required)
     */
    public InteractorRunnable(Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (classId) {
            case 0: // PlayerModeInteractor
                PlayerModeInteractor that = ((PlayerModeInteractor) first);
                PlayerModeInteractor.Parameters params = ((PlayerModeInteractor.Parameters) second);
                final boolean isFullScreen = params.mIsFullScreen;
                final SystemUiHider systemUiHider = that.mSystemUiHider;
                final boolean isTablet = that.mIsTablet;
                Activity activity = that.mActivity;
                final boolean shouldChangeOrientation = params.mShouldChangeOrientation;
                // In full screen, orientation follows the first flag that is set, checking sensor,
                // then portrait, then landscape. So a Parameters with both flags true gets SENSOR,
                // and one with neither, as from the two-argument constructor, gets sensor
                // landscape. The system UI is hidden whatever the orientation, and tablets never
                // get an orientation request.
                if (isFullScreen) {
                    if (shouldChangeOrientation) {
                        if (params.mSetOrientationBySensor) {
                            if (!isTablet) {
                                ActivityOrientationController.setRequestedOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            }
                        } else if (params.mSetPortrait) {
                            if (!isTablet) {
                                ActivityOrientationController.setRequestedOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                            }
                        } else {
                            if (!isTablet) {
                                ActivityOrientationController.setRequestedOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            }
                        }
                    }
                    systemUiHider.hide();
                } else {
                    // In windowed mode, phones go back to sensor portrait when a change is asked
                    // for. The initial system UI is shown only when mIsShowInital is set, so
                    // windowed mode without it leaves the system UI as it is.
                    if (shouldChangeOrientation) {
                        if (!isTablet) {
                            ActivityOrientationController.setRequestedOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        }
                    }
                    if (params.mIsShowInital) {
                        systemUiHider.showInitial();
                    }
                }
                break;
            case 1: // HandleDownloadInteractor
                HandleDownloadInteractor handleDownloadInteractor = ((HandleDownloadInteractor) first);
                Runnable callback = ((Runnable) second);
                // The callback is optional and always runs before the informer is removed.
                if (callback != null) {
                    callback.run();
                }
                handleDownloadInteractor.mInformer.removeInformer("download_not_allowed");
                break;
            case 2: // SuperVpkInformerInteractor
                ((SuperVpkInformerInteractor) first).mRocket.cancel((RocketUIElement) second, RocketUiFactory.justType(UIType.main_page));
                break;
            default: // SuperVpkInformerInteractor button click
                SuperVpkOverlay overlay = ((SuperVpkOverlay) first);
                SuperVpkData data = overlay.data;
                // Only the first button counts. A missing data object, a missing button array, an
                // empty array or a null first button makes the click do nothing.
                if (data != null && data.buttons != null && data.buttons.length > 0) {
                    Control button = data.buttons[0];
                    if (button != null) {
                        ((SuperVpkInformerInteractor) second).doClickEventLogic(
                                RocketUiFactory.primaryButtonSuperVpk(
                                        overlay.ruleId,
                                        overlay.communicationType != null ? overlay.communicationType.getToken() : null,
                                        button.caption),
                                button.action,
                                button.action_params,
                                RocketUiFactory.justType(UIType.main_page),
                                SuperVpkInformerInteractor.Companion.section(overlay));
                    }
                }
                break;
        }
    }
}
