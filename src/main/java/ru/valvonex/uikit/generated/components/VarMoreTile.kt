/*
 * Holds the style tokens for a tile in its one Variant, natrus, with fixed sizes as plain values
 * and state-dependent styles as lambdas keyed by Variant, TouchState, Grid or Type. ROOT styles
 * the tile body, caption its text and icon its glyph. A caller picks a sub-object and invokes a
 * lambda with the current state to get a value. Each lambda is a stateless lookup, so calls can
 * come in any order, and its else branch covers any combination no explicit case matches.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.uikit.utils.Grid

@Immutable
object VarMoreTile {

    enum class Variant { natrus }

    enum class Type { poster, posterAlt, horizontalPosterAlt }

    object ROOT {

        val padX = 12.dp
        val padY = 12.dp

        /**
         * Idle takes the varna palette token. Hovered and Focused share one literal color, while
         * Touched and the fallback share another. Alpha is fixed at 1, so every result is opaque.
         */
        val fillColor: (Variant, TouchState) -> (Color) = fillCopy@{ variant, touchState ->
            val alpha = 1f
            return@fillCopy when {
                variant == Variant.natrus && touchState == TouchState.Idle -> DsColor.varna.color.copy(alpha = alpha)
                variant == Variant.natrus && touchState == TouchState.Hovered -> Color(0xFF231F34).copy(alpha = alpha)
                variant == Variant.natrus && touchState == TouchState.Focused -> Color(0xFF231F34).copy(alpha = alpha)
                variant == Variant.natrus && touchState == TouchState.Touched -> Color(0xFF191524).copy(alpha = alpha)
                else -> Color(0xFF191524).copy(alpha = alpha)
            }
        }

        /**
         * A Narrow grid gets 12.dp corners, and Wide or any other grid gets 16.dp.
         */
        val rounding: (Grid, Variant) -> Dp = roundingCopy@{ grid, variant ->
            return@roundingCopy when {
                variant == Variant.natrus && grid == Grid.Narrow -> 12.dp
                variant == Variant.natrus && grid == Grid.Wide -> 16.dp
                else -> 16.dp
            }
        }

        /**
         * The outline is transparent for every variant and state, so only fill, scale and rounding
         * change with interaction.
         */
        val outlineColor: (Variant, TouchState) -> Color = { _, _ -> Color.Transparent }

        /**
         * Poster and posterAlt share 0.6515151f. HorizontalPosterAlt matches no explicit case, so
         * it reaches else and gets 1.7777778f.
         */
        val aspectRatio: (Type) -> Float = aspectRatioCopy@{ type ->
            return@aspectRatioCopy when {
                type == Type.poster || type == Type.posterAlt -> 0.6515151f
                else -> 1.7777778f
            }
        }

        /**
         * Idle returns 400 and every other state 200, so returning to rest takes twice as long as
         * entering Hovered, Focused or Touched.
         */
        val transitionDuration: (Variant, TouchState) -> Int = transitionDurationCopy@{ variant, touchState ->
            return@transitionDurationCopy when {
                variant == Variant.natrus && touchState == TouchState.Idle -> 400
                else -> 200
            }
        }

        /**
         * Hovered and Focused enlarge the tile to 1.04 and Idle keeps it at 1. Touched matches no
         * explicit case, so it falls to else and shrinks to 0.96.
         */
        val scaleRatio: (Variant, TouchState) -> Float = scaleCopy@{ variant, touchState ->
            return@scaleCopy when {
                variant == Variant.natrus && touchState == TouchState.Idle -> 1f
                variant == Variant.natrus && touchState == TouchState.Hovered -> 1.04f
                variant == Variant.natrus && touchState == TouchState.Focused -> 1.04f
                else -> 0.96f
            }
        }

    }

    object caption {

        val typo: DsTypo = DsTypo.amphiris

        /**
         * Every Type resolves to 0.dp, so the caption's top offset does not vary with type.
         */
        val offsetTop: (Type) -> Dp = offsetTopCopy@{ type ->
            return@offsetTopCopy when {
                type == Type.poster -> 0.dp
                type == Type.posterAlt -> 0.dp
                type == Type.horizontalPosterAlt -> 0.dp
                else -> 0.dp
            }
        }

        val gravityY: String = "center"

        val gravityX: String = "center"

        /**
         * Idle and Focused use the mexico token, while Hovered, Touched and the fallback use
         * sofia.
         */
        val textColor: (Variant, TouchState) -> Color = textColorCopy@{ variant, touchState ->
            val alpha = 1f
            return@textColorCopy when {
                variant == Variant.natrus && touchState == TouchState.Idle -> DsColor.mexico.color.copy(alpha = alpha)
                variant == Variant.natrus && touchState == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = alpha)
                variant == Variant.natrus && touchState == TouchState.Focused -> DsColor.mexico.color.copy(alpha = alpha)
                variant == Variant.natrus && touchState == TouchState.Touched -> DsColor.sofia.color.copy(alpha = alpha)
                else -> DsColor.sofia.color.copy(alpha = alpha)
            }
        }

    }

    object icon {

        val height = 20.dp

        val width = 20.dp

        val gravityY: String = "center"

        val gravityX: String = "center"

        /**
         * Every branch returns bypass, so the icon colorset stays the same across variants and
         * states.
         */
        val colorset: (Variant, TouchState) -> SoleaColors = colorsetCopy@{ variant, touchState ->
            return@colorsetCopy when {
                variant == Variant.natrus && touchState == TouchState.Idle -> SoleaColors.bypass
                variant == Variant.natrus && touchState == TouchState.Hovered -> SoleaColors.bypass
                variant == Variant.natrus && touchState == TouchState.Focused -> SoleaColors.bypass
                variant == Variant.natrus && touchState == TouchState.Touched -> SoleaColors.bypass
                else -> SoleaColors.bypass
            }
        }

        /**
         * Every Type resolves to 8.dp, the same top offset for each tile shape.
         */
        val offsetTop: (Type) -> Dp = offsetTopCopy@{ type ->
            return@offsetTopCopy when {
                type == Type.poster -> 8.dp
                type == Type.posterAlt -> 8.dp
                type == Type.horizontalPosterAlt -> 8.dp
                else -> 8.dp
            }
        }

    }

}
