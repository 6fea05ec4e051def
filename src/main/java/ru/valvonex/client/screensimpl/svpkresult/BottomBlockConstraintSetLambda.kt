/*
 * Snapshots the layout scope's container into a RawConstraintSet. The first snapshot seeds both
 * the start and end states, and later snapshots go to the channel.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class BottomBlockConstraintSetLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val constraintChannel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // A null in either state resets both to the same snapshot, so start and end always begin
        // equal.
        if (start.value == null || end.value == null) {
            start.value = rawConstraintSet
            end.value = rawConstraintSet
        } else {
            // trySend never suspends, and its result is ignored, so a snapshot the channel cannot
            // take is dropped.
            constraintChannel.trySend(rawConstraintSet)
        }
    }
}
