/*
 * Holds the layout and color values for a small horizontal arrow button as stateless lookups. The
 * ROOT values cover the button's width and its background gradient, and the icon values cover the
 * arrow's size, alignment, opacity, offset and asset. Members that are lambdas take the enums
 * declared at the bottom (Variant, Direction, GradientMode) or TouchState, so a renderer can read
 * values for one configuration and interaction state. No value is cached; each lambda call derives
 * its result only from its arguments.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object VarXArrowButtonSmall {
  public object ROOT {
    /**
     * 68.dp for every Variant, because both branches give the same width.
     */
    public val width: (Variant) -> Dp = { v ->
      when (v) {
        Variant.vitig -> 68.dp
        else -> 68.dp
      }
    }

    /**
     * With withGradient the gradient runs horizontally at y 0.5 from metz at alpha 0 to metz at
     * alpha 0.72: left goes from x 1.0 to 0.0, and right goes from 0.0 to 1.0. The stronger end is
     * therefore on the side that icon.gravityX aligns the arrow to. noGradient gives NO_GRADIENT
     * for both directions. Each withGradient call builds a new DsGradient object.
     */
    public val fillGradient: (Direction, GradientMode) -> DsGradient = { dir, gradient ->
      when {
        dir == Direction.left && gradient == GradientMode.withGradient -> object : DsGradient() {
          override val startPoint: Array<Float> = arrayOf(1.0f, 0.5f)
          override val endPoint: Array<Float> = arrayOf(0.0f, 0.5f)
          override val startColor: Color = DsColor.metz.color.copy(alpha = 0.0f)
          override val endColor: Color = DsColor.metz.color.copy(alpha = 0.72f)
        }
        dir == Direction.left && gradient == GradientMode.noGradient -> DsGradient.NO_GRADIENT
        dir == Direction.right && gradient == GradientMode.withGradient -> object : DsGradient() {
          override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
          override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
          override val startColor: Color = DsColor.metz.color.copy(alpha = 0.0f)
          override val endColor: Color = DsColor.metz.color.copy(alpha = 0.72f)
        }
        dir == Direction.right && gradient == GradientMode.noGradient -> DsGradient.NO_GRADIENT
        else -> DsGradient.NO_GRADIENT
      }
    }
  }

  public object icon {
    public val exists: Boolean = true

    /**
     * "8x20" for both directions, matching width 8.dp by height 20.dp and the _8x20 assets that
     * iconRef returns.
     */
    public val sizekey: (Direction) -> String = { k ->
      val dir = k
      when {
        dir == Direction.left -> "8x20"
        else -> "8x20"
      }
    }

    /**
     * Only (vitig, Idle) dims the icon, to 0.72, and every other pair gives 1.0. For example,
     * (vitig, Hovered) gives 1.0.
     */
    public val opacity: (Variant, TouchState) -> Float = { v, s ->
      when {
        v == Variant.vitig && s == TouchState.Idle -> 0.72f
        v == Variant.vitig && s == TouchState.Hovered -> 1.0f
        v == Variant.vitig && s == TouchState.Focused -> 1.0f
        v == Variant.vitig && s == TouchState.Touched -> 1.0f
        v == Variant.vitig -> 1.0f
        else -> 1.0f
      }
    }

    /**
     * left aligns to "start" and right aligns to "end", so the arrow sits at the edge it points
     * toward.
     */
    public val gravityX: (Direction) -> String = { k ->
      val dir = k
      when {
        dir == Direction.left -> "start"
        dir == Direction.right -> "end"
        else -> "end"
      }
    }

    public val gravityY: String = "center"

    public val iconRef: (Direction) -> SoleaTypedItem = { k ->
      val dir = k
      when {
        dir == Direction.left -> SoleaTypedItem.arrowLeft_8x20
        dir == Direction.right -> SoleaTypedItem.arrowRight_8x20
        else -> SoleaTypedItem.arrowRight_8x20
      }
    }

    public val colorset: SoleaColors = SoleaColors.white

    public val width: Dp = 8.dp

    public val height: Dp = 20.dp

    /**
     * 28.dp for every Variant, because both branches return the same offset.
     */
    public val offsetX: (Variant) -> Dp = { v ->
      when (v) {
        Variant.vitig -> 28.dp
        else -> 28.dp
      }
    }
  }

  public enum class Variant {
    vitig,
  }

  public enum class Direction {
    left,
    right,
  }

  public enum class GradientMode {
    withGradient,
    noGradient,
  }
}
