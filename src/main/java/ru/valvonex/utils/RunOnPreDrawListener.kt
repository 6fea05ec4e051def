/*
 * Runs a task once, just before the next draw, through Assert.safelyRunTask; removing first stops
 * it repeating, and returning true lets the frame draw.
 */
package ru.valvonex.utils

import android.view.View
import android.view.ViewTreeObserver

internal class RunOnPreDrawListener(
    private val view: View,
    private val task: Runnable
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        Assert.safelyRunTask(task)
        return true
    }
}
