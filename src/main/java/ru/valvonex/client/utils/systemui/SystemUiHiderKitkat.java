/*
 * Supplies the KitKat system UI hiding variant. It passes the hide-navigation flag to the shared
 * base and reports a fullscreen flag set that combines layout, fullscreen, hidden-navigation,
 * immersive and low-profile bits.
 */
package ru.valvonex.client.utils.systemui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class SystemUiHiderKitkat extends SystemUiHiderBase {
    SystemUiHiderKitkat(Activity activity, View anchorView) {
        super(activity, anchorView, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected final int getFullscreenFlags() {
        // The LAYOUT_* bits let content extend under the bars, and IMMERSIVE keeps the bars hidden
        // until the user swipes from an edge.
        return View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LOW_PROFILE;
    }
}
