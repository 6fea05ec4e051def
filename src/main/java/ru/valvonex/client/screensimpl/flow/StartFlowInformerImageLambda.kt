/*
 * Draws the informer image inside a ConstraintLayout, bound to the given reference so that
 * constraints naming the same reference can position against it.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import ru.valvonex.uikit.compose.LoadableBmpPainter

internal class StartFlowInformerImageLambda(
  private val scope: ConstraintLayoutScope,
  private val startImgRef: ConstrainedLayoutReference,
) {
  @Composable
  operator fun invoke(startPainter: LoadableBmpPainter) =
    Image(
      painter = startPainter,
      contentDescription = "",
      modifier = scope.run {
        // constrainAs needs a ConstraintLayoutScope receiver, hence scope.run. The constraints are
        // the same as in StartFlowInformerImageConstraintsLambda.
        Modifier.constrainAs(startImgRef) {
          start.linkTo(parent.start)
          top.linkTo(parent.top)
          width = Dimension.value(20.dp)
        }
      }
    )
}
