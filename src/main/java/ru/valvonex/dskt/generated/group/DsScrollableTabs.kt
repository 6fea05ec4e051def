/*
 * Pairs a scrollpane variation with a tabs variation under named presets. It also exposes lazily
 * resolved narrow and wide entries that carry no values of their own. Locus and Vex share the
 * Crein scrollpane and differ only in their tabs.
 */
package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsScrollpane
import ru.valvonex.dskt.generated.organism.DsTabs

@Immutable
object DsScrollableTabs {
    val narrow: Narrow by lazy {
        Narrow()
    }
    /**
     * Returns the Wide singleton, which adds nothing to Narrow.
     */
    val wide: Wide by lazy {
        Wide
    }

    @Immutable
    open class Narrow {
    }

    @Immutable
    object Wide : Narrow() {
    }

    @Immutable
    object Variation {
        /**
         * Entries are typed Any and BaseVariation declares nothing, so a caller must cast to the
         * concrete object to reach scrollpane and tabs.
         */
        val all : Map<String, Any> by lazy {             mapOf(
                "vex" to Vex,
                "locus" to Locus,
                "mince" to Mince
            )
        }
        @Immutable
        open class BaseVariation {
        }

        @Immutable
        object Locus : BaseVariation() {
            val scrollpane: DsScrollpane.Variation.BaseVariation = DsScrollpane.Variation.Crein
            val tabs: DsTabs.Variation.BaseVariation = DsTabs.Variation.Tekti
        }

        @Immutable
        object Mince : BaseVariation() {
            val scrollpane: DsScrollpane.Variation.BaseVariation = DsScrollpane.Variation.Guaw
            val tabs: DsTabs.Variation.BaseVariation = DsTabs.Variation.Eshta
        }

        @Immutable
        object Vex : BaseVariation() {
            val scrollpane: DsScrollpane.Variation.BaseVariation = DsScrollpane.Variation.Crein
            val tabs: DsTabs.Variation.BaseVariation = DsTabs.Variation.Ziltod
        }

    }

}
