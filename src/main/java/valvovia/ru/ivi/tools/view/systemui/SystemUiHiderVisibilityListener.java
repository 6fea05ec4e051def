/*
 * Listener for system UI visibility changes whose target and behaviour depend on classId. With 0
 * the target is a SystemUiHider, which is hidden again whenever its stored flags equal 5895. Any
 * other value treats the target as a BroadcastPlayerScreen and, when the reported flags are 0,
 * shows the video overlay if nothing in it is visible. The target's type must match classId or the
 * cast throws ClassCastException.
 */
package valvovia.ru.ivi.tools.view.systemui;

import android.view.View;

import ru.valvonex.client.screensimpl.broadcast.BroadcastPlayerScreen;
import ru.valvonex.tools.view.AnimVisibleController;
import ru.valvonex.tools.view.systemui.SystemUiHider;

public final class SystemUiHiderVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final int classId;
    public final Object target;

    public SystemUiHiderVisibilityListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        switch (this.classId) {
            case 0:
                SystemUiHider systemUiHider = (SystemUiHider) this.target;
                // The check uses the hider's own stored flags, not the value i passed in.
                if (systemUiHider.currentUiFlags == 5895) {
                    systemUiHider.hide();
                    return;
                }
                return;
            default:
                BroadcastPlayerScreen broadcastPlayerScreen = (BroadcastPlayerScreen) this.target;
                // Any non-zero flags value leaves the overlay alone.
                if (i != 0) {
                    return;
                }
                AnimVisibleController animVisibleController = broadcastPlayerScreen.mVideoOverlayAnimVisibleController;
                if (animVisibleController == null) {
                    animVisibleController = null;
                }
                // Showing is skipped while any part of the overlay is already visible.
                if (animVisibleController.isSomethingVisible()) {
                    return;
                }
                AnimVisibleController animVisibleController2 = broadcastPlayerScreen.mVideoOverlayAnimVisibleController;
                if (animVisibleController2 == null) {
                    animVisibleController2 = null;
                }
                if (animVisibleController2.isSomethingVisible()) {
                    return;
                }
                AnimVisibleController animVisibleController3 = broadcastPlayerScreen.mVideoOverlayAnimVisibleController;
                AnimVisibleController animVisibleController4 = animVisibleController3 != null ? animVisibleController3 : null;
                animVisibleController4.show(true);
                return;
        }
    }
}
