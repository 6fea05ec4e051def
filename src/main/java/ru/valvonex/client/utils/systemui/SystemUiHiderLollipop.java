/*
 * Adds bar coloring to the KitKat hider. setup and destroy first run the inherited behavior. setup
 * then paints the status and navigation bars with the fullscreen controls color, and destroy
 * paints them back to black tones.
 */
package ru.valvonex.client.utils.systemui;

import ru.valvonex.client.R;

import android.annotation.TargetApi;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

@TargetApi(21)
public class SystemUiHiderLollipop extends SystemUiHiderKitkat {
    SystemUiHiderLollipop(Activity activity, View anchorView) {
        super(activity, anchorView);
    }

    @Override
    public final void setup() {
        super.setup();
        final Window window = mActivity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.fullscreen_controls_color));

        //В этом цвете показываются бары при 3х-кнопочной навигации
        window.setNavigationBarColor(ContextCompat.getColor(mActivity, R.color.fullscreen_controls_color));
    }

    @Override
    public final void destroy() {
        super.destroy();
        final Window window = mActivity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.statusbar_color_black));
        // Without this reset, the activity window would keep the fullscreen controls color after
        // the hider is destroyed.
        window.setNavigationBarColor(ContextCompat.getColor(mActivity, android.R.color.black));
    }
}
