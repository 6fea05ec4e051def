/*
 * Pins an element to the parent's end edge, with top and bottom linked to the parent so it is
 * centered vertically.
 */
package ru.valvonex.uikit.compose.ds

import androidx.constraintlayout.compose.ConstrainScope

private object DsKitNavbarControlBlockEndAnchors : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
