/*
 * Invalidation callback that makes the constraints be measured again.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class PlayerControlsInlinedConstraintLayout3(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Negating always changes the value, so any measure pass that read it runs again; the set
        // is also flagged dirty.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
