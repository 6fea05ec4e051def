/*
 * Supplies fixed sizing, color and typography tokens for a rating plate, picked by a Size and a
 * Style enum. ROOT holds the values for the plate itself and value holds those for the text inside
 * it. Each token that varies is a lambda that maps an enum constant to a Dp, Color or DsTypo
 * through a when. A caller picks one Size and one Style and passes them to each lambda. No state
 * is kept or changed.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object VarRatingPlate {

    public enum class Size {
        rigid,
        fiery,
        wyrms,
        ash
    }

    public enum class Style {
        xadus,
        jenel,
        pharaun,
        hadnin
    }

    /**
     * Height and width give the same number for every Size, so the plate is square; for example,
     * fiery gives 44 by 44 dp.
     */
    public object ROOT {
        public val rounding: (Size) -> Dp = { size ->
            when (size) {
                Size.rigid -> Dp(8f)
                Size.fiery -> Dp(12f)
                Size.wyrms -> Dp(8f)
                Size.ash -> Dp(12f)
                else -> Dp(12f)
            }
        }
        public val height: (Size) -> Dp = { size ->
            when (size) {
                Size.rigid -> Dp(36f)
                Size.fiery -> Dp(44f)
                Size.wyrms -> Dp(48f)
                Size.ash -> Dp(64f)
                else -> Dp(64f)
            }
        }
        public val width: (Size) -> Dp = { size ->
            when (size) {
                Size.rigid -> Dp(36f)
                Size.fiery -> Dp(44f)
                Size.wyrms -> Dp(48f)
                Size.ash -> Dp(64f)
                else -> Dp(64f)
            }
        }
        /**
         * Each style maps to its own DsColor token, and alpha is forced to 1, so the fill is
         * opaque whatever alpha the token carries.
         */
        public val fillColor: (Style) -> Color = { style ->
            when (style) {
                Style.xadus -> DsColor.beirut.color.copy(alpha = 1f)
                Style.jenel -> DsColor.dublin.color.copy(alpha = 1f)
                Style.pharaun -> DsColor.kinopoisk.color.copy(alpha = 1f)
                Style.hadnin -> DsColor.imdb.color.copy(alpha = 1f)
                else -> DsColor.imdb.color.copy(alpha = 1f)
            }
        }
    }

    public object value {
        /**
         * Text height is always below plate height; for example, with wyrms, 24 dp centered in 48
         * dp leaves 12 dp above and below.
         */
        public val height: (Size) -> Dp = { size ->
            when (size) {
                Size.rigid -> Dp(16f)
                Size.fiery -> Dp(20f)
                Size.wyrms -> Dp(24f)
                Size.ash -> Dp(28f)
                else -> Dp(28f)
            }
        }
        public val typo: (Size) -> DsTypo = { size ->
            when (size) {
                Size.rigid -> DsTypo.marynae
                Size.fiery -> DsTypo.amphiris
                Size.wyrms -> DsTypo.melia
                Size.ash -> DsTypo.crephusa
                else -> DsTypo.crephusa
            }
        }
        /**
         * Three styles share the sofia text color; only hadnin uses metz.
         */
        public val textColor: (Style) -> Color = { style ->
            when (style) {
                Style.xadus -> DsColor.sofia.color.copy(alpha = 1f)
                Style.jenel -> DsColor.sofia.color.copy(alpha = 1f)
                Style.pharaun -> DsColor.sofia.color.copy(alpha = 1f)
                Style.hadnin -> DsColor.metz.color.copy(alpha = 1f)
                else -> DsColor.metz.color.copy(alpha = 1f)
            }
        }
        /**
         * These do not vary by size: one line of text, centered vertically with zero offset.
         */
        public const val lineCount: Int = 1
        public const val gravityY: String = "center"
        public val offsetY: Dp = Dp(0f)
    }
}
