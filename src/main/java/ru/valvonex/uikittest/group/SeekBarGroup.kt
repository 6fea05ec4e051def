/*
 * Defines the SeekBar test group with two seek listeners that drive a UiKitSeekBar. While
 * dragging, onSeeking only updates seekPos, and onSeekEnd commits the final position to
 * currentPos. Key presses move currentPos by 60000 in the pressed direction. mOnSeekListener also
 * tracks an arrow count per direction and calls showContentFrame(null) after every change, while
 * mSimpleSeekListener does neither.
 */
package ru.valvonex.uikittest.group

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.uikit.seekbar.UiKitSeekBar
import ru.valvonex.uikit.seekbar.UiKitSeekBarPoint
import ru.valvonex.uikittest.BaseUiKitTestGroup
import kotlin.math.min

@StabilityInferred(parameters = 0)
class SeekBarGroup : BaseUiKitTestGroup(title = "SeekBar", description = "Полоса проигрывания плеера") {
    private val mOnSeekListener: UiKitSeekBar.OnSeekListener = object : UiKitSeekBar.OnSeekListener {
        override fun onSeekStart(bar: UiKitSeekBar, pos: Int) {}
        override fun onSeeking(bar: UiKitSeekBar, pos: Int) {
            bar.seekPos = pos
            bar.showContentFrame(null)
        }

        override fun onSeekEnd(bar: UiKitSeekBar, pos: Int) {
            bar.currentPos = pos
            bar.showContentFrame(null)
        }

        // Pressing one direction raises that side's count by one, capped at 3, and resets the
        // other side to 0; for example, forward from ArrowMode(2, 0) gives (0, 1), then (0, 2),
        // (0, 3), (0, 3).
        override fun onSeekKeyDown(bar: UiKitSeekBar, forward: Boolean) {
            if (forward) {
                bar.arrowMode = UiKitSeekBarPoint.ArrowMode(
                    0,
                    min(
                        bar.arrowMode.rightCount.plus(1),
                        3
                    )
                )
                bar.currentPos = bar.currentPos + 60000 // 1 minute
            } else {
                bar.arrowMode = UiKitSeekBarPoint.ArrowMode(
                    min(
                        bar.arrowMode.leftCount.plus(1),
                        3
                    ),
                    0
                )
                bar.currentPos = bar.currentPos - 60000 // 1 minute
            }
            bar.showContentFrame(null)
        }
    }

    /**
     * Same drag and key stepping as mOnSeekListener, but with no arrow counts and no
     * showContentFrame call.
     */
    private val mSimpleSeekListener: UiKitSeekBar.OnSeekListener = object : UiKitSeekBar.OnSeekListener {
        override fun onSeekStart(bar: UiKitSeekBar, pos: Int) {}
        override fun onSeeking(bar: UiKitSeekBar, pos: Int) {
            bar.seekPos = pos
        }

        override fun onSeekEnd(bar: UiKitSeekBar, pos: Int) {
            bar.currentPos = pos
        }

        override fun onSeekKeyDown(bar: UiKitSeekBar, forward: Boolean) {
            if (forward) {
                bar.currentPos = bar.currentPos + 60000 // 1 minute
            } else {
                bar.currentPos = bar.currentPos - 60000 // 1 minute
            }
        }
    }

    companion object
}
