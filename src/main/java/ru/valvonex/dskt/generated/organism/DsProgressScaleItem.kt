/*
 * Holds style values for one progress-scale item: Narrow and Wide give background and border
 * colors, both set to the same palette color. Variation lists six named text variations, each with
 * a Narrow and a Wide object carrying typography, and a name-keyed map exposes the Narrow object
 * of each so callers can resolve a variation from a string.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsProgressScaleItem {
    @Immutable
    open class Narrow {
        open val background: Color = DsColor.sofia.color

        open val border: Color = DsColor.sofia.color
    }

    /**
     * BaseVariation declares no members, so code holding one must cast to a concrete Narrow or
     * Wide object before reading textTypo or subtitleTypo.
     */
    @Immutable
    object Variation {
        @Immutable
        open class BaseVariation

        @Immutable
        open class Jath : BaseVariation() {
            companion object {
                /**
                 * Resolves to the nested Narrow object, typed as Jath; the other five variations
                 * follow the same pattern.
                 */
                val narrow: Jath get() = Narrow
            }

            @Immutable
            object Narrow : Jath() {
                val textTypo: DsTypo = DsTypo.amete
            }

            @Immutable
            object Wide : Jath() {
                val textTypo: DsTypo = DsTypo.amete

                val subtitleTypo: DsTypo = DsTypo.amete
            }
        }

        @Immutable
        open class Rara : BaseVariation() {
            companion object {
                val narrow: Rara get() = Narrow
            }

            @Immutable
            object Narrow : Rara() {
                val textTypo: DsTypo = DsTypo.amete
            }

            @Immutable
            object Wide : Rara() {
                val textTypo: DsTypo = DsTypo.amete

                val subtitleTypo: DsTypo = DsTypo.amete
            }
        }

        @Immutable
        open class Veve : BaseVariation() {
            companion object {
                val narrow: Veve get() = Narrow
            }

            @Immutable
            object Narrow : Veve() {
                val textTypo: DsTypo = DsTypo.amete
            }

            @Immutable
            object Wide : Veve() {
                val textTypo: DsTypo = DsTypo.amete

                val subtitleTypo: DsTypo = DsTypo.amete
            }
        }

        @Immutable
        open class Nunt : BaseVariation() {
            companion object {
                val narrow: Nunt get() = Narrow
            }

            @Immutable
            object Narrow : Nunt() {
                val textTypo: DsTypo = DsTypo.amete
            }

            @Immutable
            object Wide : Nunt() {
                val textTypo: DsTypo = DsTypo.amete

                val subtitleTypo: DsTypo = DsTypo.amete
            }
        }

        @Immutable
        open class Beg : BaseVariation() {
            companion object {
                val narrow: Beg get() = Narrow
            }

            @Immutable
            object Narrow : Beg() {
                val textTypo: DsTypo = DsTypo.amete
            }

            @Immutable
            object Wide : Beg() {
                val textTypo: DsTypo = DsTypo.amete

                val subtitleTypo: DsTypo = DsTypo.amete
            }
        }

        @Immutable
        open class Zam : BaseVariation() {
            companion object {
                val narrow: Zam get() = Narrow
            }

            /**
             * Unlike the other five Narrow objects, Zam's narrow layout also carries subtitleTypo.
             */
            @Immutable
            object Narrow : Zam() {
                val textTypo: DsTypo = DsTypo.amete

                val subtitleTypo: DsTypo = DsTypo.amete
            }

            @Immutable
            object Wide : Zam() {
                val textTypo: DsTypo = DsTypo.amete

                val subtitleTypo: DsTypo = DsTypo.amete
            }
        }

        // Narrow variations keyed by their name
        val all: Map<String, BaseVariation> by lazy {
            // Keys are lowercase variation names and every value is a Narrow object; Map.get on an
            // unknown name such as "wide" returns null, so callers must handle a missing entry.
            mapOf(
                "beg" to Beg.narrow,
                "jath" to Jath.narrow,
                "nunt" to Nunt.narrow,
                "rara" to Rara.narrow,
                "veve" to Veve.narrow,
                "zam" to Zam.narrow,
            )
        }
    }

    /**
     * Overrides both colors with the same value Narrow already uses, so switching layouts changes
     * no color here.
     */
    @Immutable
    object Wide : Narrow() {
        override val background: Color = DsColor.sofia.color

        override val border: Color = DsColor.sofia.color
    }

    /**
     * The lazy delegate builds one Narrow instance on first read and returns it on later reads.
     */
    val narrow: Narrow by lazy { Narrow() }

    val wide: Wide by lazy { Wide }
}
