/*
 * Holds the design tokens for an offer block, grouped into one nested object for each visual part:
 * the root, date, image, text block, title, description and highlight. Each token is either a
 * constant or a lambda. Callers pass the current Size, enabled flag or TouchState to the lambda to
 * get the value for that state. A nullable result means that size has no fixed value for that
 * property. Everything is a read-only val, so the objects share no mutable state.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Suppress("unused")
@Immutable
object VarOfferSidewardBlock {

    /**
     * Every size-keyed lambda below handles both constants, and each else branch repeats the vavea
     * value.
     */
    enum class Size {
        taino,
        vavea,
    }

    @StabilityInferred(parameters = 0)
    object  ROOT {
        /**
         * Only the enabled Hovered, Focused and Touched states return the fixed 0xFF252138 color.
         * Every other combination, disabled ones included, returns DsColor.varna. Setting alpha to
         * 1.0f keeps the fill fully opaque whatever alpha the token has, so the disabled look
         * comes from opacity rather than from this color.
         */
        val fillColor: (Boolean, TouchState) -> Color = { enabled: Boolean, touchState: TouchState ->
            when {
                enabled && touchState == TouchState.Idle -> DsColor.varna.color.copy(alpha = 1.0f)
                enabled && touchState == TouchState.Hovered -> Color(0xFF252138).copy(alpha = 1.0f)
                enabled && touchState == TouchState.Focused -> Color(0xFF252138).copy(alpha = 1.0f)
                enabled && touchState == TouchState.Touched -> Color(0xFF252138).copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Idle -> DsColor.varna.color.copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Hovered -> DsColor.varna.color.copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Focused -> DsColor.varna.color.copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Touched -> DsColor.varna.color.copy(alpha = 1.0f)
                else -> DsColor.varna.color.copy(alpha = 1.0f)
            }
        }
        /**
         * Gives taino a fixed 96dp height and vavea null, meaning no fixed height.
         */
        val height: (Size) -> Dp? = { size: Size ->
            when {
                size == Size.taino -> 96.dp
                else -> null
            }
        }
        val rounding = 20.dp
        /**
         * A disabled block drops to 0.32 opacity, and an enabled block stays at 1.
         */
        val opacity: (Boolean) -> Float = { enabled: Boolean ->
                if (enabled) {
                    1f
                } else {
                    0.32f
                }
        }
        /**
         * Returns 400 for the Idle state and 80 for Hovered, Focused and Touched.
         */
        val transitionDuration: (TouchState) -> Int = {
                touchState: TouchState ->
                if (touchState == TouchState.Idle) {
                    400
                } else {
                    80
                }
        }
    }

    @StabilityInferred(parameters = 0)
    object date {
        val offsetTop = 0.dp
        /**
         * Every branch returns DsColor.hanoi at full alpha, so neither the enabled flag nor the
         * touch state changes the date color.
         */
        val textColor: (Boolean, TouchState) -> Color = { enabled: Boolean, touchState: TouchState ->
            when {
                enabled && touchState == TouchState.Idle -> DsColor.hanoi.color.copy(alpha = 1.0f)
                enabled && touchState == TouchState.Hovered -> DsColor.hanoi.color.copy(alpha = 1.0f)
                enabled && touchState == TouchState.Focused -> DsColor.hanoi.color.copy(alpha = 1.0f)
                enabled && touchState == TouchState.Touched -> DsColor.hanoi.color.copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Idle -> DsColor.hanoi.color.copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Hovered -> DsColor.hanoi.color.copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Focused -> DsColor.hanoi.color.copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Touched -> DsColor.hanoi.color.copy(alpha = 1.0f)
                else -> DsColor.hanoi.color.copy(alpha = 1.0f)
            }
        }
        /**
         * Keeps the date to a single line.
         */
        val lineCountMax = 1
        val typo = DsTypo.kleodora
    }

    @StabilityInferred(parameters = 0)
    object image {
        /**
         * Height and width share the same values for each size, so the image is square: 80 by 80dp
         * for taino and 56 by 56dp for vavea.
         */
        val height: (Size) -> Dp = { size: Size ->
            when {
                size == Size.taino -> 80.dp
                size == Size.vavea -> 56.dp
                else -> 56.dp
            }
        }
        val offsetBottom = 8.dp
        /**
         * offsetLeft aliases offsetBottom, and offsetTop aliases offsetLeft, so all three resolve
         * to 8dp. Editing offsetBottom moves all three, and each alias refers to a property
         * declared above it.
         */
        val offsetLeft = offsetBottom
        /**
         * The right gap is 12dp for taino and 10dp for vavea.
         */
        val offsetRight: (Size) -> Dp = { size: Size ->
            when {
                size == Size.taino -> 12.dp
                size == Size.vavea -> 10.dp
                else -> 10.dp
            }
        }
        val offsetTop = offsetLeft
        val width: (Size) -> Dp = { size: Size ->
            when {
                size == Size.taino -> 80.dp
                size == Size.vavea -> 56.dp
                else -> 56.dp
            }
        }
    }

    @StabilityInferred(parameters = 0)
    object textBlock {
        /**
         * For taino, 78dp plus offsetTop 12dp plus offsetBottom 6dp gives 96dp, which equals the
         * ROOT height. Vavea returns null and has no fixed height.
         */
        val height: (Size) -> Dp? = { size: Size ->
            when {
                size == Size.taino -> 78.dp
                else -> null
            }
        }
        /**
         * Taino gets 6dp and vavea gets 8dp. The taino value is part of the 96dp sum above.
         */
        val offsetBottom: (Size) -> Dp = { size: Size ->
            when {
                size == Size.taino -> 6.dp
                size == Size.vavea -> 8.dp
                else -> 8.dp
            }
        }
        val offsetRight = 16.dp
        val offsetTop: (Size) -> Dp = { size: Size ->
            when {
                size == Size.taino -> 12.dp
                size == Size.vavea -> 10.dp
                else -> 10.dp
            }
        }
    }

    @StabilityInferred(parameters = 0)
    object title {
        /**
         * Taino caps the title at 20dp and one line. Vavea returns null for both caps, so its
         * title has no height or line limit.
         */
        val heightMax: (Size) -> Dp? = { size: Size ->
            when {
                size == Size.taino -> 20.dp
                else -> null
            }
        }
        val lineCountMax: (Size) -> Int? = { size: Size ->
            when {
                size == Size.taino -> 1
                else -> null
            }
        }
        /**
         * Every branch returns DsColor.sofia at full alpha, so the state arguments have no effect.
         */
        val textColor: (Boolean, TouchState) -> Color = { enabled: Boolean, touchState: TouchState ->
            when {
                enabled && touchState == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1.0f)
                enabled && touchState == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                enabled && touchState == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
                enabled && touchState == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                else -> DsColor.sofia.color.copy(alpha = 1.0f)
            }
        }
        val typo = DsTypo.clymenti
    }

    @StabilityInferred(parameters = 0)
    object description {
        /**
         * Taino caps the description at 32dp and two lines. Vavea returns null, meaning no cap.
         */
        val heightMax: (Size) -> Dp? = { size: Size ->
            when {
                size == Size.taino -> 32.dp
                else -> null
            }
        }
        val lineCountMax: (Size) -> Int? = { size: Size ->
            when {
                size == Size.taino -> 2
                else -> null
            }
        }
        val offsetTop = 2.dp
        /**
         * Every branch returns DsColor.tbilisi at full alpha, so the enabled flag and touch state
         * do not change it.
         */
        val textColor: (Boolean, TouchState) -> Color = { enabled: Boolean, touchState: TouchState ->
            when {
                enabled && touchState == TouchState.Idle -> DsColor.tbilisi.color.copy(alpha = 1.0f)
                enabled && touchState == TouchState.Hovered -> DsColor.tbilisi.color.copy(alpha = 1.0f)
                enabled && touchState == TouchState.Focused -> DsColor.tbilisi.color.copy(alpha = 1.0f)
                enabled && touchState == TouchState.Touched -> DsColor.tbilisi.color.copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Idle -> DsColor.tbilisi.color.copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Hovered -> DsColor.tbilisi.color.copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Focused -> DsColor.tbilisi.color.copy(alpha = 1.0f)
                !enabled && touchState == TouchState.Touched -> DsColor.tbilisi.color.copy(alpha = 1.0f)
                else -> DsColor.tbilisi.color.copy(alpha = 1.0f)
            }
        }
        val typo = DsTypo.kleodora
    }

    @StabilityInferred(parameters = 0)
    object descriptionHighlight {
        /**
         * Defines only a typography token, with no color, size or spacing values.
         */
        val typo = DsTypo.amete
    }
}
