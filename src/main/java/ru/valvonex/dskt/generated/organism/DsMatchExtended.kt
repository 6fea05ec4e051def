/*
 * Holds a lazily created Narrow instance, its memberless Wide singleton subtype, and one variant
 * reachable by string key.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

@Immutable
object DsMatchExtended {
    val narrow: Narrow by lazy {
        Narrow()
    }
    val wide: Wide by lazy {
        Wide
    }

    @Immutable
    object Variant {
        /**
         * Only the batsukh key is present; other keys give null.
         */
        val all: Map<String, BaseVariant> by lazy {
            mapOf("batsukh" to Batsukh)
        }

        @Immutable
        open class BaseVariant

        @Immutable
        object Batsukh : BaseVariant()

    }

    @Immutable
    open class Narrow

    @Immutable
    object Wide : Narrow()
}
