/*
 * Pins an element to the parent's start, top and bottom edges with zero margins and stretches it
 * across the parent's full height; the width is left unset.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FillHeightStartConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 0.0.dp)
        scope.top.linkTo(scope.parent.top, 0.0.dp)
        scope.bottom.linkTo(scope.parent.bottom, 0.0.dp)
        scope.height = Dimension.fillToConstraints
    }
}
