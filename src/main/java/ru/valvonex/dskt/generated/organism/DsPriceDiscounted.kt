package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsPriceDiscounted {
  init {
    // token lookups, evaluated only for their initialization side effects
    DsColor.sofia.color
    DsTypo.amete
    DsColor.sofia.color
    // Color(Int) reads the value as packed ARGB; the result is discarded.
    Color(1375731711)
    DsTypo.amete
  }

  /**
   * Built on first read; later reads return the cached instance.
   */
  val narrow by lazy { Narrow() }
  val wide by lazy { Wide }

  @Immutable
  open class Narrow {
    init {
      // token lookups, evaluated only for their initialization side effects
      DsColor.sofia.color
      DsTypo.amete
      DsColor.sofia.color
      Color(1375731711)
      DsTypo.amete
    }
  }

  @Immutable
  object Wide: Narrow() {
    init {
      // token lookups, evaluated only for their initialization side effects
      DsColor.sofia.color
      DsTypo.amete
      DsColor.sofia.color
      Color(1375731711)
      DsTypo.amete
    }
  }
}
