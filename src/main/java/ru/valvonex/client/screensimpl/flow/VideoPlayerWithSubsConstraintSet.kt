package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Captures the current constraints: while [start] or [end] is unset, both take the new set; afterwards each
 * new set is sent through [channel].
 */
internal class VideoPlayerWithSubsConstraintSet(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            // On the first call both states hold the same set, so start and end stay equal until a
            // later set arrives.
            end.value = start.value
        } else {
            // trySend never suspends; if the channel cannot take the set now, that set is dropped.
            channel.trySend(constraintSet)
        }
    }
}
