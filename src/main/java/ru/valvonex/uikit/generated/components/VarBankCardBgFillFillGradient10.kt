package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

public class VarBankCardBgFillFillGradient10 : DsGradient() {
  public override val startPoint: Array<Float?> = arrayOfNulls<Float>(2)

  public override val endPoint: Array<Float?> = arrayOfNulls<Float>(2)

  public override val startColor: Color = DsColor.sberbank.color.copy(alpha = 1f)

  public override val endColor: Color = Color(4280404788).copy(alpha = 1f)

  init {
    startPoint[0] = 0f
    startPoint[1] = 1f
    // Read only after startPoint[0] is set, so endPoint becomes (1, 0) against startPoint (0, 1).
    val tmp = startPoint[0]
    endPoint[0] = 1f
    endPoint[1] = tmp
  }
}
