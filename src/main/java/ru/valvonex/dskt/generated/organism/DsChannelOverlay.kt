/*
 * Groups two layout variants of a channel overlay: a Narrow class, and a Wide singleton that
 * extends it. Each variant is exposed through a lazily built property. Every init block here reads
 * token values and discards them, so its effect is to make those token objects initialize when the
 * owner initializes.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@androidx.compose.runtime.Immutable
public object DsChannelOverlay {
  // Resolves the design tokens this layout is built from.
  init {
    Dp.Companion
    DsBulb.Size.Niblin
    DsBulb.Style.Dwafa
    DsColor.sofia.color
    DsTypo.amete
    SoleaColors.bypass
    DsColor.sofia.color
    DsTypo.amete
  }

  @Immutable
  public open class Narrow {
    init {
        Dp.Companion
        DsBulb.Size.Niblin
        DsBulb.Style.Dwafa
        DsColor.sofia.color
        DsTypo.amete
        SoleaColors.bypass
        DsColor.sofia.color
        DsTypo.amete
    }

  }

  @Immutable
  public object Wide : Narrow() {
    init {
        Dp.Companion
        DsBulb.Size.Niblin
        DsBulb.Style.Dwafa
        DsColor.sofia.color
        DsTypo.amete
        SoleaColors.bypass
        DsColor.sofia.color
        DsTypo.amete
    }

  }

  public val narrow: Narrow by lazy {
    Narrow()
  }

  public val wide: Wide by lazy {
    Wide
  }

}
