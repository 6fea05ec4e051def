/*
 * Holds fixed design data for a Compose rating plate: four colour styles, four sizes and the
 * placement of the value text, with narrow and wide variants. A style pairs a background colour
 * and a text colour from DsColor, and a size gives typography and dimensions. Both kinds can also
 * be reached by string key through their all maps. The colours are getters, so they are read from
 * DsColor on each access.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsRatingPlate {
    val wide by lazy { Wide }

    /**
     * One Narrow instance is created on first read and then reused; wide returns the Wide object,
     * which inherits every value unchanged.
     */
    val narrow by lazy { Narrow() }

    @Immutable
    object Style {
        @Immutable
        object Jenel: BaseStyle() {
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
            /**
             * Only this style draws its text in DsColor.metz; the other three use DsColor.sofia.
             */
            override val backgroundColor get() = DsColor.imdb.color
            override val textColor get() = DsColor.metz.color
        }

        /**
         * Looking up a key not listed here gets null from the map.
         */
        val all by lazy {
            mapOf("xadus" to Xadus, "jenel" to Jenel, "pharaun" to Pharaun, "hadnin" to Hadnin)
        }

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
            override val typo: DsTypo = DsTypo.amete
            /**
             * Each step up the sizes adds 8dp of width and 4dp of height: Rigid 32×20, Fiery
             * 40×24, Wyrms 48×28, Ash 56×32.
             */
            override val width: Dp get() = Dp(32.0f)
            override val height: Dp get() = Dp(20.0f)
        }

        @Immutable
        object Fiery: BaseSize() {
            /** Типографика. */
            override val typo: DsTypo = DsTypo.amete
            override val width: Dp get() = Dp(40.0f)
            override val height: Dp get() = Dp(24.0f)
        }

        @Immutable
        object Wyrms: BaseSize() {
            /** Типографика. */
            override val typo: DsTypo = DsTypo.amete
            override val width: Dp get() = Dp(48.0f)
            override val height: Dp get() = Dp(28.0f)
        }

        @Immutable
        object Ash: BaseSize() {
            /** Типографика. */
            override val typo: DsTypo = DsTypo.amete
            override val width: Dp get() = Dp(56.0f)
            override val height: Dp get() = Dp(32.0f)
        }

        /**
         * All four sizes currently use DsTypo.amete.
         */
        val all by lazy {
            mapOf("rigid" to Rigid, "fiery" to Fiery, "wyrms" to Wyrms, "ash" to Ash)
        }

        /**
         * Width and height of the plate, its corner radius and the height of its value line.
         */
        @Immutable
        open class BaseSize {
            /**
             * This is null in the base class, so reading typo from a plain BaseSize gives no
             * typography; width and height there default to zero.
             */
            open val typo: DsTypo? = null
            open val width: Dp get() = Dp(0.0f)
            open val height: Dp get() = Dp(0.0f)
            /**
             * No size overrides rounding or valueHeight, so every plate has 4dp corners and a
             * value line as tall as the plate, for example 20dp for Rigid. valueHeight reads the
             * height getter, so it follows any overridden height.
             */
            open val rounding: Dp get() = Dp(4.0f)
            open val valueHeight: Dp get() = height
        }
    }

    /** Where the value sits in the plate: centred, on one line. */
    @Immutable
    open class Narrow {
        /**
         * Gravity is given as plain strings, not a typed value, and Wide overrides none of these
         * four getters.
         */
        open val valueGravityY: String get() = "center"
        open val valueOffsetY: Dp get() = Dp(0.0f)
        open val valueTextGravityX: String get() = "center"
        open val valueLineCount: Int get() = 1
    }

    @Immutable
    object Wide: Narrow()
}
