/*
 * Declares the scroll pane's Narrow and Wide layout variants and four named variations, none of
 * which carry any properties yet. Variation.all maps each string key to its singleton object, and
 * an unknown key gives null from get.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

@Immutable
object DsScrollpane {

    val narrow by lazy { Narrow() }

    val wide by lazy { Wide }

    @Immutable
    open class Narrow

    @Immutable
    object Wide : Narrow()

    @Immutable
    object Variation {

        val all by lazy {
            mapOf(
                "kiek" to Kiek,
                "crein" to Crein,
                "riru" to Riru,
                "guaw" to Guaw,
            )
        }

        @Immutable
        open class BaseVariation

        @Immutable
        object Kiek : BaseVariation()

        @Immutable
        object Crein : BaseVariation()

        @Immutable
        object Riru : BaseVariation()

        @Immutable
        object Guaw : BaseVariation()

    }

}
