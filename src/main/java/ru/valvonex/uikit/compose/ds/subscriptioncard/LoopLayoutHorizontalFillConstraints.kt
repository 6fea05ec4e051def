package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard

/**
 * Applies to elements that fill the full width horizontally between constant left and right padding, positioned at the top.
 */
internal class LoopLayoutHorizontalFillConstraints(
  private val sizeIn: DsSubscriptionCard.Size.BaseSize
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(parent.top, margin = sizeIn.padTop)
      start.linkTo(parent.start, margin = sizeIn.padLeft)
      end.linkTo(parent.end, margin = sizeIn.padRight)
      // fillToConstraints makes the width span exactly between the padded start and end links
      // instead of wrapping content.
      width = Dimension.fillToConstraints
    }
  }
}
