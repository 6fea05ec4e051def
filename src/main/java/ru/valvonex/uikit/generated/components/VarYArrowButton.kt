/*
 * Holds the layout and color values for a vertical arrow button as stateless lookups. Direction
 * (up or down) picks the icon's vertical alignment and its asset, and TouchState picks the icon
 * opacity and the alpha of the text color. The remaining values are fixed, such as the minimum
 * root height and the icon's 20.dp by 8.dp size.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object VarYArrowButton {
  public object ROOT {
    public val heightMin: Dp = 20.dp
  }

  public object icon {
    /**
     * "20x8" for both directions, matching width 20.dp by height 8.dp and the _20x8 assets that
     * iconRef returns.
     */
    public val sizekey: (Direction) -> String = { k ->
      val dir = k
      when {
        dir == Direction.up -> "20x8"
        else -> "20x8"
      }
    }

    /**
     * Idle gives 0.72 and any other state gives 1.0, so the arrow brightens on Hovered, Focused or
     * Touched.
     */
    public val opacity: (TouchState) -> Float = { s ->
      when {
        s == TouchState.Idle -> 0.72f
        s == TouchState.Hovered -> 1.0f
        s == TouchState.Idle -> 0.72f
        else -> 1.0f
      }
    }

    public val gravityX: String = "center"

    /**
     * up aligns to "start" (top) and down aligns to "end", so the arrow sits at the edge it points
     * toward.
     */
    public val gravityY: (Direction) -> String = { k ->
      val dir = k
      when {
        dir == Direction.up -> "start"
        dir == Direction.down -> "end"
        else -> "end"
      }
    }

    public val iconRef: (Direction) -> SoleaTypedItem = { k ->
      val dir = k
      when {
        dir == Direction.up -> SoleaTypedItem.arrowUp_20x8
        dir == Direction.down -> SoleaTypedItem.arrowDown_20x8
        else -> SoleaTypedItem.arrowDown_20x8
      }
    }

    public val colorset: SoleaColors = SoleaColors.white

    /**
     * sofia at alpha 0.72 when Idle and at full alpha in any other state, which tracks the icon
     * opacity. Each call creates a new Color through copy.
     */
    public val textColor: (TouchState) -> Color = { s ->
      when {
        s == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 0.72f)
        s == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
        s == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
        s == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
        else -> DsColor.sofia.color.copy(alpha = 1.0f)
      }
    }

    public val width: Dp = 20.dp

    public val height: Dp = 8.dp
  }

  public enum class Direction {
    up,
    down,
  }
}
