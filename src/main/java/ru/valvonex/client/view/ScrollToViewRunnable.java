/*
 * Scrolls the form to the container's bottom when the touched field's visible top lies in the
 * lower part of the container.
 */
package ru.valvonex.client.view;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

final class ScrollToViewRunnable implements Runnable {
    private final View touchedView;
    private final Rect rect;
    private final View container;
    private final ChoosePaymentController controller;

    @Override
    public final void run() {
        Point point = new Point();
        // When the view has no visible area, getGlobalVisibleRect returns false and nothing
        // scrolls.
        if (touchedView.getGlobalVisibleRect(rect, point)) {
            int bottom = container.getBottom();
            // Scrolls unless more than 40% of the container lies below the field. For example,
            // with bottom 1000 and y 700 the ratio is 0.3, so it scrolls; with y 500 the ratio is
            // 0.5, so it does not.
            if (!(((float) bottom - point.y) / bottom > 0.4f)) {
                controller.mScrollview.scrollTo(0, bottom);
            }
        }
    }

    ScrollToViewRunnable(ChoosePaymentController controller, View touchedView, Rect rect, View container) {
        this.controller = controller;
        this.touchedView = touchedView;
        this.rect = rect;
        this.container = container;
    }
}
