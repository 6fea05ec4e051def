/*
 * Holds narrow and wide layout variants of a sideward channel block, with Wide as a singleton
 * subclass of Narrow and both exposed through lazy properties. Each init block reads color,
 * typography and poster tokens and builds a gradient, but keeps none of them, so creating an
 * instance only makes those objects initialize.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@androidx.compose.runtime.Immutable
public object DsChannelSidewardBlock {
  // Resolves the design tokens this layout is built from.
  init {
    Dp.Companion
    DsColor.sofia.color
    DsTypo.amete
    DsColor.tanga.color
    // The gradient lives only in a local val and is dropped when the block ends; its start point
    // (1, 0.5) and end point (0, 0.5) differ only in the first coordinate.
    val fillGradient = object : DsGradient() {
        override val angle: Float = 270F
        override val endColor: Color = DsColor.tanga.color
        override val endPoint: Array<Float> = arrayOf(0F, 0.5F)
        override val startColor: Color = Color(0x3A355A)
        override val startPoint: Array<Float> = arrayOf(1F, 0.5F)
    }
    DsPoster.ExtrasMode.Berth
    DsPoster.Type.Abram
  }

  @Immutable
  public open class Narrow {
    init {
        Dp.Companion
        DsColor.sofia.color
        DsTypo.amete
        DsColor.tanga.color
        val fillGradient = object : DsGradient() {
            override val angle: Float = 270F
            override val endColor: Color = DsColor.tanga.color
            override val endPoint: Array<Float> = arrayOf(0F, 0.5F)
            override val startColor: Color = Color(0x3A355A)
            override val startPoint: Array<Float> = arrayOf(1F, 0.5F)
        }
        DsPoster.ExtrasMode.Berth
        DsPoster.Type.Abram
    }

  }

  @Immutable
  public object Wide : Narrow() {
    init {
        Dp.Companion
        DsColor.sofia.color
        DsTypo.amete
        DsColor.tanga.color
        val fillGradient = object : DsGradient() {
            override val angle: Float = 270F
            override val endColor: Color = DsColor.tanga.color
            override val endPoint: Array<Float> = arrayOf(0F, 0.5F)
            override val startColor: Color = Color(0x3A355A)
            override val startPoint: Array<Float> = arrayOf(1F, 0.5F)
        }
        DsPoster.ExtrasMode.Berth
        DsPoster.Type.Abram
    }

  }

  /**
   * The lazy delegate builds one Narrow on first read and returns that same instance afterwards.
   */
  public val narrow: Narrow by lazy {
    Narrow()
  }

  public val wide: Wide by lazy {
    Wide
  }

}
