package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    /**
     * Flipping the value rather than setting true guarantees a change on every call, so each call
     * triggers a remeasure.
     */
    override fun invoke() {
        // Scheduling remeasure
        remeasureRequesterState.value = !remeasureRequesterState.value

        // Marks the constraint set as needing to be applied again
        constraintSet.knownDirty = true
    }
}
