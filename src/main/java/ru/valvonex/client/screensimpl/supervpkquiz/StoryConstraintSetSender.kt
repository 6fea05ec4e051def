package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 *  Sends a constraint set to a Channel once both [start] and [end] states have values.
 *  Assigns the cloned constraint set to [start] if [start] is null, or to [end] if [end] is null.
 */
class StoryConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        // Built from a clone of the container's current state, so the stored set is separate from
        // the live container object.
        val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // The first call fills start and the second fills end. Only later calls reach the channel,
        // and trySend drops the set without suspending when it cannot be sent.
        if (start.value != null && end.value != null) {
            channel.trySend(rawConstraintSet)
        } else if (start.value == null) {
            start.value = rawConstraintSet
        } else if (end.value == null) {
            end.value = rawConstraintSet
        }
    }
}
