/*
 * Takes a constraint set from a ConstraintLayout scope's container object and either seeds two
 * shared states with it or pushes it through a channel.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class PlayerPaywallConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    // Sends the new constraint set once both states hold a value; otherwise stores it in them.
    override fun invoke() {
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend never suspends, so if the channel cannot take the set right now, it is
            // dropped.
            channel.trySend(constraintSet)
        } else {
            // Both states get the same set, so they start out equal; if only one was null, both
            // are still overwritten.
            start.value = constraintSet
            end.value = constraintSet
        }
    }
}
