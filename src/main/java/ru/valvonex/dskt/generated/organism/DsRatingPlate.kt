package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsRatingPlate {
    /**
     * Returns the shared Wide singleton, while narrow builds one Narrow instance on first read.
     */
    val wide by lazy { Wide }

    val narrow by lazy { Narrow() }

    @Immutable
    object Style {
        @Immutable
        object Jenel: BaseStyle() {
            /**
             * These getters read DsColor on every access instead of keeping a copy.
             */
            override val backgroundColor get() = DsColor.dublin.color
            override val textColor get() = DsColor.sofia.color
        }

        /** Стиль кинопоиска. */
        @Immutable
        object Pharaun: BaseStyle() {
            override val backgroundColor get() = DsColor.kinopoisk.color
            override val textColor get() = DsColor.sofia.color
        }

        @Immutable
        object Xadus: BaseStyle() {
            override val backgroundColor get() = DsColor.beirut.color
            override val textColor get() = DsColor.sofia.color
        }

        @Immutable
        object Hadnin: BaseStyle() {
            override val backgroundColor get() = DsColor.imdb.color
            override val textColor get() = DsColor.metz.color
        }

        /**
         * Iteration follows this listing order, and the keys are the lowercase style names.
         */
        val all by lazy {
            mapOf("xadus" to Xadus, "jenel" to Jenel, "pharaun" to Pharaun, "hadnin" to Hadnin)
        }

        /**
         * Colors that are not overridden stay Color.Unspecified.
         */
        @Immutable
        open class BaseStyle {
            /** Цвет фона. */
            open val backgroundColor: Color = Color.Unspecified

            /** Цвет текста. */
            open val textColor: Color = Color.Unspecified
        }
    }

    @Immutable
    object Size {
        @Immutable
        object Rigid: BaseSize() {
            /** Типографика. */
            val typo: DsTypo = DsTypo.amete
        }

        @Immutable
        object Fiery: BaseSize() {
            /** Типографика. */
            val typo: DsTypo = DsTypo.amete
        }

        @Immutable
        object Wyrms: BaseSize() {
            /** Типографика. */
            val typo: DsTypo = DsTypo.amete
        }

        @Immutable
        object Ash: BaseSize() {
            /** Типографика. */
            val typo: DsTypo = DsTypo.amete
        }

        /**
         * The map values are typed as BaseSize, which has no typo, so reading typo needs the
         * concrete object. All four sizes currently use DsTypo.amete.
         */
        val all by lazy {
            mapOf("rigid" to Rigid, "fiery" to Fiery, "wyrms" to Wyrms, "ash" to Ash)
        }

        @Immutable
        open class BaseSize
    }

    @Immutable
    open class Narrow

    @Immutable
    object Wide: Narrow()
}
