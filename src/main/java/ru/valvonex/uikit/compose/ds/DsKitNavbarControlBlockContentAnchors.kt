/*
 * Constrains the navbar's middle content between the back button and the extra button, spanning
 * the parent's full height; either horizontal side falls back to the parent edge when that button
 * is absent.
 */
package ru.valvonex.uikit.compose.ds

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class DsKitNavbarControlBlockContentAnchors(
    private val hasBackButton: Boolean,
    private val backButtonRef: ConstrainedLayoutReference,
    private val extraButtonSettings: NavBarControlBlockButtonSettings?,
    private val extraButtonRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(if (hasBackButton) backButtonRef.end else parent.start)
            // Null settings and settings with a null icon both anchor to the parent end.
            end.linkTo(if (extraButtonSettings?.icon != null) extraButtonRef.start else parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }
    }
}
