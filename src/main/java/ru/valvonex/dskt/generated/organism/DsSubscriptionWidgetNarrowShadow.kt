package ru.valvonex.dskt.generated.organism

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsShadow

/** Shadow of the narrow layout. */
class DsSubscriptionWidgetNarrowShadow : DsShadow() {
  /**
   * Zero X offset: the shadow is not shifted sideways.
   */
  @JvmField val offsetX: Float = 0.0f
  override fun getOffsetX_D9Ej5fM(): Float = offsetX
  @JvmField val offsetY: Float = 20.0f
  override fun getOffsetY_D9Ej5fM(): Float = offsetY
  @JvmField val blurRadius: Float = 40.0f
  override fun getBlurRadius_D9Ej5fM(): Float = blurRadius
  /**
   * Keeps the packed Compose Color bits as a Long; getColor returns them unchanged.
   */
  @JvmField val color: Long = Color(1711736078).value.toLong()
  override fun getColor_0d7_KjU(): Long = color
}
