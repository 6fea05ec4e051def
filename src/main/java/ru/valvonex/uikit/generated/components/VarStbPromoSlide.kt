package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Variables of the set-top-box promo slide: the caption colour by status and touch state comes
 * from VarStbPromoSlideCaptionTextColor; the code gives no source for the other values, which are
 * plain placeholders.
 */
@Immutable
public object VarStbPromoSlide {
  public enum class Status {
    default,
    paid,
    subscription,
  }

  public object caption {
    public val textColor: (Status, TouchState) -> Color = VarStbPromoSlideCaptionTextColor
    public val typo: DsTypo = DsTypo.marynae
    public val offsetY: Dp = 0.dp
    public const val gravityY: String = "end"
    public const val lineCount: Int = 1
  }

  public object ageBadge {
    public val offsetX: Dp = 0.dp
    public val offsetY: Dp = 0.dp
  }
}
