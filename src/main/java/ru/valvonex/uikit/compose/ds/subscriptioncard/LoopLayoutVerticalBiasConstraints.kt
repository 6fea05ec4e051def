/*
 * Places an element at the parent's start edge, inset by padLeft. It centers the element
 * vertically by linking its top and bottom to the parent with zero margins.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard

/**
 * Прижимает элемент к началу родителя и центрирует его по вертикали
 */
internal class LoopLayoutVerticalBiasConstraints(
  private val sizeIn: DsSubscriptionCard.Size.BaseSize
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      start.linkTo(parent.start, sizeIn.padLeft)


      val f = 0.dp
      top.linkTo(parent.top, f, f)
      bottom.linkTo(parent.bottom, f, f)


      // A bias of 0.5 splits the free vertical space equally above and below.
      verticalBias = 0.5f
    }
  }
}
