/*
 * Callback that asks for a new layout of the bottom block by changing a state the measure policy
 * reads and marking the constraint set as dirty.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

public class SvpkResultScreenBottomBlockRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
): () -> Unit {
    public override fun invoke() {
        // Negating the value instead of assigning true makes each call a real change, so repeated
        // calls each trigger a new measure.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
