/*
 * Constraint block that places an element 8 dp after the referenced image's end, aligned to its
 * parent's top.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StartFlowInformerTextConstraintsLambda(
  private val startImgRef: ConstrainedLayoutReference,
) {
  operator fun invoke(it: ConstrainScope) {
    it.start.linkTo(startImgRef.end, margin = 8.dp)
    it.top.linkTo(it.parent.top)
  }
}
