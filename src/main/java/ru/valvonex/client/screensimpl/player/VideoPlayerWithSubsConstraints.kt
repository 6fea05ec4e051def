package ru.valvonex.client.screensimpl.player

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

/**
 * Builds a [RawConstraintSet] from [scope] and sends it to [channel] once both [start] and
 * [end] are set; otherwise stores it as their initial value.
 */
class VideoPlayerWithSubsConstraints(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {

    override fun invoke() {
        val constraintSet = RawConstraintSet(scope.containerObject.clone())

        // Only the first call, while either state is null, stores the set. Later calls only send
        // it. trySend never suspends, and a set it cannot deliver is dropped.
        if (start.value != null && end.value != null) {
            channel.trySend(
                element = constraintSet,
            )
        } else {
            start.value = constraintSet
            // end holds the same instance as start.
            end.value = start.value
        }
    }
}
