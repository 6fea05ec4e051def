/*
 * Pins an element to the parent's start edge, with top and bottom linked to the parent so it is
 * centered vertically.
 */
package ru.valvonex.uikit.compose.ds

import androidx.constraintlayout.compose.ConstrainScope

private object DsKitNavbarControlBlockStartAnchors : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
