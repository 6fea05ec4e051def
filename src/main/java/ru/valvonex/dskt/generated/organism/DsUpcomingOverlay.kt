/*
 * Defines design values for an overlay drawn over upcoming content: fill, text colors, offsets,
 * line counts and typography. These are grouped by overlay type, by size and by narrow or wide
 * layout. Type and Size each expose string-keyed maps of variant singletons. Narrow and Wide hold
 * per-layout values plus two lambdas that pick a line count or a color from a state string.
 * Top-level properties repeat the Narrow defaults, and Wide overrides each of them with equal
 * values, so each copy must be edited on its own.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsUpcomingOverlay {

    val fillColor: Color = Color(0xB707050E)
    val primaryTextColor: Color = DsColor.sofia.color
    val secondaryTextColor: Color = DsColor.sofia.color
    val secondaryTextOffsetTop: Dp = 4.dp
    val textOffsetLeft: Dp = 8.dp
    val textOffsetRight: Dp = 8.dp

    @Immutable
    object Type {

        /**
         * BaseType shares only horizontalPadding. The typography values below are declared
         * separately on each variant, so code holding a BaseType cannot reach them without a cast.
         */
        @Immutable
        open class BaseType {
            open val horizontalPadding: Dp = 4.dp
        }

        @Immutable
        open class Date : BaseType() {

            @Immutable
            object Narrow : Date() {
                val primaryTextTypography: DsTypo? = DsTypo.amete
                override val horizontalPadding: Dp = 0.dp
                val secondaryTextTypography: DsTypo? = DsTypo.amete
            }

            @Immutable
            object Wide : Date() {
                val primaryTextTypography: DsTypo? = DsTypo.amete
                override val horizontalPadding: Dp = 0.dp
                val secondaryTextTypography: DsTypo? = DsTypo.amete
            }

            companion object
        }

        @Immutable
        open class NoText : BaseType() {

            @Immutable
            object Narrow : NoText() {
                override val horizontalPadding: Dp = 0.dp
                /**
                 * Both typographies are null here, so readers must handle null before applying
                 * them.
                 */
                val primaryTextTypography: DsTypo? = null
                val secondaryTextTypography: DsTypo? = null
            }

            @Immutable
            object Wide : NoText() {
                override val horizontalPadding: Dp = 0.dp
                val primaryTextTypography: DsTypo? = null
                val secondaryTextTypography: DsTypo? = null
            }

            companion object
        }

        /**
         * Other declares only a primary typography and has no secondary typography property at
         * all.
         */
        @Immutable
        open class Other : BaseType() {

            @Immutable
            object Narrow : Other() {
                val primaryTextTypography: DsTypo? = DsTypo.amete
                override val horizontalPadding: Dp = 0.dp
            }

            @Immutable
            object Wide : Other() {
                val primaryTextTypography: DsTypo? = DsTypo.amete
                override val horizontalPadding: Dp = 0.dp
            }

            companion object
        }

        /**
         * Each key maps to a Narrow variant only, so a lookup never returns a Wide object. The
         * inferred value type is BaseType, which exposes just horizontalPadding. Missing keys give
         * null.
         */
        val all by lazy {
            mapOf(
                "date" to Date.Narrow,
                "notext" to NoText.Narrow,
                "other" to Other.Narrow,
            )
        }
    }

    @Immutable
    object Size {

        /**
         * Both typographies default to null, and each size object below replaces both with
         * concrete DsTypo values.
         */
        @Immutable
        open class BaseSize {
            open val primaryTextTypo: DsTypo? = null
            open val secondaryTextTypo: DsTypo? = null
        }

        @Immutable
        object Corzo : BaseSize() {
            override val primaryTextTypo: DsTypo? = DsTypo.melia
            override val secondaryTextTypo: DsTypo? = DsTypo.clonia
        }

        @Immutable
        object Ormu : BaseSize() {
            override val primaryTextTypo: DsTypo? = DsTypo.clymenti
            override val secondaryTextTypo: DsTypo? = DsTypo.mystis
        }

        @Immutable
        object Ekho : BaseSize() {
            override val primaryTextTypo: DsTypo? = DsTypo.opis
            override val secondaryTextTypo: DsTypo? = DsTypo.kleodora
        }

        /**
         * Keys are the lowercase names of the size objects, and the map is built once, on first
         * access.
         */
        val all by lazy {
            mapOf(
                "corzo" to Corzo,
                "ekho" to Ekho,
                "ormu" to Ormu,
            )
        }
    }

    /**
     * The two state lambdas read the open properties each time they are called, so on Wide they
     * return Wide's overrides. For example, textColorByState("primary") on Wide yields
     * Wide.primaryTextColor.
     */
    @Immutable
    open class Narrow {
        open val fillColor: Color = Color(0xB707050E)
        open val primaryTextColor: Color = DsColor.sofia.color
        open val primaryTextLineCount: Int = 1
        open val secondaryTextColor: Color = DsColor.sofia.color
        open val secondaryTextLineCount: Int = 1
        open val secondaryTextOffsetTop: Dp = 4.dp
        /**
         * Gravity is kept as a plain string rather than a typed value, so consumers must match the
         * exact text, here "center" on both axes.
         */
        open val textGravityX: String = "center"
        open val textGravityY: String = "center"
        open val textOffsetLeft: Dp = 8.dp
        open val textOffsetRight: Dp = 8.dp

        // Any state other than "primary" falls back to the secondary line count
        val textLineCountByState: (String) -> Int = { state ->
            when (state) {
                "primary" -> primaryTextLineCount
                "secondary" -> secondaryTextLineCount
                else -> secondaryTextLineCount
            }
        }

        // Any state other than "primary" falls back to the secondary text color
        val textColorByState: (String) -> Color = { state ->
            when (state) {
                "primary" -> primaryTextColor
                "secondary" -> secondaryTextColor
                else -> secondaryTextColor
            }
        }
    }

    @Immutable
    object Wide : Narrow() {

        override val fillColor: Color = Color(0xB707050E)
        override val primaryTextColor: Color = DsColor.sofia.color
        override val primaryTextLineCount: Int = 1
        override val secondaryTextColor: Color = DsColor.sofia.color
        override val secondaryTextLineCount: Int = 1
        override val secondaryTextOffsetTop: Dp = 4.dp
        override val textGravityX: String = "center"
        override val textGravityY: String = "center"
        override val textOffsetLeft: Dp = 8.dp
        override val textOffsetRight: Dp = 8.dp
    }

    /**
     * narrow caches a single Narrow instance on first read, while wide returns the Wide singleton
     * directly.
     */
    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }
}
