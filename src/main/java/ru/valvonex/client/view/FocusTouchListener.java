/*
 * Touch listener for form fields. It makes the touched view focusable and, on API level 19 and
 * below, posts a ScrollToViewRunnable to the main thread 400 ms later.
 */
package ru.valvonex.client.view;

import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

final class FocusTouchListener implements View.OnTouchListener {
    private final View container;
    private final ChoosePaymentController controller;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Focusability is switched on at the first touch only; later touches find the view already
        // focusable and skip these calls.
        if (!v.isFocusable()) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // On older platforms, scroll the touched field into view after a short delay
            final Rect rect = new Rect();
            // The scroll view's hit rect only seeds the Rect. ScrollToViewRunnable passes it to
            // getGlobalVisibleRect, which overwrites it with the touched view's visible bounds.
            controller.mScrollview.getHitRect(rect);
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollToViewRunnable(controller, v, rect, container), 400L);
        }
        return false;  /* return false to continue event processing */
    }

    FocusTouchListener(ChoosePaymentController controller, View container) {
        this.controller = controller;
        this.container = container;
    }
}
