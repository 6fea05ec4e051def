/*
 * Tracks the swiped element and its swipe state, and animates it back to anchor 0, optionally
 * forgetting it afterwards.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.animation.core.snap
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Stable

import ru.valvonex.uikit.compose.tweenIfSupported

@Stable
class SwipedElement(var id: Int, var state: SwipeableState<Int>?) {

    companion object {
        const val NULL_ELEMENT = -1
    }

    suspend fun animateCollapse(isInstantly: Boolean = false, isDispose: Boolean = false) {
        // Returning here while an animation runs also skips the disposal below.
        if (state?.isAnimationRunning == true) return
        // NULL_ELEMENT (-1) means no element is tracked, so nothing is animated.
        if (id != NULL_ELEMENT) {
            state?.animateTo(
                targetValue = 0,
                anim = if (isInstantly) snap() else tweenIfSupported(durationMillis = 100)
            )
        }
        if (isDispose) {
            this.id = NULL_ELEMENT
            this.state = null
        }
    }
}
