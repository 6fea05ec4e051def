/*
 * Runs once typing has paused for 500 ms: it clears the pause flag, creates the blink tick if none
 * exists, restarts the blink phase from now and schedules the next tick.
 */
package ru.valvonex.uikit

import android.os.SystemClock

internal class UiKitSubtleInputLambda1 (
    private val subtleInput: UiKitSubtleInput
        ) : Runnable {
    override fun run() {
        subtleInput.mPauseBlink = false
            if (subtleInput.mBlink == null)
                subtleInput.mBlink = object : Runnable {
            override fun run() {
                subtleInput.invalidate()
                subtleInput.postDelayed(this, 500)
            }
        }

            subtleInput.mStartBlinkTime = SystemClock.uptimeMillis()
            subtleInput.postDelayed(subtleInput.mBlink, 500)
    }
}
