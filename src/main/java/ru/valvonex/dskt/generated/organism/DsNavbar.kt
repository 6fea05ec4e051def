/*
 * Holds fixed navbar appearance values as singletons. Each named style overrides the four visual
 * properties of BaseStyle, and Style.all lets a caller pick a style by its lowercase string id.
 * The narrow and wide properties expose the two width variants; Wide is a subclass of Narrow, so
 * either one fits where a Narrow is expected.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsNavbar {
  // ---------------------------------------------------------------------
  // Free values
  // ---------------------------------------------------------------------

  @Immutable
  open class Narrow 
  @Immutable
  object Wide : Narrow()

  // ---------------------------------------------------------------------
  // Style sets and properties
  // ---------------------------------------------------------------------

  @Immutable
  object Style {
    @Immutable
    open class BaseStyle {
      open val bgBlurRadius: Dp = 0.dp
      open val fillColor: Color = Color.Transparent
      open val fillGradient: DsGradient = DsGradient.NO_GRADIENT
      open val shadow: DsShadow = DsShadow.NO_SHADOW
    }

    @Immutable
    object Blut : BaseStyle() {
      override val bgBlurRadius: Dp = 8.dp
      override val fillColor: Color = Color(0xE01F1B2E)
      override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
      /**
       * This anonymous shadow has a 40.dp blur and is shifted only on the y axis, by 20.dp, with
       * no horizontal offset.
       */
      override val shadow: DsShadow = object : DsShadow() {
        override val blurRadius: Dp = 40.dp
        override val color: Color = Color(0x3D07050E)
        override val offsetX: Dp = 0.dp
        override val offsetY: Dp = 20.dp
      }
    }

    @Immutable
    object Noch : BaseStyle() {
      override val bgBlurRadius: Dp = 8.dp
      override val fillColor: Color = Color(0xE01F1B2E)
      override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
      override val shadow: DsShadow = object : DsShadow() {
        override val blurRadius: Dp = 40.dp
        override val color: Color = Color(0x3D07050E)
        override val offsetX: Dp = 0.dp
        override val offsetY: Dp = 20.dp
      }
    }

    @Immutable
    object Qikk : BaseStyle() {
      override val bgBlurRadius: Dp = 8.dp
      override val fillColor: Color = Color.Transparent
      override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
      override val shadow: DsShadow = DsShadow.NO_SHADOW
    }

    @Immutable
    object Trugu : BaseStyle() {
      override val bgBlurRadius: Dp = 0.dp
      override val fillColor: Color = DsColor.metz.color
      override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
      override val shadow: DsShadow = DsShadow.NO_SHADOW
    }

    @Immutable
    object Umnu : BaseStyle() {
      override val bgBlurRadius: Dp = 0.dp
      override val fillColor: Color = Color.Transparent
      /**
       * The points are fractions of the bounds, so the gradient runs from (0.5, 0) to (0.5, 1),
       * straight down the horizontal center. It starts at DsColor.metz and ends at endColor.
       */
      override val fillGradient: DsGradient = object : DsGradient() {
        override val angle: Float = 180f
        override val endColor: Color = Color(0x00100E19)
        override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
        override val startColor: Color = DsColor.metz.color
        override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
      }
      override val shadow: DsShadow = DsShadow.NO_SHADOW
    }

    @Immutable
    object Vafe : BaseStyle() {
      override val bgBlurRadius: Dp = 0.dp
      override val fillColor: Color = Color.Transparent
      override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
      override val shadow: DsShadow = DsShadow.NO_SHADOW
    }

    /** Maps unique style IDs to their corresponding style objects. */
    val all: Map<String, BaseStyle> by lazy { mapOf(
      "qikk" to Qikk,
      "vafe" to Vafe,
      "umnu" to Umnu,
      "blut" to Blut,
      "noch" to Noch,
      "trugu" to Trugu,
    )}
  }

  // ---------------------------------------------------------------------
  // Factory binding sets and properties
  // ---------------------------------------------------------------------

  val narrow: Narrow by lazy { Narrow() }
  /**
   * wide always yields the Wide singleton, while narrow creates one Narrow instance on first read
   * and returns that same instance afterwards.
   */
  val wide: Wide by lazy { Wide }
}
