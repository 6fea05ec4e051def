/*
 * Toggling the flag that the measure policy reads schedules a new measure, and setting knownDirty
 * on the constraint set marks it to be treated as changed on that pass.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.jvm.functions.Function0

class PlayerScreenVideoPlayerWithSubsConstraintLayout3(
    val remeasureRequesterState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        val state = remeasureRequesterState

        state.value = !state.value
        constraintSet.knownDirty = true
    }
}
