/*
 * Switches an activity's window between fullscreen and visible system bars, and reports the
 * padding that content needs to clear those bars. The constructor records the decor view's
 * starting visibility flags and creates an orientation listener. setup() must then run: it
 * registers this object for visibility changes, enters fullscreen, computes the first padding and
 * starts the listener. Each change of snapped rotation recomputes left, top, right and bottom
 * padding and passes it to every registered OnViewPaddingChangedListener. destroy() restores the
 * starting flags and stops the listener; after it, mActivity is null, so later visibility and
 * padding calls do nothing.
 */
package ru.valvonex.tools.view.systemui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import java.util.Collection;
import java.util.HashSet;

import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.ResourceUtils;

public class SystemUiHiderBase implements ISystemUiHider, View.OnSystemUiVisibilityChangeListener {
    protected WindowManager mWindowManager;
    protected OrientationEventListener mOrientationEventListener;
    protected Activity mActivity;
    /**
     * Decor view flags read at construction; destroy() and showInitial() restore them.
     */
    protected final int mInitialVisibility;

    /**
     * A set, so adding the same listener twice registers it only once.
     */
    private final Collection<OnViewPaddingChangedListener> mOnViewPaddingChangedListeners = new HashSet<>();
    /**
     * Last snapped rotation in degrees (0, 90, 180 or 270). It starts at 0 and is updated only
     * after padding has been recomputed for the new value.
     */
    protected int mRotation = 0;
    /**
     * True only when the last visibility callback reported no flags at all.
     */
    protected boolean mVisible = true;
    /**
     * Read in setup() on Android N and later and stays false on older versions; when true, no
     * navigation bar padding is given.
     */
    protected boolean mIsInMultiWindowMode;


    protected SystemUiHiderBase(Activity activity) {
        mActivity = activity;
        mInitialVisibility = mActivity.getWindow().getDecorView().getSystemUiVisibility();
        mWindowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        // Created here but enabled only in setup(); callbacks carry the raw sensor angle in
        // degrees.
        mOrientationEventListener = new OrientationEventListener(mActivity, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public final void onOrientationChanged(int orientation) {
                // Snap the sensor angle to the nearest multiple of 90 degrees
                if (orientation >= 315 || orientation < 45) {
                    // Any value below 45, including the listener's unknown value -1, becomes 0;
                    // for example 350 becomes 0 and 100 becomes 90.
                    orientation = 0;
                } else if (orientation >= 45 && orientation < 135) {
                    orientation = 90;
                } else if (orientation >= 135 && orientation < 225) {
                    orientation = 180;
                } else if (orientation >= 225 && orientation < 315) {
                    orientation = 270;
                }
                // Only a change of snapped rotation triggers work, so sensor jitter inside one
                // 90-degree band does not recompute padding.
                if (mRotation != orientation) {
                    onOrientationChangedInner(orientation);
                }
            }
        };

    }

    @Override
    public void setup() {
        final View decorView = mActivity.getWindow().getDecorView();
        // The visibility callback is registered before the fullscreen flags are applied.
        decorView.setOnSystemUiVisibilityChangeListener(this);
        decorView.setSystemUiVisibility(getFullscreenFlags());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mIsInMultiWindowMode = mActivity.isInMultiWindowMode();
        }
        // Runs after the multi-window flag is read, so the first padding already reflects it; it
        // uses the stored rotation, which is 0 until the sensor reports.
        resetPadding(mRotation);

        // On devices that cannot detect orientation, the rotation is never updated after setup.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        }
    }

    @Override
    public void destroy() {
        // The restore is posted before mActivity is cleared, because setUiVisibility skips all
        // work once the activity is null.
        setUiVisibility(mInitialVisibility);
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
            mOrientationEventListener = null;
        }
        mActivity = null;
    }

    /**
     * Hide the system ui.
     */
    @Override
    public void hide() {
        // Applies getFullscreenFlags(), so subclasses that extend the flag set change this too.
        setUiVisibility(getFullscreenFlags());
    }

    @Override
    public void show() {
        // Keeps the three layout flags, so content stays laid out behind the bars, but drops the
        // hide flags so the bars appear.
        setUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public final void showInitial() {
        setUiVisibility(mInitialVisibility);
    }

    @Override
    public void onSystemUiVisibilityChange(int fl) {
        // Any non-zero flag value, such as a fullscreen bit that is still set, counts as not
        // visible.
        mVisible = fl == View.VISIBLE;
    }

    @Override
    public final void addOnViewPaddingChangedListener(OnViewPaddingChangedListener listener) {
        mOnViewPaddingChangedListeners.add(listener);
    }

    public final void onOrientationChangedInner(int rotation) {
        // resetPadding runs before mRotation is updated, so the side-padding methods see the
        // previous rotation in mRotation and the new one in rotation; subclass overrides compare
        // that pair.
        resetPadding(rotation);
        mRotation = rotation;
    }

    protected int getFullscreenFlags() {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
    }

    /**
     * Top padding is always the platform status bar height, and the helpers below supply the sides
     * and bottom. Listeners get values only while an activity is attached, and null entries are
     * skipped.
     */
    private void resetPadding(int rotation) {
        if (mActivity != null) {
            final Configuration config = mActivity.getApplicationContext().getResources().getConfiguration();
            final boolean hasNavigationBar = DeviceUtils.hasNavigationBar(mActivity.getBaseContext());
            final boolean isLand = isLand(config);
            final boolean isTablet = DeviceUtils.isTablet(config);
            for (OnViewPaddingChangedListener paddingChangedListener : mOnViewPaddingChangedListeners) {
                if (paddingChangedListener != null) {
                    paddingChangedListener.onViewPaddingChanged(
                            getLeftPadding(rotation, hasNavigationBar, isTablet, isLand),
                            ResourceUtils.getAndroidDimensionPixelSize(mActivity, "status_bar_height"),
                            getRightPadding(rotation, hasNavigationBar, isTablet, isLand),
                            getBottomPadding(hasNavigationBar, isTablet, isLand));
                }
            }
        }
    }

    /**
     * The base class never pads the left side; subclasses may override this.
     */
    protected int getLeftPadding(int rotation, boolean hasNavigationBar, boolean isTablet, boolean isLand) {
        return 0;
    }

    /**
     * Bottom padding applies where the navigation bar sits at the bottom: on tablets in either
     * orientation and on phones in portrait. For example, a phone in landscape returns 0 because
     * getRightPadding covers the bar, while a tablet in landscape returns
     * navigation_bar_height_landscape.
     */
    private int getBottomPadding(boolean hasNavigationBar, boolean isTablet, boolean isLand) {
        if (hasNavigationBar && !mIsInMultiWindowMode) {
            if (isTablet || !isLand) {
                return isLand
                        ? ResourceUtils.getAndroidDimensionPixelSize(mActivity, "navigation_bar_height_landscape")
                        : ResourceUtils.getAndroidDimensionPixelSize(mActivity, "navigation_bar_height");
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    protected int getRightPadding(int rotation, boolean hasNavigationBar, boolean isTablet, boolean isLand) {
        // Only a phone in landscape, with a navigation bar and outside multi-window mode, gets the
        // bar width on the right; rotation is ignored here.
        return hasNavigationBar && !mIsInMultiWindowMode && !isTablet && isLand
                ? ResourceUtils.getAndroidDimensionPixelSize(mActivity, "navigation_bar_width")
                : 0;
    }

    private void setUiVisibility(final int uiOption) {
        if (mActivity != null) {
            final View decorView = mActivity.getWindow().getDecorView();

            // Posting defers the flag change to the decor view's message queue, so it runs on the
            // UI thread after the current work finishes.
            decorView.post(() -> decorView.setSystemUiVisibility(uiOption));
        }
    }

    private boolean isLand(Configuration config) {
        // Landscape if the configuration says so, or if the display itself is turned 90 or 270
        // degrees; either source is enough.
        final int rotation = mWindowManager.getDefaultDisplay().getRotation();
        return DeviceUtils.isLand(config)
                || rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }
}
