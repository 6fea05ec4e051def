/*
 * Callable that requests a fresh measure and layout. It flips remeasureRequesterState, which
 * CentralControlsMeasurePolicy reads, and marks the constraint set dirty.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

public class CentralControlsRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {

    override fun invoke() {
        // ask for new measure and layout
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
