package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class StoryRemeasureTrigger(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {

    override fun invoke() {
        // Flip the state so its readers remeasure, then mark the constraint set dirty.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marks the inline constraint set dirty so the next measure applies it again instead of
        // treating it as unchanged.
        constraintSet.knownDirty = true
    }
}
