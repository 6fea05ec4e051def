/*
 * Defines a DsGradient from point (0, 1) to point (1, 0). It starts at DsColor.dublin and ends at
 * a literal ARGB colour, and both colours are forced to full opacity.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

public class VarBankCardBgFillFillGradient1 : DsGradient() {
  public override val startPoint: Array<Float> = arrayOf(0f, 1f)

  public override val endPoint: Array<Float> = arrayOf(1f, 0f)

  public override val startColor: Color = DsColor.dublin.color.copy(alpha = 1f)

  public override val endColor: Color = Color(4288255398).copy(alpha = 1f)
}
