/*
 * Adds the immersive flag to the base fullscreen flags, so hide() and setup() keep the bars hidden
 * while the user interacts.
 */
package ru.valvonex.tools.view.systemui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class SystemUiHiderKitkat extends SystemUiHiderBase {

    protected SystemUiHiderKitkat(Activity activity) {
        super(activity);
    }

    @Override
    protected final int getFullscreenFlags() {
        return super.getFullscreenFlags() | View.SYSTEM_UI_FLAG_IMMERSIVE;
    }
}
