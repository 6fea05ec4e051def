/*
 * Overrides side padding for phones in landscape on Android 7.1 and later. It chooses left or
 * right from the pair formed by the previous rotation (mRotation) and the new rotation passed in
 * during the base class's padding update. A side gets the navigation bar width only for the listed
 * pairs; any other pair, a tablet, portrait, multi-window mode or a missing navigation bar gives
 * 0.
 */
package ru.valvonex.tools.view.systemui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import ru.valvonex.utils.ResourceUtils;

@TargetApi(Build.VERSION_CODES.N_MR1)
public final class SystemUiHiderNougat extends SystemUiHiderLollipop {

    public SystemUiHiderNougat(Activity activity, int initialNavigationColor, int defaultNavigationBarColor) {
        super(activity, initialNavigationColor, defaultNavigationBarColor);
    }

    // Rotations here are in degrees, as reported by the orientation listener
    @Override
    protected final int getLeftPadding(int rotation, boolean hasNavigationBar, boolean isTablet, boolean isLand) {
        // Example: rotating from 0 to 90 matches (0, 90), so the left side gets the bar width;
        // rotating from 270 to 90 matches no pair and gives 0.
        return hasNavigationBar && !isTablet && isLand && !mIsInMultiWindowMode && (
                (mRotation == 180 && rotation == 90)
                        || (mRotation == 90 && rotation == 180)
                        || (mRotation == 90 && rotation == 90)
                        || (mRotation == 90 && rotation == 0)
                        || (mRotation == 0 && rotation == 90))
                ? ResourceUtils.getAndroidDimensionPixelSize(mActivity, "navigation_bar_width")
                : 0;
    }

    @Override
    protected final int getRightPadding(int rotation, boolean hasNavigationBar, boolean isTablet, boolean isLand) {
        // Example: rotating from 0 to 270 gives the bar width on the right; rotating from 90 to
        // 270 matches no pair and gives 0.
        return hasNavigationBar && !isTablet && isLand && !mIsInMultiWindowMode && (
                (mRotation == 270 && rotation == 270)
                        || (mRotation == 270 && rotation == 180)
                        || (mRotation == 270 && rotation == 0)
                        || (mRotation == 180 && rotation == 270)
                        || (mRotation == 0 && rotation == 270)
                        || (mRotation == 0 && rotation == 0))
                ? ResourceUtils.getAndroidDimensionPixelSize(mActivity, "navigation_bar_width")
                : 0;
    }
}
