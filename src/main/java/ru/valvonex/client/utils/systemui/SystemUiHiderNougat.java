/*
 * Adds rotation-aware side padding for the navigation bar to the Lollipop hider. The current
 * display rotation is cached in the inherited mRotation at construction and recomputed by
 * onOrientationChanged. resetPadding runs only when that rotation actually changes. The two
 * padding overrides then give the navigation bar width to exactly one side.
 */
package ru.valvonex.client.utils.systemui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import ru.valvonex.utils.ResourceUtils;

@TargetApi(Build.VERSION_CODES.N_MR1)
public final class SystemUiHiderNougat extends SystemUiHiderLollipop {
    SystemUiHiderNougat(Activity activity, View anchorView) {
        super(activity, anchorView);
        mRotation = mWindowManager.getDefaultDisplay().getRotation();
        resetPadding();
    }

    @Override
    public final void onOrientationChanged() {
        final Display display = mWindowManager.getDefaultDisplay();
        final int rotation = display.getRotation();
        // Repeated callbacks with an unchanged rotation do no work, while a direct flip from 90 to
        // 270 is still caught even though both are landscape.
        if (mRotation != rotation) {
            mRotation = rotation;
            resetPadding();
        }
    }

    @Override
    protected final int getLeftPadding(boolean hasNavBar, boolean isTabletMode, boolean isLandscape) {
        // The left and right conditions differ only in the rotation test, so at most one side gets
        // navigation_bar_width: the right side for ROTATION_90, the left side for any other
        // landscape rotation such as ROTATION_270.
        return hasNavBar && !isTabletMode && isLandscape && !mIsInMultiWindowMode && mRotation != Surface.ROTATION_90
                ? ResourceUtils.getAndroidDimensionPixelSize(mActivity, "navigation_bar_width") : 0;
    }

    @Override
    protected final int getRightPadding(boolean hasNavBar, boolean isTabletMode, boolean isLandscape) {
        return hasNavBar && !isTabletMode && isLandscape && !mIsInMultiWindowMode && mRotation == Surface.ROTATION_90
                ? ResourceUtils.getAndroidDimensionPixelSize(mActivity, "navigation_bar_width") : 0;
    }
}
