/*
 * Anchors an element to the parent's end edge and to both its top and bottom edges, so its height
 * stretches over the parent's full height with zero margins.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object LoopLayoutEndCenteredHeightConstraints : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      end.linkTo(parent.end)
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
      height = Dimension.fillToConstraints
    }
  }
}
