/*
 * Defines a small fixed-size badge, 12 by 4 dp with 2 dp rounding, whose fill color is picked from
 * the four Style entries.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
public object VarColorBadge {

  public enum class Style {
    red,

    green,

    yellow,

    blue,
  }

  public object ROOT {

    public val width: Dp = 12.dp

    public val height: Dp = 4.dp

    /**
     * 2 dp is half of the 4 dp height.
     */
    public val rounding: Dp = 2.dp

    /**
     * {red:madrid}{green:beirut}{yellow:rome}{blue:alexandria}
     */
    public val fillColor: (Style) -> Color = { style ->
      when (style) {
          // Callers pass a Style on every read. Each branch uses alpha 1, so no style is
          // translucent.
          Style.red -> DsColor.madrid.color.copy(alpha = 1f)
          Style.green -> DsColor.beirut.color.copy(alpha = 1f)
          Style.yellow -> DsColor.rome.color.copy(alpha = 1f)
          Style.blue -> DsColor.alexandria.color.copy(alpha = 1f)
          else -> DsColor.alexandria.color.copy(alpha = 1f)
      }
    }

  }

}
