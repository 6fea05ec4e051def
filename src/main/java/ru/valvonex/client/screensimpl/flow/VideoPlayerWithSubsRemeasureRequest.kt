package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

// Callback that requests a remeasure and marks the constraint set dirty
internal class VideoPlayerWithSubsRemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    @Suppress("RestrictedApi")
    override fun invoke() {
        // Toggling the value guarantees a change on every call, so repeated requests still trigger
        // a remeasure.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Forces the constraint set to be rebuilt on the next measure.
        constraintSet.knownDirty = true
    }
}
