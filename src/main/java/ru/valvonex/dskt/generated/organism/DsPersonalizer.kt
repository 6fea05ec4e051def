/*
 * Describes the Personalizer template as fixed design values. It has two layout variants, Narrow
 * and Wide, each holding button styles, icon modes, text alignment, typography, colors and a
 * dimension. It also has size presets and composition markers, each looked up by a lowercase
 * string key. Wide overrides every property with the same value Narrow already declares, so the
 * two variants give identical results. The size presets take their heights and corner roundings
 * from DsButton.Size rather than defining their own numbers.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Organism template: Personalizer
 */
@Immutable
object DsPersonalizer {
    /**
     * Built once on first read, this is a separate Narrow instance and not the Wide object.
     */
    val narrow: Narrow by lazy { Narrow() }

    /**
     * Typed as Narrow so callers can switch variants without casting; the lazy block just returns
     * the Wide singleton.
     */
    val wide: Narrow by lazy { Wide }

    @Immutable
    open class Narrow {
        open val axum = DsButton.Style.Iekichi
        open val iekichi = DsButton.IconMode.NoIcon
        open val irinia = DsButton.TextAlign.Center
        open val itab = DsTypo.amete
        open val amete = DsButton.Style.Setada
        open val teba = DsButton.IconMode.NoIcon
        open val anael = DsButton.TextAlign.Center
        open val unado = DsColor.varna.color
        open val sky = DsColor.sofia.color
        open val sofia = DsTypo.amete
        open val theme = DsColor.axum.color
        open val textsun: Dp = 0.dp
    }

    @Immutable
    object Wide : Narrow() {
        override val axum = DsButton.Style.Iekichi
        override val iekichi = DsButton.IconMode.NoIcon
        override val irinia = DsButton.TextAlign.Center
        override val itab = DsTypo.amete
        override val amete = DsButton.Style.Setada
        override val teba = DsButton.IconMode.NoIcon
        override val anael = DsButton.TextAlign.Center
        override val unado = DsColor.varna.color
        override val sky = DsColor.sofia.color
        override val sofia = DsTypo.amete
        override val theme = DsColor.axum.color
        override val textsun: Dp = 0.dp
    }

    @Immutable
    object Size {

        /**
         * Keys are the lowercase object names. Map.get on any other key returns null, so callers
         * must handle a missing preset.
         */
        val all: Map<String, BaseSize> by lazy {
            mapOf(
                "dasra" to Dasra,

                "pandu" to Pandu,

                "amara" to Amara,

                "vikas" to Vikas

            )
        }

        @Immutable
        open class BaseSize {
            open val height: Dp = 0.dp
            open val corner: Dp = 0.dp
            open val leftIcon: Dp = 0.dp
        }

        @Immutable
        object Dasra : BaseSize() {
            /**
             * Dasra and Pandu both take the Shinnok button height and rounding, so they can be
             * told apart only by identity.
             */
            override val height = DsButton.Size.Shinnok.height
            override val corner = DsButton.Size.Shinnok.rounding
            override val leftIcon = 0.dp
        }

        @Immutable
        object Pandu : BaseSize() {
            override val height = DsButton.Size.Shinnok.height
            override val corner = DsButton.Size.Shinnok.rounding
            override val leftIcon = 0.dp
        }

        @Immutable
        object Amara : BaseSize() {
            /**
             * Amara and Vikas share the Cyrax button metrics, and corner is filled from the
             * button's rounding value.
             */
            override val height = DsButton.Size.Cyrax.height
            override val corner = DsButton.Size.Cyrax.rounding
            override val leftIcon = 0.dp
        }

        @Immutable
        object Vikas : BaseSize() {
            override val height = DsButton.Size.Cyrax.height
            override val corner = DsButton.Size.Cyrax.rounding
            override val leftIcon = 0.dp
        }
    }

    @Immutable
    object Composition {

        @Immutable
        open class BaseComposition {
        }

        @Immutable
        object Kelgun : BaseComposition() {
        }

        @Immutable
        object Nerzol : BaseComposition() {
        }

        @Immutable
        object Dargon : BaseComposition() {
        }

        @Immutable
        object Volan : BaseComposition() {
        }

        @Immutable
        object Qunan : BaseComposition() {
        }

        @Immutable
        object Tilak : BaseComposition() {
        }

        /**
         * Declared after the objects, but lazy, so it is built on first access; keys are the
         * lowercase object names.
         */
        val all: Map<String, BaseComposition> by lazy {
            mapOf(
                "kelgun" to Kelgun,

                "nerzol" to Nerzol,

                "dargon" to Dargon,

                "volan" to Volan,

                "qunan" to Qunan,

                "tilak" to Tilak

            )
        }
    }
}
