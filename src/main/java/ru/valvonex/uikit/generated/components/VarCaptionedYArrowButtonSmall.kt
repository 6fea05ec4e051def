/*
 * Holds the runtime style values for a smaller CaptionedYArrowButton, grouped into ROOT, caption
 * and icon as in the full-size variant. It differs with a 40dp height, a different typo, a 16x6
 * arrow and vertical offsets. Constants are read directly, and varying values are lambdas invoked
 * with a Direction or the current TouchState. Direction selects the glyph and sends the caption
 * and icon to opposite vertical ends, while TouchState drives the icon's opacity.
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
 * Варианты для компонента CaptionedYArrowButtonSmall в рантайме.
 */
@Immutable
object VarCaptionedYArrowButtonSmall {
    enum class Direction {
        up,
        down,
    }

    object ROOT {
        val height: Dp = 40.dp
    }

    object caption {
        /**
         * Opposite to icon.gravityY: up gives the caption "end" and the icon "start", and down
         * swaps them.
         */
        val gravityY: (Direction) -> String = {
            when (it) {
                Direction.up -> "end"
                else -> "start"
            }
        }
        val lineCount: Int = 1
        /**
         * The caption gets no vertical offset, while icon.offsetY is 16dp.
         */
        val offsetY: Dp = 0.dp
        /**
         * Every state yields sofia at full alpha, so the caption colour does not react to touch.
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
        val typo: DsTypo = DsTypo.marynae
    }

    object icon {
        /**
         * Unlike the full-size variant, colorset here takes a TouchState, yet every branch returns
         * white.
         */
        val colorset: (TouchState) -> SoleaColors = {
            when (it) {
                TouchState.Idle -> SoleaColors.white
                TouchState.Hovered -> SoleaColors.white
                TouchState.Focused -> SoleaColors.white
                TouchState.Touched -> SoleaColors.white
                else -> SoleaColors.white
            }
        }
        val gravityX: String = "center"
        val gravityY: (Direction) -> String = {
            when (it) {
                Direction.up -> "start"
                else -> "end"
            }
        }
        val height: Dp = 6.dp
        /**
         * The 16x6 glyph matches width 16dp, height 6dp and sizekey; down and the else branch both
         * use the down arrow.
         */
        val iconRef: (Direction) -> SoleaTypedItem = {
            when (it) {
                Direction.up -> SoleaTypedItem.arrowUp_16x6
                Direction.down -> SoleaTypedItem.arrowDown_16x6
                else -> SoleaTypedItem.arrowDown_16x6
            }
        }
        /**
         * Idle gives 0.72 and every other state gives full opacity, which is the only
         * touch-dependent visual change in this variant.
         */
        val opacity: (TouchState) -> Float = {
            when (it) {
                TouchState.Idle -> 0.72f
                else -> 1f
            }
        }
        val offsetY: Dp = 16.dp
        /**
         * Both branches return "16x6", so direction does not change the key.
         */
        val sizekey: (Direction) -> String = {
            when (it) {
                Direction.up -> "16x6"
                else -> "16x6"
            }
        }
        val width: Dp = 16.dp
    }
}
