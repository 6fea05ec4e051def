/*
 * Anchors an element to the parent's start edge and to both its top and bottom edges, so its
 * height stretches over the parent's full height with no margins.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object LoopLayoutCenteredHeightConstraints : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      start.linkTo(parent.start)
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
      height = Dimension.fillToConstraints
    }
  }
}
