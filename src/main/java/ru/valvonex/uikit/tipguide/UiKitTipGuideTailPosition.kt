/*
 * Ties each of six tip guide tail placements to a style and computes where to place the tip
 * guide's top-left corner next to an anchor view.
 */
package ru.valvonex.uikit.tipguide

import android.view.View
import androidx.annotation.StyleRes
import ru.valvonex.uikit.R

enum class UiKitTipGuideTailPosition(@StyleRes val styleRes: Int) {
    BOTTOM_LEFT(R.style.ui_kit_tip_guide_tail_position_bottom_left),
    TOP_RIGHT(R.style.ui_kit_tip_guide_tail_position_top_right),
    RIGHT(R.style.ui_kit_tip_guide_tail_position_right),
    LEFT(R.style.ui_kit_tip_guide_tail_position_left),
    BOTTOM_RIGHT(R.style.ui_kit_tip_guide_tail_position_bottom_right),
    TOP_LEFT(R.style.ui_kit_tip_guide_tail_position_top_left);

    companion object {
        /**
         * position holds the anchor's x at index 0 and y at index 1; the result uses the same
         * coordinates.
         */
        fun calculateTipGuidePosition(
            view: View,
            tipGuideView: UiKitTipGuideView,
            position: IntArray,
        ): Pair<Int, Int> {
            // Corner values align edges: anchor x 100, width 50, tip width 200 with BOTTOM_RIGHT
            // gives 100 + 50 - 200 = -50.
            val tipGuideX = when (tipGuideView.tailPosition) {
                RIGHT -> position[0] - tipGuideView.width
                LEFT -> position[0] + view.width
                BOTTOM_LEFT, TOP_LEFT -> position[0]
                BOTTOM_RIGHT, TOP_RIGHT -> position[0] + view.width - tipGuideView.width
                else -> 0
            }

            // TOP values place the tip below the anchor, BOTTOM values above it.
            val tipGuideY = when (tipGuideView.tailPosition) {
                LEFT, RIGHT -> position[1]
                TOP_LEFT, TOP_RIGHT -> position[1] + view.height
                BOTTOM_LEFT, BOTTOM_RIGHT -> position[1] - tipGuideView.height
                else -> 0
            }

            return Pair(tipGuideX, tipGuideY)
        }
    }
}
