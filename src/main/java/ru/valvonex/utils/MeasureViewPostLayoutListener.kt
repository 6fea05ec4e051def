/*
 * Global-layout callback that waits for a view's size to move away from a starting width and
 * height, then unregisters and calls observer.check(). The view is read through a Ref; once that
 * is cleared, the listener unregisters from the tree observer it was given. It records whether the
 * view has been attached, so a detach after attachment also ends the wait.
 */
package ru.valvonex.utils

import android.view.View
import android.view.ViewTreeObserver

internal class MeasureViewPostLayoutListener(
    private var wasAttachedFirst: Boolean,
    private val viewRef: Ref<View>,
    private val observer: MeasureViewPostObserver,
    private val oldWidth: Int,
    private val oldHeight: Int,
    private val viewTreeObserver: ViewTreeObserver
): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val view: View? = viewRef.value
        if (view != null) {
            // Only a detach seen after an attachment counts; a view that has not yet been attached
            // keeps waiting.
            if (wasAttachedFirst && !view.isAttachedToWindow()) {
                if (view.getViewTreeObserver().isAlive()) view.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this)
                observer.check()
                return
            }
            if (!wasAttachedFirst) {
                wasAttachedFirst = view.isAttachedToWindow()
            }
            val treeObserver: ViewTreeObserver = view.getViewTreeObserver()
            // A dead tree observer cannot be unregistered from, so check() runs while the listener
            // stays registered.
            if (!treeObserver.isAlive()) {
                observer.check()
            } else if (view.width != oldWidth || view.height != oldHeight
            ) {
                // Fires when either width or height differs from the starting size.
                treeObserver.removeOnGlobalLayoutListener(this)
                observer.check()
            }
        } else {
            // The view is gone, so the observer captured at construction is the only one left to
            // unregister from.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            observer.check()
        }
    }
}
