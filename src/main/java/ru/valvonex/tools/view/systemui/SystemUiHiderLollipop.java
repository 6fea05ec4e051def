/*
 * Adds navigation bar color handling to the immersive hider. After the base setup, setup() sets
 * the initial bar color and has the window draw bar backgrounds instead of a translucent status
 * bar. destroy() reverses those window changes, using the default color, before the base teardown.
 */
package ru.valvonex.tools.view.systemui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class SystemUiHiderLollipop extends SystemUiHiderKitkat {
    private final int mInitialNavigationColor;
    private final int mDefaultNavigationBarColor;

    public SystemUiHiderLollipop(Activity activity, int initialNavigationColor, int defaultNavigationBarColor) {
        super(activity);
        mInitialNavigationColor = initialNavigationColor;
        mDefaultNavigationBarColor = defaultNavigationBarColor;
    }

    @Override
    public final void setup() {
        super.setup();
        final Window window = mActivity.getWindow();
        window.setNavigationBarColor(mInitialNavigationColor);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag, setNavigationBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    @Override
    public final void destroy() {
        // Window restoration must come before super.destroy(), which clears mActivity; a repeated
        // destroy() skips this block.
        if (mActivity != null) {
            final Window window = mActivity.getWindow();
            window.setNavigationBarColor(mDefaultNavigationBarColor);
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        super.destroy();
    }
}
