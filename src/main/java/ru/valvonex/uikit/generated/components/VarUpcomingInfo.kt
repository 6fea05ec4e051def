package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Variables of the upcoming-content info block: a plate with an icon beside a title and a
 * description. The description colour by status comes from VarUpcomingInfoDescriptionTextColor;
 * the code gives no source for the other values, which are plain placeholders.
 */
@Immutable
public object VarUpcomingInfo {
  public enum class Status {
    default,
    preorder,
  }

  public object ROOT {
    public val height: Dp = 56.dp
  }

  public object plate {
    public val width: Dp = 56.dp
    public val height: Dp = 56.dp
    public val offsetTop: Dp = 0.dp
    public val offsetRight: Dp = 0.dp
    public val rounding: Dp = 0.dp
    public val fillColor: Color = DsColor.varna.color
  }

  public object plateIcon {
    public val iconRef: SoleaTypedItem = SoleaTypedItem.UnknownGraphic("upcoming")
    public val colorset: SoleaColors = SoleaColors.white
    public val width: Dp = 24.dp
    public val height: Dp = 24.dp
    public val offsetLeft: Dp = 16.dp
    public val offsetTop: Dp = 16.dp
  }

  public object textBlock {
    public val offsetTop: Dp = 0.dp
    public val height: Dp = 56.dp
  }

  public object title {
    public const val lineCount: Int = 1
    public val textColor: Color = DsColor.sofia.color
    public val typo: DsTypo = DsTypo.amphiris
  }

  public object description {
    public const val lineCount: Int = 1
    public val offsetTop: Dp = 24.dp
    public val textColor: (Status) -> Color = VarUpcomingInfoDescriptionTextColor
    public val typo: DsTypo = DsTypo.marynae
  }
}
