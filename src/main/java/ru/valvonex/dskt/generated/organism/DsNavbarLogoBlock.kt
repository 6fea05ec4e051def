/*
 * Exposes the two width variants of the navbar logo block, with no style data. narrow lazily
 * builds one Narrow instance, and wide returns the Wide singleton, which as a Narrow subclass fits
 * wherever a Narrow is expected.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

@Immutable
object DsNavbarLogoBlock {
  // ---------------------------------------------------------------------
  // Free values
  // ---------------------------------------------------------------------

  @Immutable
  open class Narrow 
  @Immutable
  object Wide : Narrow()

  // ---------------------------------------------------------------------
  // Factory binding sets and properties
  // ---------------------------------------------------------------------

  val narrow: Narrow by lazy { Narrow() }
  val wide: Wide by lazy { Wide }
}
