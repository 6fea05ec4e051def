/*
 * Holds style values for a progress overlay. The bar is 2 units tall, and its track color depends
 * on the Style variant. The value fill uses one palette color whatever the Style. A flood gradient
 * fades that same color in. ROOT declares no members.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
public object VarProgressOverlay {
  public enum class Style {
    bregar,
    brank,
  }

  public object bar {
    public const val height: Float = 2f

    public val fillColor: (Style) -> Color = { variant ->
      when (variant) {
        Style.bregar -> DsColor.ibiza.color.copy(alpha = 1f)
        Style.brank -> DsColor.sofia.color.copy(alpha = 1f)
      }
    }
  }

  public object barValue {
    /**
     * Both variants return the same color, so Style has no effect on the value fill.
     */
    public val fillColor: (Style) -> Color = { variant ->
      when (variant) {
        Style.bregar -> DsColor.madrid.color.copy(alpha = 1f)
        Style.brank -> DsColor.madrid.color.copy(alpha = 1f)
      }
    }
  }

  public object flood {
    /**
     * Both gradient points have a first coordinate of 0.5 and differ only in the second, 0 to 1.
     * The blend therefore runs along one axis, from fully transparent to about 24% alpha.
     */
    public val color_: DsGradient = object : DsGradient() {
      override val startColor: Color = DsColor.madrid.color.copy(alpha = 0f)

      override val endColor: Color = DsColor.madrid.color.copy(alpha = 0.239999995f)

      override val startPoint: Array<kotlin.Float> = arrayOf(0.5f, 0f)

      override val endPoint: Array<kotlin.Float> = arrayOf(0.5f, 1f)
    }
  }

  public object `ROOT`
}
