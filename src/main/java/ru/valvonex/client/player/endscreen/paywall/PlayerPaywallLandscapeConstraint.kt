/*
 * Pins an element to the parent's bottom and start edges, and in portrait also to the parent's
 * end.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.constraintlayout.compose.ConstrainScope

private class PlayerPaywallLandscapeConstraint(
    private val isLandscape: Boolean,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            // In landscape the end stays free, so the element hugs the start edge.
            if (!isLandscape) {
                end.linkTo(parent.end)
            }
        }
    }
}
