/*
 * Places an element at padLeft from the parent's start and centres it vertically. It does this by
 * linking top and bottom to the parent with zero margins and zero gone margins and setting a 0.5
 * bias.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard

internal class StartBiasConstraints(
    private val sizeIn: DsSubscriptionCard.Size.BaseSize,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, sizeIn.padLeft)
        scope.top.linkTo(scope.parent.top, 0.0.dp, 0.0.dp)
        scope.bottom.linkTo(scope.parent.bottom, 0.0.dp, 0.0.dp)
        scope.verticalBias = 0.5f
    }
}
