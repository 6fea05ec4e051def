/*
 * Captures the constraint set a ConstraintLayout scope has built once composition has run. The
 * first capture seeds both start and end, and each later capture is handed to a channel.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintLayoutChannelEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
		val constraintSet = RawConstraintSet(scope.containerObject.clone())
			// Once both states are seeded, each new set goes through trySend, which does not
			// suspend.
			if (start.value != null && end.value != null) {
				channel.trySend(constraintSet)
			} else {
				start.value = constraintSet
				// Start and end hold the same set after the first capture.
				end.value = start.value
			}
    }
}
