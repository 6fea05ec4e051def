/*
 * Constraint block that pins an element to its parent's top-start corner with a fixed 20 dp width.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class StartFlowInformerImageConstraintsLambda {
  operator fun invoke(it: ConstrainScope) =
    it.run {
      start.linkTo(parent.start)
      top.linkTo(parent.top)
      width = Dimension.value(20.dp)
    }
}
