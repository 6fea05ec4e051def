/*
 * Snapshots the current constraints of the constraint layout scope: the first snapshot fills both
 * start and end, and later ones go to the channel.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class MainBlockConstraintSetUpdate (
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val modifiedConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // If either side is still unset, both receive the same snapshot, so start and end begin
        // equal.
        if (start.value == null || end.value == null) {
            start.value = modifiedConstraintSet
            end.value = modifiedConstraintSet
        } else {
            // trySend does not suspend; if the channel cannot take the set at that moment, the set
            // is lost, because the result is ignored.
            channel.trySend(modifiedConstraintSet)
        }
    }
}
