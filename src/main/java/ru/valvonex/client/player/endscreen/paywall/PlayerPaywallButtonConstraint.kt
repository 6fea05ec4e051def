/*
 * Supplies a ConstrainScope block that anchors an element's bottom edge to the top edge of the
 * given button reference.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PlayerPaywallButtonConstraint(
    private val buttonRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(buttonRef.top)
    }
}
