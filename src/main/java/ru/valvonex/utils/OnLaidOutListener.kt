/*
 * Runs a task once, after unregistering, preferring the observer it was given and switching to the
 * view's current observer when that one is no longer alive.
 */
package ru.valvonex.utils

import android.view.View
import android.view.ViewTreeObserver

/**
 * Снимает себя после первого лайаута и запускает runnable.
 */
class OnLaidOutListener(
    private val observer: ViewTreeObserver,
    private val v: View,
    private val runnable: Runnable
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Calls on a dead ViewTreeObserver throw, so the removal goes through the view's live
        // observer.
        if (!observer.isAlive()) {
            val vto = v.getViewTreeObserver()
            vto.removeOnGlobalLayoutListener(this)
        } else {
            observer.removeOnGlobalLayoutListener(this)
        }
        runnable.run()
    }
}
