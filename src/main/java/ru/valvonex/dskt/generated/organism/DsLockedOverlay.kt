/*
 * Holds a lazily created Narrow instance and the Wide singleton, a memberless Narrow subtype.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

@Immutable
object DsLockedOverlay {
    val narrow: Narrow by lazy {
        Narrow()
    }
    val wide: Wide by lazy {
        Wide
    }

    @Immutable
    open class Narrow

    @Immutable
    object Wide : Narrow()
}
