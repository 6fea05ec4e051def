/*
 * Gathers the amount badge's design values as lookup functions for its three parts: the root, the
 * backbox and the text. A caller picks a Size and a Status and then reads each value by calling
 * the matching function, for example ROOT.height(size) or text.textColor(status).
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Variables of the amount badge: each member hands on the lambda object of the same name
 * (VarAmountBadge + part + property). The text's gravity and line count are the only constants.
 */
@Immutable
public object VarAmountBadge {
  /**
   * Selects every Dp value and the text typography.
   */
  public enum class Size {
    milta,
    vosso,
  }

  /**
   * Selects only colours: the root fill, the backbox fill and the text colour.
   */
  public enum class Status {
    default,
    purchased,
  }

  public object ROOT {
    public val height: (Size) -> Dp = VarAmountBadgeRootHeight
    public val fillColor: (Status) -> Color = VarAmountBadgeRootFillColor
    public val rounding: (Size) -> Dp = VarAmountBadgeRootRounding
    public val padTop: (Size) -> Dp = VarAmountBadgeRootPadTop
    public val padBottom: (Size) -> Dp = VarAmountBadgeRootPadBottom
    public val padX: (Size) -> Dp = VarAmountBadgeRootPadX
  }

  public object backbox {
    public val fillColor: (Status) -> Color = VarAmountBadgeBackboxFillColor
    public val offsetX: (Size) -> Dp = VarAmountBadgeBackboxOffsetX
    public val roundingTopLeft: (Size) -> Dp = VarAmountBadgeBackboxRoundingTopLeft
    public val roundingTopRight: (Size) -> Dp = VarAmountBadgeBackboxRoundingTopRight
    public val shiftTop: (Size) -> Dp = VarAmountBadgeBackboxShiftTop
  }

  public object text {
    public const val gravityX: String = "center"
    public const val lineCount: Int = 1
    public val textColor: (Status) -> Color = VarAmountBadgeTextTextColor
    public val typo: (Size) -> DsTypo = VarAmountBadgeTextTypo
  }
}
