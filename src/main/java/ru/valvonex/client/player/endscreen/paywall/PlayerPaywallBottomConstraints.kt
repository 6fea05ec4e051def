/*
 * Pins a constrained element to its parent's bottom and anchors its start and end to the parent's
 * side edges.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.constraintlayout.compose.ConstrainScope

internal class PlayerPaywallBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
