/*
 * Takes a RawConstraintSet snapshot of the layout container. Until both states hold a value, the
 * snapshot seeds start and end. After that, each new snapshot is sent to the channel.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Снимает текущий ConstraintSet: пока состояния не заданы, записывает его в них,
 * иначе отправляет в канал.
 */
class SeekbarConstraintSet(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {
    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = set
            end.value = set
        } else {
            // trySend does not suspend, and its result is ignored, so a set the channel cannot
            // accept is dropped.
            channel.trySend(set)
        }
    }
}
