/*
 * Supplies fixed design tokens for a single-line input: each nested object groups the values for
 * one part (the root box, its text content and its cursor). Most tokens are lambdas keyed by the
 * component's enums and a TouchState, so the caller passes in the current Size, Style, activity,
 * fill, error and touch state. Nothing here holds mutable state, and no call order is needed.
 * Every branch resolves to a constant, either a Dp, Color.Transparent or a DsColor entry with its
 * alpha forced to 1.0f.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object VarCharInput {
    /**
     * Size has only sam and Style only barb, so in every lambda below the else branch returns the
     * same value as the sam or barb branch, and neither argument ever changes a result.
     */
    enum class Size { sam }
    enum class Style { barb }
    enum class ActiveStatus { inactive, active }
    enum class FillStatus { unfilled, filled }
    enum class ErrorStatus { normal, error }

    object ROOT {
        /**
         * Idle maps to 400, while Hovered and any other TouchState fall through to 80. Returning
         * to idle therefore takes five times longer than any other transition.
         */
        val transitionDuration: ((TouchState) -> Int) = { state: TouchState ->
            when {
                state == TouchState.Idle -> 400
                state == TouchState.Hovered -> 80
                else -> 80
            }
        }
        /**
         * With height 56 and rounding 0, the root is a 36 by 56 dp box with square corners.
         */
        val width: ((Size) -> Dp) = { size: Size ->
            when {
            size == Size.sam -> 36.dp
            else -> 36.dp
            }
        }
        val height: ((Size) -> Dp) = { size: Size ->
            when {
            size == Size.sam -> 56.dp
            else -> 56.dp
            }
        }
        val rounding: ((Size) -> Dp) = { size: Size ->
            when {
            size == Size.sam -> 0.dp
            else -> 0.dp
            }
        }
        /**
         * Each of the sixteen listed combinations, and the else, yields Color.Transparent, so the
         * root is never filled for any inputs.
         */
        val fillColor: ((ActiveStatus, ErrorStatus, Style, TouchState) -> Color) = { status: ActiveStatus, errorStatus: ErrorStatus, style: Style, state: TouchState ->
            when {
            status == ActiveStatus.inactive && errorStatus == ErrorStatus.normal && style == Style.barb && state == TouchState.Idle -> Color.Transparent
            status == ActiveStatus.inactive && errorStatus == ErrorStatus.normal && style == Style.barb && state == TouchState.Hovered -> Color.Transparent
            status == ActiveStatus.inactive && errorStatus == ErrorStatus.normal && style == Style.barb && state == TouchState.Focused -> Color.Transparent
            status == ActiveStatus.inactive && errorStatus == ErrorStatus.normal && style == Style.barb && state == TouchState.Touched -> Color.Transparent
            status == ActiveStatus.inactive && errorStatus == ErrorStatus.error && style == Style.barb && state == TouchState.Idle -> Color.Transparent
            status == ActiveStatus.inactive && errorStatus == ErrorStatus.error && style == Style.barb && state == TouchState.Hovered -> Color.Transparent
            status == ActiveStatus.inactive && errorStatus == ErrorStatus.error && style == Style.barb && state == TouchState.Focused -> Color.Transparent
            status == ActiveStatus.inactive && errorStatus == ErrorStatus.error && style == Style.barb && state == TouchState.Touched -> Color.Transparent
            status == ActiveStatus.active && errorStatus == ErrorStatus.normal && style == Style.barb && state == TouchState.Idle -> Color.Transparent
            status == ActiveStatus.active && errorStatus == ErrorStatus.normal && style == Style.barb && state == TouchState.Hovered -> Color.Transparent
            status == ActiveStatus.active && errorStatus == ErrorStatus.normal && style == Style.barb && state == TouchState.Focused -> Color.Transparent
            status == ActiveStatus.active && errorStatus == ErrorStatus.normal && style == Style.barb && state == TouchState.Touched -> Color.Transparent
            status == ActiveStatus.active && errorStatus == ErrorStatus.error && style == Style.barb && state == TouchState.Idle -> Color.Transparent
            status == ActiveStatus.active && errorStatus == ErrorStatus.error && style == Style.barb && state == TouchState.Hovered -> Color.Transparent
            status == ActiveStatus.active && errorStatus == ErrorStatus.error && style == Style.barb && state == TouchState.Focused -> Color.Transparent
            status == ActiveStatus.active && errorStatus == ErrorStatus.error && style == Style.barb && state == TouchState.Touched -> Color.Transparent
            else -> Color.Transparent
            }
        }
    }
    object content {
        val offsetLeft: Dp = 0.dp
        /**
         * offsetRight is defined as offsetLeft, so changing offsetLeft moves both sides and keeps
         * the horizontal insets symmetric.
         */
        val offsetRight: Dp = offsetLeft
        /**
         * The content is limited to one line of text.
         */
        val lineCount: Int = 1
        val typo: ((Size) -> DsTypo) = { size: Size ->
            when {
            size == Size.sam -> DsTypo.pareia
            else -> DsTypo.pareia
            }
        }
        /**
         * Error status decides first: every error combination gives hanoi. With normal status,
         * only inactive plus unfilled gives berbera; every other normal case gives sofia. For
         * example, inactive, normal, filled gives sofia. copy(alpha = 1.0f) makes the color opaque
         * whatever alpha the DsColor token carries.
         */
        val textColor: ((ActiveStatus, ErrorStatus, FillStatus, Style) -> Color) = { status: ActiveStatus, errorStatus: ErrorStatus, fillStatus: FillStatus, style: Style ->
            when {
            status == ActiveStatus.inactive && errorStatus == ErrorStatus.normal && fillStatus == FillStatus.unfilled && style == Style.barb -> DsColor.berbera.color.copy(alpha = 1.0f)
            status == ActiveStatus.inactive && errorStatus == ErrorStatus.normal && fillStatus == FillStatus.filled && style == Style.barb -> DsColor.sofia.color.copy(alpha = 1.0f)
            status == ActiveStatus.inactive && errorStatus == ErrorStatus.error && fillStatus == FillStatus.unfilled && style == Style.barb -> DsColor.hanoi.color.copy(alpha = 1.0f)
            status == ActiveStatus.inactive && errorStatus == ErrorStatus.error && fillStatus == FillStatus.filled && style == Style.barb -> DsColor.hanoi.color.copy(alpha = 1.0f)
            status == ActiveStatus.active && errorStatus == ErrorStatus.normal && fillStatus == FillStatus.unfilled && style == Style.barb -> DsColor.sofia.color.copy(alpha = 1.0f)
            status == ActiveStatus.active && errorStatus == ErrorStatus.normal && fillStatus == FillStatus.filled && style == Style.barb -> DsColor.sofia.color.copy(alpha = 1.0f)
            status == ActiveStatus.active && errorStatus == ErrorStatus.error && fillStatus == FillStatus.unfilled && style == Style.barb -> DsColor.hanoi.color.copy(alpha = 1.0f)
            status == ActiveStatus.active && errorStatus == ErrorStatus.error && fillStatus == FillStatus.filled && style == Style.barb -> DsColor.hanoi.color.copy(alpha = 1.0f)
            else -> DsColor.hanoi.color.copy(alpha = 1.0f)
            }
        }
        /**
         * Top and bottom content offsets are both 0 dp, so the text gets no vertical inset inside
         * the 56 dp root.
         */
        val offsetBottom: ((Size) -> Dp) = { size: Size ->
            when {
            size == Size.sam -> 0.dp
            else -> 0.dp
            }
        }
        val offsetTop: ((Size) -> Dp) = { size: Size ->
            when {
            size == Size.sam -> 0.dp
            else -> 0.dp
            }
        }
    }
    object cursor {
        /**
         * The cursor insets add up to the root size: 28 + 28 = 56 dp vertically and 18 + 18 = 36
         * dp horizontally. Its own width and height below are 0 dp.
         */
        val offsetBottom: ((Size) -> Dp) = { size: Size ->
            when {
            size == Size.sam -> 28.dp
            else -> 28.dp
            }
        }
        val offsetTop: ((Size) -> Dp) = { size: Size ->
            when {
            size == Size.sam -> 28.dp
            else -> 28.dp
            }
        }
        val offsetLeft: ((Size) -> Dp) = { size: Size ->
            when {
            size == Size.sam -> 18.dp
            else -> 18.dp
            }
        }
        val offsetRight: ((Size) -> Dp) = { size: Size ->
            when {
            size == Size.sam -> 18.dp
            else -> 18.dp
            }
        }
        val width: ((Size) -> Dp) = { size: Size ->
            when {
            size == Size.sam -> 0.dp
            else -> 0.dp
            }
        }
        val height: ((Size) -> Dp) = { size: Size ->
            when {
            size == Size.sam -> 0.dp
            else -> 0.dp
            }
        }
        /**
         * The cursor color follows error status alone: sofia when normal and hanoi when in error.
         * This matches the text color for an active input.
         */
        val fillColor: ((ErrorStatus, Style) -> Color) = { status: ErrorStatus, style: Style ->
            when {
            status == ErrorStatus.normal && style == Style.barb -> DsColor.sofia.color.copy(alpha = 1.0f)
            status == ErrorStatus.error && style == Style.barb -> DsColor.hanoi.color.copy(alpha = 1.0f)
            else -> DsColor.hanoi.color.copy(alpha = 1.0f)
            }
        }
    }
}
