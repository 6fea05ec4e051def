/*
 * Keeps an activity's window in fullscreen and pads an anchor view so its content clears the
 * status and navigation bars. setup makes this object the decor view's visibility listener,
 * applies the fullscreen flags, reads multi-window mode and then calls resetPadding. hide and show
 * later post flag changes to the decor view, and visibility callbacks update mVisible. Subclasses
 * can override the padding getters, getFullscreenFlags and onOrientationChanged.
 */
package ru.valvonex.client.utils.systemui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.ResourceUtils;

public class SystemUiHiderBase extends SystemUiHider implements View.OnSystemUiVisibilityChangeListener {
    protected WindowManager mWindowManager;
    /**
     * Read from the activity only on API 24 and later in setup; otherwise it stays false, and
     * padding then treats the window as full-screen.
     */
    protected boolean mIsInMultiWindowMode;
    protected int mRotation = Surface.ROTATION_90;

    SystemUiHiderBase(final Activity activity, final View anchorView, final int flags) {
        super(activity, anchorView, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        mWindowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void setup() {
        final View decorView = mActivity.getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(this);
        decorView.setSystemUiVisibility(getFullscreenFlags());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mIsInMultiWindowMode = mActivity.isInMultiWindowMode();
        }
        resetPadding();
    }

    protected final void resetPadding() {
        final Configuration configuration = mActivity.getApplicationContext().getResources().getConfiguration();
        final boolean hasNavigationBar = DeviceUtils.hasNavigationBar(mActivity.getBaseContext());
        final int rotation = mWindowManager.getDefaultDisplay().getRotation();
        // Rotation is checked as well as the configuration, so a display turned 90 or 270 degrees
        // counts as landscape even if the configuration says otherwise.
        final boolean isLand = BaseUtils.isLand(configuration) || rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        final boolean isTablet = DeviceUtils.isTablet(configuration);

        final int leftPadding = getLeftPadding(hasNavigationBar, isTablet, isLand);
        final int topPadding = ResourceUtils.getAndroidDimensionPixelSize(mActivity, "status_bar_height");
        final int rightPadding = getRightPadding(hasNavigationBar, isTablet, isLand);

        final int bottomPadding;
        // Bottom padding applies on tablets in any orientation but on phones only in portrait. A
        // phone in landscape with a navigation bar gets bottom 0 and right navigation_bar_width
        // instead.
        if (hasNavigationBar && !mIsInMultiWindowMode && (isTablet || !isLand)) {
            if (isLand) {
                bottomPadding = ResourceUtils.getAndroidDimensionPixelSize(mActivity, "navigation_bar_height_landscape");
            } else {
                bottomPadding = ResourceUtils.getAndroidDimensionPixelSize(mActivity, "navigation_bar_height");
            }
        } else {
            bottomPadding = 0;
        }
        // Top padding is the status bar height in every case.
        mAnchorView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    protected int getRightPadding(final boolean hasNavigationBar, final boolean isTablet, final boolean isLand) {
        return hasNavigationBar && !mIsInMultiWindowMode && !isTablet && isLand ? ResourceUtils.getAndroidDimensionPixelSize(mActivity, "navigation_bar_width") : 0;
    }

    protected int getLeftPadding(final boolean hasNavigationBar, final boolean isTablet, final boolean isLand) {
        return 0;
    }

    @Override
    public void destroy() {
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public final void hide() {
        final View decorView = mActivity.getWindow().getDecorView();
        // The flag change is queued on the decor view and runs later on the UI thread, not during
        // this call.
        decorView.post(() -> decorView.setSystemUiVisibility(getFullscreenFlags()));
    }

    @Override
    public final void show() {
        final View decorView = mActivity.getWindow().getDecorView();
        // Clears the hiding flags but keeps the three layout flags, so content stays laid out
        // behind the bars and the anchor padding still fits.
        decorView.post(() -> decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
    }

    @Override
    public void onOrientationChanged() {
        //empty
    }

    @Override
    public void onSystemUiVisibilityChange(final int vis) {
        // Zero means no flags are set and the bars are showing; any set flag counts as hidden.
        if (vis == 0) {
            mVisible = true;
        } else {
            mVisible = false;
        }
    }

    /**
     * Hide-navigation and fullscreen hide the bars, and low-profile dims what stays visible. The
     * layout flags keep the content area the same whether the bars are shown or not.
     */
    protected int getFullscreenFlags() {
        return View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    }
}
