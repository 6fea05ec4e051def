/*
 * Anchors an element to the parent's top, start and end edges using the size's padTop, padLeft and
 * padRight, and stretches its width to fill the space between the side paddings. The bottom edge
 * and the height are left unset, so this block constrains only the top and the horizontal span.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard

internal class SubscriptionCardTopConstraints(
    private val sizeIn: DsSubscriptionCard.Size.BaseSize,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, sizeIn.padTop)
        scope.start.linkTo(scope.parent.start, sizeIn.padLeft)
        scope.end.linkTo(scope.parent.end, sizeIn.padRight)
        scope.width = Dimension.fillToConstraints
    }
}
