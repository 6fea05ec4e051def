/*
 * Pins an element to the parent's top, start and end edges with zero margins and stretches it
 * across the parent's full width; the height is left unset.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FillWidthTopConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, 0.dp)
        scope.start.linkTo(scope.parent.start, 0.dp)
        scope.end.linkTo(scope.parent.end, 0.dp)
        scope.width = Dimension.fillToConstraints
    }
}
