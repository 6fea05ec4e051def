/*
 * Holds the runtime style values for the CaptionedYArrowButton component in three nested
 * singletons: ROOT for the button box, caption for the label and icon for the arrow. Fixed values
 * are plain constants. Values that vary are lambdas that a caller invokes with the button's
 * Direction or its current TouchState. Direction picks the arrow glyph and places the caption and
 * icon at opposite vertical ends, while TouchState sets colour and opacity. All members are vals,
 * so reads can happen in any order.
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
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Варианты для компонента CaptionedYArrowButton в рантайме.
 */
@Immutable
object VarCaptionedYArrowButton {
    enum class Direction {
        up,
        down,
    }

    object ROOT {
        val height: Dp = 60.dp
        val padX: Dp = 16.dp
        val widthMin: Dp = 96.dp
    }

    object caption {
        val gravityX: String = "center"
        /**
         * Mirrors icon.gravityY so the two never share an end: up gives "end" here and "start" for
         * the icon, and down gives "start" here and "end" for the icon.
         */
        val gravityY: (Direction) -> String = {
            when (it) {
                Direction.up -> "end"
                else -> "start"
            }
        }
        val lineCount: Int = 1
        /**
         * Every TouchState maps to sofia at full alpha, so the caption colour stays the same
         * through touch; the result type is nullable, but this lambda never returns null.
         */
        val textColor: (TouchState) -> Color? = {
            when (it) {
                TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1f)
                TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1f)
                TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1f)
                TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1f)
                else -> DsColor.sofia.color.copy(alpha = 1f)
            }
        }
        val typo: DsTypo = DsTypo.amphiris
    }

    object icon {
        val colorset: SoleaColors = SoleaColors.white
        val gravityX: String = "center"
        val gravityY: (Direction) -> String = {
            when (it) {
                Direction.up -> "start"
                else -> "end"
            }
        }
        val height: Dp = 8.dp
        /**
         * The 20x8 glyph matches width 20dp, height 8dp and sizekey; down and the else branch both
         * give the down arrow.
         */
        val iconRef: (Direction) -> SoleaTypedItem = {
            when (it) {
                Direction.up -> SoleaTypedItem.arrowUp_20x8
                Direction.down -> SoleaTypedItem.arrowDown_20x8
                else -> SoleaTypedItem.arrowDown_20x8
            }
        }
        /**
         * Idle dims the arrow to 0.72, and every other state gives 1, which is the same split that
         * textColor uses for alpha below.
         */
        val opacity: (TouchState) -> Float = {
            when (it) {
                TouchState.Idle -> 0.72f
                else -> 1f
            }
        }
        /**
         * Both branches return "20x8", so the key does not depend on direction.
         */
        val sizekey: (Direction) -> String = {
            when (it) {
                Direction.up -> "20x8"
                else -> "20x8"
            }
        }
        /**
         * Applies the opacity rule to the colour's alpha: Idle gives sofia at 0.72, and Hovered,
         * Focused, Touched and any other state give sofia at 1.
         */
        val textColor: (TouchState) -> Color? = {
            when (it) {
                TouchState.Idle -> DsColor.sofia.color.copy(alpha = 0.72f)
                TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1f)
                TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1f)
                TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1f)
                else -> DsColor.sofia.color.copy(alpha = 1f)
            }
        }
        val width: Dp = 20.dp
    }
}
