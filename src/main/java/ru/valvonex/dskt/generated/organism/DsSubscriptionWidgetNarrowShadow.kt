/*
 * Gives the narrow layout a fixed shadow by overriding all four DsShadow properties with
 * constants.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow

/** Shadow of the narrow layout. */
class DsSubscriptionWidgetNarrowShadow : DsShadow() {
  override val offsetX: Dp = 0.dp
  override val offsetY: Dp = 20.dp
  override val blurRadius: Dp = 40.dp
  /**
   * The Int is a packed ARGB value for Compose Color.
   */
  override val color: Color = Color(1711736078)
}
