/*
 * Groups a lazily created Narrow instance and the Wide singleton that extends it; each init block
 * reads DsCharInputBlock Size.Geila and Style.Camros.
 */
package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsCharInputBlock

@Immutable
object DsChat {
  init {
    DsCharInputBlock.Size.Geila
      .also {
        it.javaClass
      }
    DsCharInputBlock.Style.Camros
      .also {
        it.javaClass
      }
  }

  /**
   * lazy builds one Narrow on first read and reuses it afterwards.
   */
  val narrow by lazy { Narrow() }

  val wide by lazy { Wide }

  @Immutable
  open class Narrow {
    init {
      DsCharInputBlock.Size.Geila
        .also {
          it.javaClass
        }
      DsCharInputBlock.Style.Camros
        .also {
          it.javaClass
        }
    }
  }

  @Immutable
  object Wide : Narrow() {
    init {
      DsCharInputBlock.Size.Geila
        .also {
          it.javaClass
        }
      DsCharInputBlock.Style.Camros
        .also {
          it.javaClass
        }
    }
  }
}
