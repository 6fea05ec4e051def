/*
 * Picks enter and exit fade durations per state before delegating the state change to
 * StateListDrawable. The first matching entry in mStates selects the same index in mDurations. For
 * example, with states [pressed], [] and durations 100, 300, a pressed state fades in 100ms, and
 * any other state matches the empty set and fades in 300ms.
 */
package ru.valvonex.uikit

import android.graphics.drawable.StateListDrawable
import android.util.StateSet

class DurationStateListDrawable(private val mDurations: IntArray, val mStates: Array<IntArray>) : StateListDrawable() {
    override fun onStateChange(stateSet: IntArray): Boolean {
        val count = mStates.size
        var index = -1
        for (i in 0 until count) {
            if (StateSet.stateSetMatches(mStates[i], stateSet)) {
                index = i
                break
            }
        }
        setEnterFadeDuration(mDurations[index])
        setExitFadeDuration(mDurations[index])
        return super.onStateChange(stateSet)
    }
}
